/*
 * Inflates the booster shortcut card. The storage gauge is filled at once from internal storage
 * totals. A background task reads RAM use and fills the RAM gauge when it finishes. A tap opens
 * one of two booster screens, chosen by a stored counter and a remote config value. The task
 * writes ramPercent on its background thread, and onPostExecute reads it on the main thread only
 * after doInBackground has returned.
 */
package app.shortcut;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import util.RemoteConfigUtil;
import app.storage.DeviceStatusFragment;
import app.storage.StorageFragment;
import app.Analytics;
import app.ui.main.SpedPreferences;
import app.util.BitmapUtils;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterActivitySped;

import java.text.DecimalFormat;

public class BoosterShortcutFragment extends Fragment {

    public TextView ramLabel;
    public TextView storageLabel;
    public int ramPercent = 0;
    public SpedPreferences sessionCounter;
    public ProgressBar ramProgressBar;
    public ProgressBar storageProgressBar;

    public ConstraintLayout layout;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View inflate = inflater.inflate(R.layout.booster_shortcut, container, false);
        ImageView btnJunk = (ImageView) inflate.findViewById(R.id.main_btn_junk);
        // The click listener reads getSped at each tap, not at inflation, so the screen choice
        // follows whatever value is stored at that moment.
        sessionCounter = new SpedPreferences(getContext());

        ramProgressBar = (ProgressBar) inflate.findViewById(R.id.id_ram_progressBar);
        storageProgressBar = (ProgressBar) inflate.findViewById(R.id.id_storage_progressBar);
        this.layout = (ConstraintLayout) inflate.findViewById(R.id.lnr);
        Bitmap shortcutBg = BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.bg_fragment_shortcut, 50, 50);
        Drawable d = new BitmapDrawable(shortcutBg);
        layout.setBackgroundDrawable(d);
        storageLabel = (TextView) inflate.findViewById(R.id.storage_id);
        // Used bytes are total minus available internal bytes. StorageFragment.percentUsed turns
        // that pair into the long percent shown in both the label and the storage bar.
        long totalMemory = DeviceStatusFragment.totalInternalBytes();
        long percent = StorageFragment.percentUsed(totalMemory - DeviceStatusFragment.availableInternalBytes(), totalMemory);
        storageLabel.setText("" + Math.round((float) percent));
        storageProgressBar.setProgress(Math.round((float) percent));

        ramLabel = (TextView) inflate.findViewById(R.id.ram_id);
        // execute runs doInBackground off the main thread. The RAM label and bar keep their layout
        // values until onPostExecute runs.
        MemoryInfoTask memoryInfoTask = new MemoryInfoTask();
        memoryInfoTask.execute();

        btnJunk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Analytics.logEvent(requireActivity(), "BoostNow_Trending_Button");
                Intent intent;
                // The first use and every fifth one open the full screen, the rest the quick one.
                if (sessionCounter.getSped() == 0) {
                    intent = new Intent(BoosterShortcutFragment.this.getActivity(), BoosterActivity.class);
                } else {
                    // After the first use, a remote value of 209 or less sends every tap to
                    // BoosterActivitySped whatever the counter is. Above 209, a counter of 10
                    // opens BoosterActivity and a counter of 7 opens BoosterActivitySped.
                    if (RemoteConfigUtil.getRamUsage() <= 209 || sessionCounter.getSped() % 5 != 0) {
                        Intent intent2 = new Intent(BoosterShortcutFragment.this.getActivity(), BoosterActivitySped.class);
                        BoosterShortcutFragment.this.startActivity(intent2);
                        return;
                    }
                    intent = new Intent(BoosterShortcutFragment.this.getActivity(), BoosterActivity.class);
                }
                BoosterShortcutFragment.this.startActivity(intent);
            }
        });
        return inflate;
    }

    /**
     * Reads device memory totals through ActivityManager and stores the used share in ramPercent.
     * It returns a non-empty string on success, or an empty one if any exception is thrown;
     * onPostExecute uses that only as a success flag.
     */
    public final class MemoryInfoTask extends AsyncTask<Void, Void, String> {

        @Override
        protected final String doInBackground(Void... voidArr) {
            String str;
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            try {
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                ((ActivityManager) BoosterShortcutFragment.this.getActivity().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
                // Dividing by 1048576 (2^20) turns bytes into whole megabytes, truncating any
                // remainder. For example, 4096 MB total with 1536 MB free gives usedMB 2560.
                long availableMB = (memoryInfo.availMem / 1048576L);
                long totalMB = memoryInfo.totalMem / 1048576L;
                long usedMB = totalMB - availableMB;
                // ramPercent is the only value the UI shows; with the example above, percentage
                // receives 2560 and 4096.
                ramPercent = DeviceStatusFragment.percentage((int) usedMB, (int) totalMB);

                double d = (double) usedMB;
                double kb = d / 1024.0d;
                double mb = d / 1048576.0d;
                double ram = (((double) d) / 1073741824);
                String str2;
                String str3;
                if (ram > 1.0d) {
                    str2 = decimalFormat.format(ram);
                    str3 = " TB";
                } else {
                    String str4;
                    if (mb > 1.0d) {
                        str4 = decimalFormat.format(mb);
                        return str4.concat(" GB");
                    }
                    if (kb > 1.0d) {
                        str4 = decimalFormat.format(kb);
                        return str4.concat(" GB");
                    }
                    str2 = decimalFormat.format(usedMB);
                    str3 = " KB";
                }
                str = str2.concat(str3);
            } catch (Exception e) {
                // Any failure, including a missing activity or system service, ends up here, and
                // the empty result tells onPostExecute to skip the update.
                System.out.println(new StringBuilder("Booster Fragment Exception: ").append(e.getMessage()).toString());
                str = "";
            }
            return str;
        }

        @Override
        protected final void onPostExecute(String str) {
            super.onPostExecute(str);
            // An empty string leaves both RAM views unchanged. Otherwise the label shows
            // ramPercent as a bare number and the bar takes the same value.
            if (str != null && !str.isEmpty()) {
                ramLabel.setText(String.valueOf(ramPercent));
                ramProgressBar.setProgress(ramPercent);
                ramProgressBar.setMax(100);
            }
        }
    }
}
