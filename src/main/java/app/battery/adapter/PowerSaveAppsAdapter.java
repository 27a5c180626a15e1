/*
 * Feeds a RecyclerView with one card per app in a power-saving list, showing the app's name,
 * package name and icon. onCreateViewHolder inflates the row, whose root is a FrameLayout, checks
 * each required child by ID and wraps them in a binding held by the holder. onBindViewHolder fills
 * that binding from the item at the position in the shared list and uses the stored context to
 * find the running app's own package name.
 */
package app.battery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import model.PowerSaveAppItem;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import databinding.ItemPowerSaveAppBinding;

import support.util.ArrayUtils;

import java.util.List;

public final class PowerSaveAppsAdapter extends RecyclerView.Adapter {
    /**
     * In the shown code this is used only to read the running app's package name while binding.
     */
    public final Context context;
    /**
     * Held by reference and not copied, so changes to the list show up in the count and in
     * binding.
     */
    public List<PowerSaveAppItem> powerSaveList;

    public final class PowerSaveAppHolder extends RecyclerView.ViewHolder {
        public final ItemPowerSaveAppBinding binding;

        public PowerSaveAppHolder(ItemPowerSaveAppBinding itemPowerSaveAppBinding) {
            super(itemPowerSaveAppBinding.root);
            this.binding = itemPowerSaveAppBinding;
        }
    }

    @Override
    public final int getItemCount() {
        return this.powerSaveList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PowerSaveAppHolder powerSaveAppHolder = (PowerSaveAppHolder) viewHolder;
        PowerSaveAppItem powerSaveAppItem = this.powerSaveList.get(position);
        Intrinsics.checkNotNullParameter(powerSaveAppItem, "item");
        ItemPowerSaveAppBinding itemPowerSaveAppBinding = powerSaveAppHolder.binding;
        // The app itself is not listed with its details
        if (!Intrinsics.areEqual(powerSaveAppItem.appPackage, context.getApplicationContext().getPackageName())) {
            itemPowerSaveAppBinding.tvPowerAppName.setText(powerSaveAppItem.appName);
            itemPowerSaveAppBinding.tvPoweAppPackage.setText(powerSaveAppItem.appPackage);
            itemPowerSaveAppBinding.ivPowerSave.setBackgroundDrawable(powerSaveAppItem.icon);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_power_save_apps, viewGroup, false);
        // The root is cast directly to FrameLayout, so changing the layout's top-level view type
        // throws ClassCastException here; it is passed to the binding twice, once as root and once
        // as a named view.
        FrameLayout frameLayout = (FrameLayout) inflate;
        // missingId tracks the ID about to be looked up, so a null lookup falls through to the
        // throw below with the right name.
        int missingId = R.id.itemCard;
        CardView cardView = (CardView) ArrayUtils.findViewByIdRecursive(inflate, R.id.itemCard);
        if (cardView != null) {
            missingId = R.id.iv_power_save;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ArrayUtils.findViewByIdRecursive(inflate, R.id.iv_power_save);
            if (shapeableImageView != null) {
                missingId = R.id.packageLabel;
                CheckBox checkBox = (CheckBox) ArrayUtils.findViewByIdRecursive(inflate, R.id.packageLabel);
                if (checkBox != null) {
                    missingId = R.id.tv_powe_app_package;
                    TextView tvPoweAppPackage = (TextView) ArrayUtils.findViewByIdRecursive(inflate, R.id.tv_powe_app_package);
                    if (tvPoweAppPackage != null) {
                        missingId = R.id.tv_power_app_name;
                        TextView tvPowerAppName = (TextView) ArrayUtils.findViewByIdRecursive(inflate, R.id.tv_power_app_name);
                        if (tvPowerAppName != null) {
                            return new PowerSaveAppHolder(new ItemPowerSaveAppBinding(frameLayout, frameLayout, cardView, shapeableImageView, checkBox, tvPoweAppPackage, tvPowerAppName));
                        }
                    }
                }
            }
        }
        // This point is reached only after a lookup failed; the ID is turned into its
        // package:type/name form for the message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public PowerSaveAppsAdapter(Context context, List<PowerSaveAppItem> list) {
        // Only the list is checked; the exception names batteryPowerSaveList, and the context is
        // stored as given.
        Intrinsics.checkNotNullParameter(list, "batteryPowerSaveList");
        this.context = context;
        this.powerSaveList = list;
    }
}
