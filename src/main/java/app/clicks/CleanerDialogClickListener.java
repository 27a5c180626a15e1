/*
 * Handles a click for one of two hosts chosen by kind: kind 0 asks a PhoneCoolerActivity to show
 * its stop dialog, and every other kind drives an AppCacheCleanerActivity. For the cache cleaner
 * it reads the package list from the shared AppCacheRegistry. It then either starts cleaning at
 * once or first shows a blocking warning dialog, kept in the activity's warningDialog field, whose
 * button and close icon get their own click listeners bound to the same activity.
 */
package app.clicks;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.cache_cleaner_side.activities.AppCacheCleanerActivity;

import androidx.appcompat.app.AppCompatActivity;
import app.packagecache.AppCacheRegistry;

import java.util.ArrayList;

/**
 * The activity must really be of the type that kind selects, since onClick casts it without
 * checking and a mismatch throws ClassCastException.
 */
public final class CleanerDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;

    public CleanerDialogClickListener(AppCompatActivity activityHost, int kind) {
        this.kind = kind;
        this.activity = activityHost;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PhoneCoolerActivity phoneCoolerActivity = (PhoneCoolerActivity) this.activity;
                phoneCoolerActivity.showStopDialog();
                return;
            }
            default: {
                AppCacheCleanerActivity cleanerActivity = (AppCacheCleanerActivity) this.activity;
                AppCacheRegistry appCacheRegistry = AppCacheRegistry.instance;
                // Many packages: warn before cleaning
                if (((ArrayList) appCacheRegistry.listPackageNames()).size() > 10) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("pkg size max: ");
                    builder.append(((ArrayList) appCacheRegistry.listPackageNames()).size());
                    System.out.println(builder.toString());
                    // A new Dialog is built on every such click and replaces whatever
                    // warningDialog held before; the translucent style plus the transparent window
                    // background set below leave only the layout's own drawing visible.
                    cleanerActivity.warningDialog = new Dialog(cleanerActivity, R.style.TranslucentDialog);
                    cleanerActivity.warningDialog.setCancelable(false);
                    Dialog dialog = cleanerActivity.warningDialog;
                    if (dialog != null) {
                        dialog.setContentView(R.layout.popup_cache_cleaning_process_warning_dialog);
                    }
                    dialog = cleanerActivity.warningDialog;
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                    }
                    Button button = null;
                    dialog = cleanerActivity.warningDialog;
                    if (dialog != null) {
                        button = (Button) dialog.findViewById(R.id.btn_cache_cleaned);
                    }
                    ImageView closeIcon = null;
                    dialog = cleanerActivity.warningDialog;
                    if (dialog != null) {
                        closeIcon = (ImageView) dialog.findViewById(R.id.iv_cross_permission);
                    }
                    // With cancelable false and no cancel on outside touch, back presses and taps
                    // outside do not close the dialog, so leaving it depends on the two listeners
                    // attached below.
                    dialog = cleanerActivity.warningDialog;
                    if (dialog != null) {
                        dialog.setCancelable(false);
                    }
                    dialog = cleanerActivity.warningDialog;
                    if (dialog != null) {
                        dialog.setCanceledOnTouchOutside(false);
                    }
                    try {
                        dialog = cleanerActivity.warningDialog;
                        if (dialog != null) {
                            dialog.show();
                        }
                        // If show() throws, control jumps to the catch blocks, which print the
                        // stack trace before the method returns, and neither listener is attached.
                        if (button != null) {
                            // The confirm button gets a PowerSaverClickListener and the close icon
                            // a MultiScreenClickListener, each given the cleaner activity and its
                            // own kind value.
                            button.setOnClickListener(new PowerSaverClickListener(cleanerActivity, 1));
                        }
                        if (closeIcon != null) {
                            closeIcon.setOnClickListener(new MultiScreenClickListener(cleanerActivity, 2));
                        }
                        return;
                    } catch (IllegalArgumentException illegalArgumentException) {
                        illegalArgumentException.printStackTrace();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else {
                    // Reached with 10 or fewer names because the check above is strict: exactly 10
                    // starts cleaning with no dialog, while 11 would have shown the warning.
                    StringBuilder builder = new StringBuilder();
                    builder.append("pkg size min: ");
                    builder.append(((ArrayList) appCacheRegistry.listPackageNames()).size());
                    System.out.println(builder.toString());
                    cleanerActivity.startCleaning();
                }
                return;
            }
        }
    }
}
