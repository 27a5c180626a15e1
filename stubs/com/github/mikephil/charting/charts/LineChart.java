// Stand-in for MPAndroidChart's LineChart (battery report chart): a blank view that keeps the settings it is given.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

/**
 * Unlike the library's LineChart, nothing is drawn and the settings have no effect.
 */
public class LineChart extends View {
    /** Description. */
    public final ComponentBase description = new ComponentBase();
    /** XAxis; {@link #z} is the same axis. */
    public final XAxis xAxis = new XAxis();
    public final XAxis z = xAxis;
    public final Legend legend = new Legend();
    /** Right YAxis. */
    public final ComponentBase axisRight = new ComponentBase();
    /** ViewPortHandler. */
    public final ViewPortHandler K = new ViewPortHandler();
    /** ChartAnimator. */
    public final ChartAnimator L = new ChartAnimator(animation -> postInvalidate());
    /** A chart flag that the loader sets. */
    public boolean C0;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class ComponentBase {
        /** Enabled. */
        public boolean a = true;
    }

    public static class XAxis {
        public boolean s, v, q, r, E;
        public int F, o;
        public float p;
        /** Value formatter. */
        public IndexAxisValueFormatter f;
        /** Axis range: 0 with no data. */
        public float C;
    }

    public static class Legend {
        public int i, h, g, l;
        public float d;
        public boolean j;
    }

    public static class ViewPortHandler {
        /** Minimum and maximum x scale. */
        public float g, h;
        public Matrix a = new Matrix();
        public RectF b = new RectF();

        /** Refresh: keeps the matrix and bounds. */
        public void j(Matrix matrix, RectF bounds) {
            a = matrix;
            b = bounds;
        }
    }

    public static class ChartAnimator {
        public final ValueAnimator.AnimatorUpdateListener a;
        public float phaseX;

        ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
            a = listener;
        }

        /** Target of the "phaseX" ObjectAnimator. */
        public void setPhaseX(float phase) {
            phaseX = phase;
        }
    }
}
