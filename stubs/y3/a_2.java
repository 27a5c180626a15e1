// Stand-in for MPAndroidChart's chart redraw runnable (obfuscated y3.a_2): invalidates the chart.
package y3;

import charts.LineChart;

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
