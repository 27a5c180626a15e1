/*
 * Runs the power-saver scan screen. onCreate fills a four-column grid with the apps from
 * AppListProvider, fades its visible tiles in one after another, counts a percentage into
 * foundText on a worker thread, and after a 5-second timer swaps the Stop button for Next and
 * shows the app count. Next bumps the static spedCount, stores it under "spedPower" in the "boost"
 * preferences, opens PowerSaverNext, asks the system to kill background processes of non-system
 * apps other than this one, and finishes. The back icon, the Stop button and system back all lead
 * to showStopDialog. boostPercent is static and is read later by PowerSaverPre and
 * PowerSaverFinal.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

import apps.AppListAdapter;
import apps.AppListProvider;

import app.util.BitmapUtils;

import java.util.List;
import java.util.Random;

public class PowerSaverActivity extends AppCompatActivity {
   /**
    * Count-up value for the worker thread. It is compared with the adapter's item count, not with
    * 100, and rises by 2 per pass, so with 7 apps it stops at 8.
    */
   public int progress = 0;
   public Handler handler;
   public LottieAnimationView animationView;
   public TextView foundText,stopText,startText,foundLabel;
   public Button nextButton,stopButton;
   /**
    * Static so later screens can show it without extras. Each onCreate replaces it, and it stays
    * 0.0 until this screen has run in the process.
    */
   public static float boostPercent = 0.0f;
   /**
    * Static counter shared with PowerSpedActivity. Both pre-increment it and overwrite the stored
    * "spedPower" value with the result.
    */
   public static int spedCount=0;
    public RecyclerView recyclerView;
   public AppListAdapter appListAdapter;
   public GridLayoutManager layoutManager;
   public AlertDialog.Builder dialogBuilder;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
      getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_white));
      int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      // The light-status-bar flag turns the status bar icons dark so they stay visible on the
      // white bar.
      getWindow().getDecorView().setSystemUiVisibility(flags);
      setContentView(R.layout.activity_power_saver);
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      // A failure to log the analytics event is swallowed, so the screen still opens.
      try {
         Bundle params = new Bundle();
         FirebaseAnalytics.getInstance(this).logEvent("PowerSaver_powerSaverActivity", params);
      }catch (Exception e){

      }
      startText=findViewById(R.id.tv_start);
      stopText=findViewById(R.id.tv_stop);

     handler = new Handler();

     stopButton=findViewById(R.id.stopPowerSavingId);
     nextButton=findViewById(R.id.nextPowerSavingId);

     animationView = findViewById(R.id.animation_viewPowerSaving);



     nextButton.setOnClickListener(view -> {
      // The local copy shadows the static field. Because of the pre-increment, the first tap in a
      // process stores 1.
      final int spedCount = ++PowerSaverActivity.spedCount;
      final SharedPreferences.Editor editor = getSharedPreferences("boost", MODE_PRIVATE).edit();
      editor.putInt("spedPower", spedCount);
      editor.apply();
      Intent intent=new Intent(PowerSaverActivity.this,PowerSaverNext.class);
      startActivity(intent);

      Context context = PowerSaverActivity.this;
      PackageManager pm = context.getPackageManager();
      List<ApplicationInfo> packages = pm.getInstalledApplications(0);

      ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      String myPackage = getPackageName();

      for (ApplicationInfo packageInfo : packages) {
         // FLAG_SYSTEM is the lowest bit, so the masked value equals 1 exactly when the app is a
         // system app.
         if((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) continue;
         // This app itself is skipped by name.
         if(packageInfo.packageName.equals(myPackage)) continue;
         // Affects only processes the system treats as background. The call needs the
         // KILL_BACKGROUND_PROCESSES permission.
         mActivityManager.killBackgroundProcesses(packageInfo.packageName);

      }
      // Finishing removes the scan screen, so backing out of PowerSaverNext does not return to it.
      finish();

     });

      ImageView backButton = findViewById(R.id.back_btn);
      backButton.setOnClickListener(view -> showStopDialog());

     // nextInt(25) gives 0 to 24, so the percent lies in 14 to 38. For example, a draw of 10
     // yields 24.0, which later screens print as "24.0%".
     boostPercent= (float) (new Random().nextInt(25) + 14);

     stopButton.setOnClickListener(view -> showStopDialog());
        foundText = findViewById(R.id.foundPowerSavingId);
        recyclerView = findViewById(R.id.recycler_view_power);

        foundLabel = findViewById(R.id.foundPowerSaving_txt);
        // Four apps to a row.
        layoutManager=new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        // Passing arguments to the adapter
        appListAdapter = new AppListAdapter(this, new AppListProvider(this).getApps());
        recyclerView.setAdapter(appListAdapter);
        // Runs once, just before the first frame, when the grid's visible children exist. It
        // removes itself first so later redraws don't restart the fade.
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
           @Override
           public boolean onPreDraw() {
              recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
              for (int i = 0; i < recyclerView.getChildCount(); i++) {
                 View v = recyclerView.getChildAt(i);
                 v.setAlpha(0.0f);
                 // Each tile fades in over 2.5 s and starts 500 ms after the previous one, so the
                 // fourth tile (i = 3) begins at 1.5 s. Tiles laid out after this frame are not
                 // animated here.
                 v.animate().alpha(1.0f)
                         .setDuration(2500)
                         .setStartDelay(i * 500)
                         .start();
              }
              return true;
           }
        });


        // Ticks every 100 ms, but onTick is empty, so only onFinish matters; it runs 5 s after
        // onCreate, on the main thread, where it may touch views.
        new CountDownTimer(5000, 100)
     {

         @RequiresApi(api = Build.VERSION_CODES.O)
         public void onFinish() {

          stopButton.setVisibility(View.INVISIBLE);
          nextButton.setVisibility(View.VISIBLE);
          animationView.pauseAnimation();
          startText.setVisibility(View.VISIBLE);
          stopText.setVisibility(View.INVISIBLE);
          // Sets the app count as a plain number.
          foundText.setText(String.valueOf(appListAdapter.getItemCount()));
            foundLabel.setText("Found");
            nextButton.setVisibility(View.VISIBLE);
            stopButton.setVisibility(View.INVISIBLE);


         }

         public void onTick(long millisUntilFinished) {
         }
      }.start();





         // Starts the count-up 200 ms after onCreate on a new thread, so the 50 ms sleeps don't
         // block the main thread.
         handler.postDelayed(new Runnable() {
            @Override
            public void run() {
               new Thread(new Runnable() {
                  public void run() {

                     // Each pass sleeps 50 ms, posts one UI update and adds 2, so 10 apps take 5
                     // passes, about 250 ms.
                     while (progress < appListAdapter.getItemCount()) {

                        // Update the progress status
                        try {
                           Thread.sleep(50);
                        } catch (InterruptedException e) {
                           e.printStackTrace();
                        }

                        // Views may only be changed on the main thread, so the text update is
                        // posted through foundText.
                        foundText.post(new Runnable() {
                           public void run() {

                              // If the task is completed, animate the final count
                              if (progress >= appListAdapter.getItemCount()) {

                                 // Initialize an empty string to store the animated text
                                 String animatedText = "";
                                 String text = String.valueOf(appListAdapter.getItemCount());

                                 // Display the animated text by appending each
                                 // characters of the text one by one to the TextView
                                 for (int i = 0; i <= text.length(); i++) {
                                    animatedText = text.substring(0, i);
                                    foundText.setText(animatedText);
                                 }


                              } else {
                                 // Show the current progress
                                 foundText.setText(progress + "%");
                              }
                           }
                        });
                        progress+=2;
                     }

                  }
               }).start();
            }
         }, 200);

   }

 /**
  * Builds a fresh dialog from the bottom_stop_dailog layout on each call. Its cancel image only
  * cancels the dialog, and its stop image leaves for MainActivity. If one of the two caught
  * exceptions is thrown, the trace is printed and no dialog appears.
  */
 public void showStopDialog() {
    BitmapUtils.prepare();
    try {
       AlertDialog.Builder builder = new AlertDialog.Builder(this);
       dialogBuilder = builder;
       View dialogView = getLayoutInflater().inflate(R.layout.bottom_stop_dailog, null);
       builder.setView(dialogView);
       ImageView stopAction = (ImageView) dialogView.findViewById(R.id.stop_button);
       ImageView cancelAction = (ImageView) dialogView.findViewById(R.id.cancel_button);
       AlertDialog dialog = dialogBuilder.create();
       cancelAction.setOnClickListener(view -> dialog.cancel());
       stopAction.setOnClickListener(
               new View.OnClickListener() {
                  public void onClick(View view) {
                     // Stop closes the dialog and this screen, and opens MainActivity.
                     dialog.dismiss();
                     startActivity(new Intent(PowerSaverActivity.this, MainActivity.class));
                     finish();
                  }
               });
       if (dialog != null) {
          dialog.show();
       }

    } catch (IllegalArgumentException | ClassCastException e) {
       e.printStackTrace();
    }
 }

   /**
    * super is not called, so back never closes the screen directly; the user must confirm through
    * the stop dialog.
    */
   @Override
   public void onBackPressed() {
      showStopDialog();
   }

}
