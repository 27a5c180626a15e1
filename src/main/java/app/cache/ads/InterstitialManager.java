package app.cache.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.util.Log;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import config.AdConfig;
import tasks.DelayedShowTask;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdRequest;

/**
 * Process-wide holder of one interstitial ad, its load state and the caller's result callback.
 */
public final class InterstitialManager {
    public static Context appContext;
    public static InterstitialManager instance;

    // keep the latest loaded ad (may be null)
    public InterstitialAd interstitialAd;
    // set while a load request is running
    public boolean isLoading = false;

    // optional spinner shown while waiting
    public ProgressDialog progressDialog;
    // callback for the caller: true after the ad was dismissed, false when no ad was shown
    public ResultListener listener;
    // optional hook
    public ShowHook hook;

    public InterstitialManager(Context ctx) {
        InterstitialManager.appContext = ctx;
    }

    /**
     * Always overwrites the stored context with the latest caller's, even when the instance
     * already exists.
     */
    public static InterstitialManager getInstance(Context ctx) {
        InterstitialManager.appContext = ctx;
        if (InterstitialManager.instance ==null) {
            InterstitialManager.instance =new InterstitialManager(ctx);
        }
        return InterstitialManager.instance;
    }
    /**
     * Full-screen events; every path except the impression clears the held ad so a shown ad is never reused.
     */
    public final FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        @Override
        public final void onAdDismissedFullScreenContent() {
            // Dismissed: the ad is spent, so report success and start loading the next one.
            interstitialAd = null;

            // inform caller that ad showed successfully (dismissed after show)
            if (listener != null) listener.onResult(true);

            loadInterstitial(appContext);
        }

        @Override
        public final void onAdFailedToShowFullScreenContent() {
            // ad failed to show
            interstitialAd = null;
            // A failed show reports false and does not reload; the next showInterstitial call
            // triggers the load.
            if (listener != null) listener.onResult(false);
        }

        @Override
        public final void onAdImpression() {

        }

        @Override
        public final void onAdShowedFullScreenContent() {

            interstitialAd = null;
        }
    };

    public int requestCount = 0;
    public void loadInterstitial(Context ctx) {
        // Returns early only when the request limit is reached and an ad is already held; with no
        // ad held, loading goes ahead past the limit.
        if (requestCount < AdConfig.maxAdCounter || interstitialAd == null) {
            // fall through to load
        } else {
            Log.d(
                    "MyAdsController TAG: Other Screen: ",
                    new StringBuilder(": new Request Started:").append(interstitialAd).toString()
            );
            return;
        }

        Log.d(
                "MyAdsController TAG: Other Screen: ",
                new StringBuilder(": new Request Started:").append(interstitialAd).toString()
        );
        isLoading = true;

        // Counted before the result arrives, so failed requests also use up the limit.
        requestCount++;
        String adUnitId = ctx.getString(R.string.intertial_ResultsAd_Id);

        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest adRequest = new AdRequest(builder);

        InterstitialAd.load(ctx, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError error) {
                // clear bad ad reference
                interstitialAd = null;
                // Cleared on failure so showInterstitial may request again.
                isLoading = false;

                Log.d("MyAdsController TAG: Other Screen: ", " ad failed ");

            }

            @Override
            public final void onAdLoaded(Object interstitialAdObj) {
                InterstitialAd ad = (InterstitialAd) interstitialAdObj;
                interstitialAd = ad;
                isLoading = false;

                // attach full screen callback so dismissed/failed events are handled
                ad.setFullScreenContentCallback(fullScreenCallback);


                Log.d("MyAdsController TAG: Other Screen: ", " ad load");


            }


        });
    }
    public void showInterstitial(Activity activity, ResultListener listener) {


        // Save caller callback
        this.listener = listener;

        // Returns false to the listener when the adsRemoved flag is false.
        if (!AdConfig.adsRemoved) {
            this.listener.onResult(false);
            Log.d("MyAdsController TAG", "MYIntCon: app purchased");

            return;
        }

        // Respect the resultsCounter
        if (AdConfig.resultsCounter < AdConfig.resultsThreshold) {
            AdConfig.resultsCounter++;
            this.listener.onResult(false);
            Log.d(
                    "MyAdsController TAG: Other Screen:",
                    "MYIntCon: user action counter not reached"
            );

            return;
        }

        // Execution here implies resultsCounter >= resultsThreshold, so the second clause holds
        // only when they are equal; a new load starts unless one is already running.
        if (interstitialAd == null || AdConfig.resultsCounter <= AdConfig.resultsThreshold) {

            this.listener.onResult(false);
            if (!isLoading) {
                Log.d(
                        "MyAdsController TAG: Other Screen: ",
                        "load req from showMethod"
                );

                loadInterstitial(activity);
            }

            return;
        }

        // ---- ad available: show loader and display it ----
        try {
            progressDialog = new ProgressDialog(appContext);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading Ad, please wait...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // show the ad after a short delay
        try {
            delayedTask = new DelayedShowTask(InterstitialManager.this, activity, 1);

            // Shows the ad one second later (1000 ms) on the calling thread's looper, while the
            // dialog is visible.
            new Handler().postDelayed(delayedTask, 1000L);
        } catch (Exception e) {
            // Guarantees the caller still gets a result when scheduling fails.
            if (this.listener != null) this.listener.onResult(false);
        }
    }







    public DelayedShowTask delayedTask;

    /**
     * True only for an active network with Wi-Fi, cellular or Ethernet transport; any other
     * transport counts as unavailable.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean available = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network nw = cm.getActiveNetwork();
        if (nw != null) {
            NetworkCapabilities ncs = cm.getNetworkCapabilities(nw);
            available = ncs != null && (ncs.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    ncs.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    ncs.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
        }
        return available;
    }

    public interface ResultListener {
        /**
         * shown is true only after the ad was dismissed following a show.
         */
        void onResult(boolean shown);
    }
    public interface ShowHook { }

}
