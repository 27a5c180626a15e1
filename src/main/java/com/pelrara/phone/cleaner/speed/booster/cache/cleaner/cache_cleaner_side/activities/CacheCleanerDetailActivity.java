/*
 * Shows a looping Lottie animation while a coroutine runs CacheCleaningLoop over the cache items
 * passed in the launching intent, and prepares a result dialog that cannot be dismissed. onCreate
 * inflates the layout, checks each required view in turn, builds the binding, and starts the loop
 * on the main dispatcher only when the list is non-empty. The list, binding, job, dialog and
 * animation view are public fields, so other classes can reach them. onDestroy cancels the job and
 * empties the list, and the back button is ignored while this screen is open.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.cache_cleaner_side.activities;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlinx.coroutines.BuildersKt;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import support.util.ArrayUtils;

import androidx.appcompat.app.AppCompatActivity;

import kotlinx.coroutines.CoroutineScopeKt;

import java.util.ArrayList;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import databinding.ActivityCacheCleanerDetailBinding;

import kotlin.jvm.internal.Intrinsics;

import app.cache.cleaning.CacheCleaningLoop;
import app.cache.cleaning.CacheListItem;

public final class CacheCleanerDetailActivity extends AppCompatActivity {
    /**
     * Starts as an empty list, so the clear() in onDestroy always has a list to work on even if
     * onCreate never replaced it.
     */
    public ArrayList<CacheListItem> cacheList = new ArrayList<>();
    public ActivityCacheCleanerDetailBinding binding;
    /**
     * Stays null when the incoming list is empty, because no job is launched then; onDestroy
     * checks for null before cancelling.
     */
    public Job cleanJob;
    public Dialog resultDialog;
    public LottieAnimationView animationView;

    /**
     * Starts at 0 and is never changed by the code in this class.
     */
    public int cleanIndex;

    public static final int DEFAULT_COUNT = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));

        // Change Status Bar Color
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_white));

        // Ensure the status bar icons are dark
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_cache_cleaner_detail, null, false);
        // Holds the ID of the view being looked up, so the exception at the end of onCreate can
        // name the first view that was missing.
        int i = R.id.animation_view_cache;
        // Each lookup searches the whole inflated tree, and the checks are nested so one missing
        // view skips everything after it; some views are only checked for presence and never kept.
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ArrayUtils.findViewByIdRecursive(inflate, R.id.animation_view_cache);
        if (lottieAnimationView != null) {
            i = R.id.foundJunkId_txt_cooler;
            if (((TextView) ArrayUtils.findViewByIdRecursive(inflate, R.id.foundJunkId_txt_cooler)) != null) {
                i = R.id.iv_cache_app;
                ImageView imageView = (ImageView) ArrayUtils.findViewByIdRecursive(inflate, R.id.iv_cache_app);
                if (imageView != null) {
                    i = R.id.optimize_cooler;
                    if (((ConstraintLayout) ArrayUtils.findViewByIdRecursive(inflate, R.id.optimize_cooler)) != null) {
                        i = R.id.textCool;
                        if (((LinearLayout) ArrayUtils.findViewByIdRecursive(inflate, R.id.textCool)) != null) {
                            i = R.id.tv_app_name;
                            TextView textView2 = (TextView) ArrayUtils.findViewByIdRecursive(inflate, R.id.tv_app_name);
                            if (textView2 != null) {
                                i = R.id.view2_cooler_optimize;
                                View findViewByIdRecursive = ArrayUtils.findViewByIdRecursive(inflate, R.id.view2_cooler_optimize);
                                if (findViewByIdRecursive != null) {
                                    i = R.id.view_cooler_optimize;
                                    View findViewByIdRecursive2 = ArrayUtils.findViewByIdRecursive(inflate, R.id.view_cooler_optimize);
                                    if (findViewByIdRecursive2 != null) {
                                        // The layout's root must be a ConstraintLayout, otherwise
                                        // this cast throws ClassCastException.
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                        this.binding = new ActivityCacheCleanerDetailBinding(constraintLayout2, lottieAnimationView, imageView, textView2, findViewByIdRecursive, findViewByIdRecursive2);
                                        setContentView(constraintLayout2);
                                        LottieAnimationView lottieAnimationView2 = this.binding.animationViewCache;
                                        this.animationView = lottieAnimationView2;
                                        if (lottieAnimationView2 != null) {
                                            // With an infinite repeat count, the animation keeps
                                            // looping until something stops it; it never ends by
                                            // itself.
                                            lottieAnimationView2.setRepeatCount(LottieDrawable.INFINITE);
                                        }
                                        if(animationView != null){
                                            animationView.playAnimation();
                                        }
                                        Bundle bundleExtra = getIntent().getBundleExtra("BUNDLE");
                                        // If the intent has no bundle under "BUNDLE", checkNotNull
                                        // throws and the activity never finishes setting up.
                                        Intrinsics.checkNotNull(bundleExtra);
                                        // This is an unchecked cast: the "CacheList" entry must be
                                        // a serializable ArrayList of CacheListItem, or later
                                        // reads of cacheList fail.
                                        ArrayList cacheItems = (ArrayList) bundleExtra.getSerializable("CacheList");
                                        Intrinsics.checkNotNull(cacheItems);
                                        this.cacheList = cacheItems;
                                        if (!cacheItems.isEmpty()) {
                                            // The coroutine runs in a new scope that is not tied
                                            // to the activity's lifecycle, which is why onDestroy
                                            // must cancel it by hand. For an empty list, no job
                                            // starts and the animation just keeps looping.
                                            this.cleanJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CacheCleaningLoop(this).invoke(continuation));
                                        }
                                        // The dialog is only built and configured here; onCreate
                                        // never shows it.
                                        Dialog dialog = new Dialog(this, R.style.TranslucentDialog);
                                        this.resultDialog = dialog;
                                        dialog.setCancelable(false);
                                        final Dialog dialog2 = this.resultDialog;
                                        dialog2.setContentView(R.layout.popup_clean_cache_result);
                                        Window window = dialog2.getWindow();
                                        if (window != null) {
                                            // A ColorDrawable with colour 0 is fully transparent,
                                            // so only the popup layout's own background is
                                            // visible.
                                            window.setBackgroundDrawable(new ColorDrawable(0));
                                        }
                                        dialog2.setCancelable(false);
                                        // Together with setCancelable(false), neither the back
                                        // button nor a touch outside the dialog can close it.
                                        dialog2.setCanceledOnTouchOutside(false);

                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null, and the message gives the
        // resource name of the ID held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Leaving the body empty and not calling super means the back button does nothing while
     * cleaning is in progress.
     */
    @Override
    public final void onBackPressed() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Job job = this.cleanJob;
        if (job != null) {
            // Cancelling stops the cleaning loop so it does not keep running after the activity is
            // gone.
            job.cancel(null);
        }
        this.cleanJob = null;
        // Empties the shared list, so any code still holding a reference to it sees no items.
        this.cacheList.clear();
    }
}
