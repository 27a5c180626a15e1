/*
 * Inflates activity_super_charging_android and exposes the super-charging animation and its two
 * text views.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

public final class ActivitySuperChargingAndroidBinding extends LayoutBinding {
    public final LottieAnimationView animSuperCharging = view(R.id.anim_super_charging);
    public final TextView tvSuperCharging = view(R.id.tv_super_charging);
    public final TextView tvSuperChargingTime = view(R.id.tv_super_charging_time);

    /**
     * Private, so inflate is the only entry point; the superclass inflates the root before the
     * field initializers run, and the lookups depend on that.
     */
    private ActivitySuperChargingAndroidBinding(LayoutInflater inflater) {
        super(inflater, R.layout.activity_super_charging_android);
    }

    public static ActivitySuperChargingAndroidBinding inflate(LayoutInflater inflater) {
        return new ActivitySuperChargingAndroidBinding(inflater);
    }
}
