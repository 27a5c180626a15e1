/*
 * Inflates the power shortcut card. It reads the last battery broadcast to show the charge percent
 * and draws a downsampled background and battery icon. A tap opens one of two power-saver screens,
 * chosen by a stored counter. The battery value is read once at inflation and is not refreshed
 * afterwards.
 */
package app.shortcut;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.Analytics;
import app.ui.main.SpedPreferences;
import app.util.BitmapUtils;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSaverActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSpedActivity;

public class PowerShortcutFragment extends Fragment {
    public SpedPreferences powerCounter;

    public TextView batteryLabel;
    public ImageView batteryIcon;
    public ConstraintLayout container;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View inflate = inflater.inflate(R.layout.power_shortcut, container, false);
        powerCounter = new SpedPreferences(getContext());


        // A null receiver registers nothing and returns the sticky BATTERY_CHANGED intent; its
        // level and scale extras are used further down.
        Intent batteryIntent = getActivity().registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        batteryLabel = (TextView) inflate.findViewById(R.id.storage_id_battery);

        batteryIcon = (ImageView) inflate.findViewById(R.id.iv_battery);
        this.container = (ConstraintLayout) inflate.findViewById(R.id.lnr);
        Bitmap shortcutBg = BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.bg_fragment_shortcut, 50, 50);
        Drawable d = new BitmapDrawable(shortcutBg);
        this.container.setBackgroundDrawable(d);

        Bitmap batteryIconBitmap = BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.battery_shortcut, 50, 50);
        batteryIcon.setImageBitmap(batteryIconBitmap);

        // Both extras default to -1 when absent.
        int batteryLevel = batteryIntent.getIntExtra("level", -1);
        // Charge as a float percent: a level of 57 with a scale of 100 gives 57.0. The label shows
        // "57.0" because the float is concatenated as it is.
        float percent = (((float) batteryLevel) / ((float) batteryIntent.getIntExtra("scale", -1))) * 100.0f;
        batteryLabel.setText("" + percent);
        TextView ramLabel = (TextView) inflate.findViewById(R.id.ram_id);
        ((ImageView) inflate.findViewById(R.id.main_btn_power)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Analytics.logEvent(requireActivity(), "PowerSaver_Trending_Button");

                Intent intent;
                // The first use and every fifth one open the full screen, the rest the quick one.
                if (powerCounter.getSpedPower() == 0) {
                    intent = new Intent(PowerShortcutFragment.this.getActivity(), PowerSaverActivity.class);
                } else {

                    // Example: a counter of 20 opens PowerSaverActivity, and a counter of 13 opens
                    // PowerSpedActivity.
                    if (powerCounter.getSpedPower() % 5 != 0) {
                        startActivity(new Intent(PowerShortcutFragment.this.getActivity(), PowerSpedActivity.class));
                        return;
                    }
                    intent = new Intent(PowerShortcutFragment.this.getActivity(), PowerSaverActivity.class);
                }
                PowerShortcutFragment.this.startActivity(intent);
            }
        });
        return inflate;
    }
}
