/*
 * Inflates activity_battery_report and exposes its back button, the line chart and the report
 * list.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import com.github.mikephil.charting.charts.LineChart;

public final class ActivityBatteryReportBinding extends LayoutBinding {
    public final ImageView backBtn = view(R.id.back_btn);
    public final LineChart lineChart = view(R.id.line_chart);
    public final RecyclerView rvBatteryReport = view(R.id.rv_battery_report);

    private ActivityBatteryReportBinding(LayoutInflater inflater) {
        super(inflater, R.layout.activity_battery_report);
    }

    /**
     * The constructor is private, so this factory is the only way to build the binding; each call
     * inflates a new layout that is not attached to any parent.
     */
    public static ActivityBatteryReportBinding inflate(LayoutInflater inflater) {
        return new ActivityBatteryReportBinding(inflater);
    }
}
