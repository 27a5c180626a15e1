// Stand-in for MPAndroidChart's chart redraw runnable: invalidates the chart.
package y3;

import com.github.mikephil.charting.charts.LineChart;

public class a_2 implements Runnable {
    private final LineChart chart;

    public a_2(LineChart chart) {
        this.chart = chart;
    }

    @Override
    public void run() {
        chart.invalidate();
    }
}
