/*
 * Inflates activity_power_save_mode_final and exposes only the battery-saver animation and the
 * optimize text.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

public final class ActivityPowerSaveModeFinalBinding extends LayoutBinding {
    public final LottieAnimationView animBatterySaver = view(R.id.anim_battery_saver);
    public final TextView optimizeBoosterText = view(R.id.optimize_booster_text);

    private ActivityPowerSaveModeFinalBinding(LayoutInflater inflater) {
        super(inflater, R.layout.activity_power_save_mode_final);
    }

    /**
     * Every call inflates a fresh root, so callers must keep the returned binding rather than
     * inflate again to reach the same views.
     */
    public static ActivityPowerSaveModeFinalBinding inflate(LayoutInflater inflater) {
        return new ActivityPowerSaveModeFinalBinding(inflater);
    }
}
