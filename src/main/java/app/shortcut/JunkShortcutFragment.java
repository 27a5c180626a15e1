/*
 * Inflates the junk shortcut card. It draws a downsampled background and trash icon, and shows the
 * junk size string held in the static AdConfig.junkSize. A tap opens one of two junk screens,
 * chosen by a stored counter that the fragment reads but never changes.
 */
package app.shortcut;

import android.content.Intent;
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

import config.AdConfig;
import app.Analytics;
import app.ui.main.SpedPreferences;
import app.util.BitmapUtils;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkCleanSpedActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkFilesActivity;

public class JunkShortcutFragment extends Fragment {

    public SpedPreferences junkCounter;

    public ImageView junkIcon;
    public ConstraintLayout container;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The value is captured before inflation. The label below checks the static field again
        // and shows "0" if it is null; otherwise it shows this captured string.
        String junkTrash = AdConfig.junkSize;
        View inflate = inflater.inflate(R.layout.junk_shortcut, container, false);

        junkIcon = (ImageView) inflate.findViewById(R.id.iv_trash);
        this.container = (ConstraintLayout) inflate.findViewById(R.id.lnr);
        // BitmapUtils is asked for a 50 by 50 target, which keeps the decoded background small
        // before it is wrapped as the layout's drawable.
        Bitmap shortcutBg = BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.bg_fragment_shortcut, 50, 50);
        Drawable d = new BitmapDrawable(shortcutBg);
        this.container.setBackgroundDrawable(d);


        Bitmap junkIconBitmap = BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.trash, 50, 50);
        junkIcon.setImageBitmap(junkIconBitmap);

        // The listener reads getSpedJunk at each tap, so the choice uses the value stored at that
        // moment, not at inflation.
        junkCounter = new SpedPreferences(getContext());


        ((ImageView) inflate.findViewById(R.id.main_btn_junk)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {


                Analytics.logEvent(requireActivity(), "JunkFiles_Trending_Button");

                Intent intent;
                // The first use and every fifth one open the full screen, the rest the quick one.
                if (junkCounter.getSpedJunk() == 0) {
                    intent = new Intent(JunkShortcutFragment.this.getActivity(), JunkFilesActivity.class);
                } else {

                    // Example: a counter of 3 opens JunkCleanSpedActivity, and a counter of 15
                    // opens JunkFilesActivity.
                    if (junkCounter.getSpedJunk() % 5 != 0) {
                        startActivity(new Intent(JunkShortcutFragment.this.getActivity(), JunkCleanSpedActivity.class));
                        return;
                    }
                    intent = new Intent(JunkShortcutFragment.this.getActivity(), JunkFilesActivity.class);
                }
                JunkShortcutFragment.this.startActivity(intent);
            }
        });
        ((TextView) inflate.findViewById(R.id.junk_item_id)).setText(AdConfig.junkSize == null ? "0" : junkTrash);

        return inflate;
    }
}
