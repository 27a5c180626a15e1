/*
 * Groups one power-save row's views as passed in, keeping the root, the app icon and the package
 * and name texts.
 */
package databinding;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The views of one item_power_save_apps row that the power-save adapter fills.
 */
public final class ItemPowerSaveAppBinding {
    public final FrameLayout root;
    public final ShapeableImageView ivPowerSave;
    public final TextView tvPoweAppPackage;
    public final TextView tvPowerAppName;

    /**
     * rootView, itemCard and packageLabel are accepted but not stored, so the row's card and
     * checkbox cannot be reached from this binding.
     */
    public ItemPowerSaveAppBinding(FrameLayout root, FrameLayout rootView, CardView itemCard,
            ShapeableImageView ivPowerSave, CheckBox packageLabel, TextView tvPoweAppPackage, TextView tvPowerAppName) {
        this.root = root;
        this.ivPowerSave = ivPowerSave;
        this.tvPoweAppPackage = tvPoweAppPackage;
        this.tvPowerAppName = tvPowerAppName;
    }
}
