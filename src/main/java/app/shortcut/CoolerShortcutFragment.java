/*
 * Inflates the cooler shortcut card. It shows the battery temperature and a count taken from
 * PhoneCoolerNext, and decodes the background and icon at a requested 50 by 50. A tap opens one of
 * two cooler screens, chosen by a stored counter. All values are read once in onCreateView, so
 * they don't refresh while the view stays on screen.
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
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerNext;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerSpedActivity;

public class CoolerShortcutFragment extends Fragment {

    public TextView temperatureLabel;
    public TextView appsFoundLabel;
    public ImageView coolerIcon;
    public SpedPreferences coolerCounter;
    public ConstraintLayout container;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View inflate = inflater.inflate(R.layout.cooler_shortcut, container, false);
        ImageView btnCoolIt = (ImageView) inflate.findViewById(R.id.main_btn_cool);
        coolerIcon = (ImageView) inflate.findViewById(R.id.iv_cooler);
        this.container = (ConstraintLayout) inflate.findViewById(R.id.lnr);
        Bitmap shortcutBg = BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.bg_fragment_shortcut, 50, 50);
        Drawable d = new BitmapDrawable(shortcutBg);
        this.container.setBackgroundDrawable(d);
        Bitmap coolerIconBitmap = BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.cpu_shortcut, 50, 50);
        coolerIcon.setImageBitmap(coolerIconBitmap);

        // The listener reads getSpedCooler at tap time rather than here; this fragment only reads
        // the counter and never changes it.
        coolerCounter = new SpedPreferences(getContext());

        btnCoolIt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Analytics.logEvent(requireActivity(), "PhoneCooler_Trending_Button");
                Intent intent;
                // The first use and every fifth one open the full screen, the rest the quick one.
                if (coolerCounter.getSpedCooler() == 0) {
                    intent = new Intent(CoolerShortcutFragment.this.getActivity(), PhoneCoolerActivity.class);
                } else {

                    // Example: a counter of 10 opens PhoneCoolerActivity, and a counter of 7 opens
                    // PhoneCoolerSpedActivity.
                    if (coolerCounter.getSpedCooler() % 5 != 0) {
                        startActivity(new Intent(CoolerShortcutFragment.this.getActivity(), PhoneCoolerSpedActivity.class));
                        return;
                    }
                    intent = new Intent(CoolerShortcutFragment.this.getActivity(), PhoneCoolerActivity.class);
                }
                CoolerShortcutFragment.this.startActivity(intent);
            }
        });

        appsFoundLabel = (TextView) inflate.findViewById(R.id.apps_found_id);
        temperatureLabel = (TextView) inflate.findViewById(R.id.temperature_id);
        // A null receiver registers nothing; the call just returns the last sticky BATTERY_CHANGED
        // intent, whose extras are read on the next line.
        Intent batteryIntent = getActivity().registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        // The temperature extra is in tenths of a degree Celsius, so 312 is shown as "31.2". A
        // missing extra defaults to 0 and shows "0.0".
        temperatureLabel.setText(String.valueOf("" + (((float) batteryIntent.getIntExtra("temperature", 0)) / 10.0f)));

        // itemCount is a static field read at inflation. Both branches show the plain number, with
        // zero written out as "0".
        if (PhoneCoolerNext.itemCount != 0) {
            appsFoundLabel.setText("" + PhoneCoolerNext.itemCount);
        } else {
            appsFoundLabel.setText("0");
        }

        return inflate;
    }
}
