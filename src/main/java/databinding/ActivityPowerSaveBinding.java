/*
 * Inflates activity_power_save and looks up its scanning views, the list of power-saving apps, and
 * the two buttons together with the saved-state layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

public final class ActivityPowerSaveBinding extends LayoutBinding {
    /**
     * Each field is filled in declaration order once LayoutBinding's constructor has inflated the
     * root; view() casts to the field's type unchecked, so a view of another class under that id
     * throws ClassCastException while the binding is built.
     */
    public final ImageView backBtn = view(R.id.back_btn);
    public final View bgScanning = view(R.id.bg_scanning);
    public final View viewPowerSave = view(R.id.view_power_save);
    public final LottieAnimationView animationViewPower = view(R.id.animation_view_power);
    public final TextView tvScanningMessage = view(R.id.tv_scanning_message);
    public final TextView filesScanning = view(R.id.files_scanning);
    public final RecyclerView rvPowerSavingApps = view(R.id.rv_power_saving_apps);
    public final Button btnPowerSaveNow = view(R.id.btn_power_save_now);
    public final LinearLayout lnrPowerSaved = view(R.id.lnr_power_saved);
    public final Button btnPowerSaved = view(R.id.btn_power_saved);

    private ActivityPowerSaveBinding(LayoutInflater inflater) {
        super(inflater, R.layout.activity_power_save);
    }

    public static ActivityPowerSaveBinding inflate(LayoutInflater inflater) {
        return new ActivityPowerSaveBinding(inflater);
    }
}
