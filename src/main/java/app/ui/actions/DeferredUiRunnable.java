/*
 * Runs a delayed UI step chosen by actionId. Id 0 shows the outcome of a virus scan started
 * through AllFilesPermissionCallback, while id 1 and any other id open the booster or junk result
 * screen, possibly after an interstitial. The target is a plain Object cast in each case, so the
 * id and target must match or run throws ClassCastException. Scan results come from the static
 * AppScanTask.allResults list.
 */
package app.ui.actions;

import android.view.View;

import app.cache.ads.InterstitialManager;
import app.scan.AppScanTask;

import config.AdConfig;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterResultPre;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkPreResult;

import callbacks.PreScreenAdListener;

public final class DeferredUiRunnable implements Runnable {

    public final int actionId;
    public final Object target;

    public DeferredUiRunnable(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 1 -> {
                var activity = (BoosterResultPre) target;
                // The interstitial is requested only while interstitialCount is positive and
                // clickCount exceeds clickThreshold. Otherwise the result screen opens at once.
                if (AdConfig.interstitialCount > 0 && AdConfig.clickCount > AdConfig.clickThreshold) {
                    // Both branches hand off to PreScreenAdListener with the same id; when no ad
                    // is requested, onResult is called with false straight away.
                    InterstitialManager.getInstance(activity).showInterstitial(activity, new PreScreenAdListener(activity, 1));
                } else {
                    new PreScreenAdListener(activity, 1).onResult(false);
                }
            }
            default -> {
                var activity = (JunkPreResult) target;
                if (AdConfig.interstitialCount > 0 && AdConfig.clickCount > AdConfig.clickThreshold) {
                    // Id 2 marks the junk flow for PreScreenAdListener, as id 1 marked the booster
                    // flow.
                    InterstitialManager.getInstance(activity).showInterstitial(activity, new PreScreenAdListener(activity, 2));
                } else {
                    new PreScreenAdListener(activity, 2).onResult(false);
                }
            }
            case 0 -> {
                var callback = (AllFilesPermissionCallback) target;
                // The placeholder hides when issues were found and shows when none were.
                if (AppScanTask.allResults.size() > 0) {
                    callback.activity.enableScanButtons();
                    callback.activity.canStartScan = true;
                    callback.activity.showVirusResults();
                    callback.activity.placeholderLayout.setVisibility(View.INVISIBLE);
                    callback.activity.startScanButton.setText(R.string.tv_start);
                    // Concatenating with an empty string turns the size into text; passing the int
                    // straight to setText would be read as a string resource id.
                    callback.activity.countText.setText("" + AppScanTask.allResults.size());
                    // The size is already above zero here, so these branches split exactly one
                    // issue from several.
                    if (AppScanTask.allResults.size() == 1) {
                        callback.activity.statusText.setText(R.string.tv_issue_found);
                    } else if (AppScanTask.allResults.size() > 1) {
                        callback.activity.statusText.setText(R.string.tv_issues_found);
                    }

                    callback.activity.appIconView.setImageDrawable(null);
                    callback.activity.appNameText.setText("");
                    return;
                }
                // No issues were found: the count resets to 0 and the placeholder is shown. The
                // scan buttons are not turned back on along this path.
                callback.activity.canStartScan = true;
                callback.activity.startScanButton.setText(R.string.tv_start);
                callback.activity.countText.setText("0");
                callback.activity.appIconView.setImageDrawable(null);
                callback.activity.appNameText.setText("");
                callback.activity.statusText.setText(R.string.tv_scan_completed);
                callback.activity.placeholderLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
