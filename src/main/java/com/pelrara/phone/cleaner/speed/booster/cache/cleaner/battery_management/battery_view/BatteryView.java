/*
 * A custom view that redraws whenever its level or infill colour changes, because each setter
 * stores the value and calls invalidate. onDraw paints a dark grey cap over the middle third of
 * the top tenth, a stroked body below it, and a filled bar rising from the bottom in proportion to
 * the level.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * A battery drawn upright: outline, cap, and an infill whose height follows the level (0-100).
 */
public class BatteryView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int infillColor = Color.GRAY;
    private int batteryLevel;

    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInfillColorRes(@ColorRes int colorRes) {
        infillColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setBatteryLevel(int level) {
        batteryLevel = level;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With w = 100 and h = 200, cap = 20 and stroke = max(2, 5) = 5; a narrow view, for
        // example w = 30, still gets a 2 px stroke.
        float w = getWidth(), h = getHeight(), cap = h / 10f, stroke = Math.max(2f, w / 20f);
        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(w / 3f, 0f, w * 2f / 3f, cap, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawRect(stroke / 2f, cap + stroke / 2f, w - stroke / 2f, h - stroke / 2f, paint);
        float inner = h - cap - 2f * stroke;
        // Levels are clamped to 0-100 first, so -5 draws empty and 130 draws full. Continuing the
        // example, inner = 200 - 20 - 10 = 170, level 50 fills y 110 to 195, and level 100 reaches
        // y 25, just inside the outline top.
        float level = Math.max(0, Math.min(100, batteryLevel)) / 100f;
        paint.setColor(infillColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(stroke, h - stroke - inner * level, w - stroke, h - stroke, paint);
    }
}
