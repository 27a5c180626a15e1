/*
 * Feeds a RecyclerView with one row per battery charging record. Each row shows the starting and
 * ending charge level as percentage text and as a drawn battery icon, plus the average charging
 * time and the charger type. onCreateViewHolder inflates the row layout and checks each expected
 * child view by ID, in a fixed order, and throws with the resource name of the first one that is
 * absent. It keeps in the binding only the views that binding needs, and the holder wraps that
 * binding. onBindViewHolder reads the item at the given position from the shared list, writes the
 * texts, and maps each level to a fill color band and a rounded icon level.
 */
package app.battery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import model.BatteryReportItem;

import kotlin.jvm.internal.Intrinsics;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_view.BatteryView;

import databinding.ItemBatteryReportBinding;

import support.util.ArrayUtils;

import java.util.List;

public final class BatteryReportAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference and not copied, so getItemCount and onBindViewHolder see whatever the list
     * holds when they run; the constructor guarantees it is never null.
     */
    public List<BatteryReportItem> reportList;

    /**
     * Keeps the binding built in onCreateViewHolder, so binding a row reaches its views directly
     * instead of searching the view tree again; the binding's root becomes the item view.
     */
    public final class BatteryReportHolder extends RecyclerView.ViewHolder {
        public final ItemBatteryReportBinding binding;

        public BatteryReportHolder(ItemBatteryReportBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @Override
    public final int getItemCount() {
        return this.reportList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder either returns a BatteryReportHolder or
        // throws, so no other holder type reaches this adapter.
        BatteryReportHolder batteryReportHolder = (BatteryReportHolder) viewHolder;
        BatteryReportItem batteryReportItem = this.reportList.get(position);
        Intrinsics.checkNotNullParameter(batteryReportItem, "item");
        // The levels are floats, so String.valueOf keeps the decimal part: a level of 80.0 is
        // shown as "80.0%", not "80%".
        batteryReportHolder.binding.tvItemFromStatus.setText(String.valueOf(batteryReportItem.fromBatteryLevel) + "%");
        batteryReportHolder.binding.tvItemToStatus.setText(String.valueOf(batteryReportItem.toBatteryLevel) + "%");
        batteryReportHolder.binding.tvItemChargingTime.setText(batteryReportItem.timeAvg);
        batteryReportHolder.binding.tvItemChargerType.setText(batteryReportItem.batteryChargingType);
        // The color band uses the truncated integer, while the icon level below uses rounding, so
        // the two can differ at a band edge: 49.6 truncates to 49 and gets yellow, yet Math.round
        // draws it as 50.
        float fromLevel = batteryReportItem.fromBatteryLevel;
        int fromPercent = (int) fromLevel;
        // Bands are 50 to 100 green, 21 to 49 yellow, 11 to 20 grey and 0 to 10 red; a truncated
        // value below 0 or above 100 matches none, and then setInfillColorRes is not called at
        // all.
        if (50 <= fromPercent && fromPercent < 101) {
            batteryReportHolder.binding.ivBatteryFrom.setInfillColorRes(R.color.green_battery_color);
        } else {
            if (21 <= fromPercent && fromPercent < 50) {
                batteryReportHolder.binding.ivBatteryFrom.setInfillColorRes(R.color.yellow_battery_color);
            } else {
                if (11 <= fromPercent && fromPercent < 21) {
                    batteryReportHolder.binding.ivBatteryFrom.setInfillColorRes(R.color.grey_battery_color);
                } else {
                    if (fromPercent >= 0 && fromPercent < 11) {
                        batteryReportHolder.binding.ivBatteryFrom.setInfillColorRes(R.color.red_battery_color);
                    }
                }
            }
        }
        // A NaN level casts to 0 and so has already matched the red band above; this check then
        // ends the bind with IllegalArgumentException before Math.round, which would otherwise
        // quietly return 0.
        if (Float.isNaN(fromLevel)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round on a float rounds half up to an int, e.g. 72.5 becomes 73 and 72.4 becomes
        // 72.
        batteryReportHolder.binding.ivBatteryFrom.setBatteryLevel(Math.round(fromLevel));
        // The ending level goes through the same truncate-for-color, NaN check and round-for-level
        // steps, this time on the second icon.
        float toLevel = batteryReportItem.toBatteryLevel;
        int toPercent = (int) toLevel;
        if (50 <= toPercent && toPercent < 101) {
            batteryReportHolder.binding.ivBatteryTo.setInfillColorRes(R.color.green_battery_color);
        } else {
            if (21 <= toPercent && toPercent < 50) {
                batteryReportHolder.binding.ivBatteryTo.setInfillColorRes(R.color.yellow_battery_color);
            } else {
                if (11 <= toPercent && toPercent < 21) {
                    batteryReportHolder.binding.ivBatteryTo.setInfillColorRes(R.color.grey_battery_color);
                } else {
                    if (toPercent >= 0 && toPercent < 11) {
                        batteryReportHolder.binding.ivBatteryTo.setInfillColorRes(R.color.red_battery_color);
                    }
                }
            }
        }
        if (Float.isNaN(toLevel)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        batteryReportHolder.binding.ivBatteryTo.setBatteryLevel(Math.round(toLevel));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to itself; the parent is still
        // passed so the row's layout parameters are resolved against it.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_battery_report, viewGroup, false);
        // missingId always holds the ID about to be looked up. When a lookup returns null, the
        // nested checks fall through to the throw at the end with that ID, and each successful
        // lookup moves missingId on to the next ID.
        int missingId = R.id.battery_frame_from;
        FrameLayout batteryFrameFrom = (FrameLayout) ArrayUtils.findViewByIdRecursive(inflate, R.id.battery_frame_from);
        if (batteryFrameFrom != null) {
            missingId = R.id.battery_frame_to;
            FrameLayout batteryFrameTo = (FrameLayout) ArrayUtils.findViewByIdRecursive(inflate, R.id.battery_frame_to);
            if (batteryFrameTo != null) {
                missingId = R.id.iv_battery_from;
                BatteryView ivBatteryFrom = (BatteryView) ArrayUtils.findViewByIdRecursive(inflate, R.id.iv_battery_from);
                if (ivBatteryFrom != null) {
                    missingId = R.id.iv_battery_to;
                    BatteryView ivBatteryTo = (BatteryView) ArrayUtils.findViewByIdRecursive(inflate, R.id.iv_battery_to);
                    if (ivBatteryTo != null) {
                        missingId = R.id.iv_item_charger_type;
                        // The charger icons, the row layouts and the title texts are only checked
                        // for presence and then dropped. The binding constructor takes just the
                        // root, the two frames, the two battery icons and four text views.
                        if ((ImageView) ArrayUtils.findViewByIdRecursive(inflate, R.id.iv_item_charger_type) != null) {
                            missingId = R.id.iv_item_charging_time_type;
                            if ((ImageView) ArrayUtils.findViewByIdRecursive(inflate, R.id.iv_item_charging_time_type) != null) {
                                missingId = R.id.iv_item_charging_type;
                                if ((ImageView) ArrayUtils.findViewByIdRecursive(inflate, R.id.iv_item_charging_type) != null) {
                                    missingId = R.id.lnr_charger_type;
                                    if ((ConstraintLayout) ArrayUtils.findViewByIdRecursive(inflate, R.id.lnr_charger_type) != null) {
                                        missingId = R.id.lnr_charging_status;
                                        if ((ConstraintLayout) ArrayUtils.findViewByIdRecursive(inflate, R.id.lnr_charging_status) != null) {
                                            missingId = R.id.lnr_charging_time_type;
                                            if ((ConstraintLayout) ArrayUtils.findViewByIdRecursive(inflate, R.id.lnr_charging_time_type) != null) {
                                                missingId = R.id.lnr_charging_type;
                                                if ((ConstraintLayout) ArrayUtils.findViewByIdRecursive(inflate, R.id.lnr_charging_type) != null) {
                                                    missingId = R.id.tv_from_item;
                                                    if ((TextView) ArrayUtils.findViewByIdRecursive(inflate, R.id.tv_from_item) != null) {
                                                        missingId = R.id.tv_item_charger_type;
                                                        TextView tvItemChargerType = (TextView) ArrayUtils.findViewByIdRecursive(inflate, R.id.tv_item_charger_type);
                                                        if (tvItemChargerType != null) {
                                                            missingId = R.id.tv_item_charger_type_title;
                                                            if ((TextView) ArrayUtils.findViewByIdRecursive(inflate, R.id.tv_item_charger_type_title) != null) {
                                                                missingId = R.id.tv_item_charging_time;
                                                                TextView tvItemChargingTime = (TextView) ArrayUtils.findViewByIdRecursive(inflate, R.id.tv_item_charging_time);
                                                                if (tvItemChargingTime != null) {
                                                                    missingId = R.id.tv_item_charging_time_type_title;
                                                                    if ((TextView) ArrayUtils.findViewByIdRecursive(inflate, R.id.tv_item_charging_time_type_title) != null) {
                                                                        missingId = R.id.tv_item_charging_type_title;
                                                                        if ((TextView) ArrayUtils.findViewByIdRecursive(inflate, R.id.tv_item_charging_type_title) != null) {
                                                                            missingId = R.id.tv_item_from_status;
                                                                            TextView tvItemFromStatus = (TextView) ArrayUtils.findViewByIdRecursive(inflate, R.id.tv_item_from_status);
                                                                            if (tvItemFromStatus != null) {
                                                                                missingId = R.id.tv_item_from_title;
                                                                                if ((TextView) ArrayUtils.findViewByIdRecursive(inflate, R.id.tv_item_from_title) != null) {
                                                                                    missingId = R.id.tv_item_to_status;
                                                                                    TextView tvItemToStatus = (TextView) ArrayUtils.findViewByIdRecursive(inflate, R.id.tv_item_to_status);
                                                                                    if (tvItemToStatus != null) {
                                                                                        missingId = R.id.tv_item_to_title;
                                                                                        if ((TextView) ArrayUtils.findViewByIdRecursive(inflate, R.id.tv_item_to_title) != null) {
                                                                                            // The inflated root is cast to ConstraintLayout, so
                                                                                            // a layout whose top-level view is of another type
                                                                                            // throws ClassCastException here.
                                                                                            return new BatteryReportHolder(new ItemBatteryReportBinding((ConstraintLayout) inflate, batteryFrameFrom, batteryFrameTo, ivBatteryFrom, ivBatteryTo, tvItemChargerType, tvItemChargingTime, tvItemFromStatus, tvItemToStatus));
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only after some lookup returned null; getResourceName turns the
        // numeric ID into its package:type/name form for the exception message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The Kotlin intrinsic rejects a null list up front with an exception naming
     * batteryReportList, so the later size() and get() calls need no null check.
     */
    public BatteryReportAdapter(List<BatteryReportItem> list) {
        Intrinsics.checkNotNullParameter(list, "batteryReportList");
        this.reportList = list;
    }
}
