/*
 * Inflates activity_smart_charging_detail and exposes its three charging options as
 * CompoundButtons, whatever concrete toggle the layout uses.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.CompoundButton;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

public final class ActivitySmartChargingDetailBinding extends LayoutBinding {
    /**
     * Typed as CompoundButton, so any checkable subclass in the layout passes the cast.
     */
    public final CompoundButton optionOne = view(R.id.option_one);
    public final CompoundButton optionTwo = view(R.id.option_two);
    public final CompoundButton optionThree = view(R.id.option_three);

    private ActivitySmartChargingDetailBinding(LayoutInflater inflater) {
        super(inflater, R.layout.activity_smart_charging_detail);
    }

    public static ActivitySmartChargingDetailBinding inflate(LayoutInflater inflater) {
        return new ActivitySmartChargingDetailBinding(inflater);
    }
}
