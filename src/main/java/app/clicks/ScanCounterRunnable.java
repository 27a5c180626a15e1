/*
 * Counts the activity's scanCount up to the static temperature value, one step per 180 ms, and
 * posts each step to foundTemperatureView so the text changes run on the UI thread. Because it
 * sleeps it must run off the main thread. Example: starting at 0 with temperature 5 gives five
 * steps over about 900 ms.
 */
package app.clicks;

import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerActivity;

public final class ScanCounterRunnable implements Runnable {
    public final PhoneCoolerActivity activity;

    public ScanCounterRunnable(PhoneCoolerActivity phoneCoolerActivity) {
        this.activity = phoneCoolerActivity;
    }

    @Override
    public final void run() {
        while (this.activity.scanCount < PhoneCoolerActivity.temperature) {
            try {
                Thread.sleep(180L);
            } catch (InterruptedException interruptedException) {
                interruptedException.printStackTrace();
            }
            this.activity.foundTemperatureView.post(new Runnable() {
                @Override
                public final void run() {
                    // The posted code reads scanCount when it runs, which may be after the
                    // increment below.
                    ScanCounterRunnable.this.activity.foundTemperatureView.setText("" + ScanCounterRunnable.this.activity.scanCount);
                    ScanCounterRunnable.this.activity.temperatureLabel.setText("Scanning...");
                    ScanCounterRunnable.this.activity.foundMbView.setVisibility(View.VISIBLE);
                }
            });
            this.activity.scanCount++;
        }
    }
}
