/*
 * Draws a green bar whose width is the input level times the view width; updateComponent stores a
 * new level and schedules a redraw.
 */
package com.zalvarix.sazha.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.zalvarix.sazha.R;

/**
 * The input level (0 to 1) as a bar from the left.
 */
public class MicLevel extends View {
    public float amp = 0;
    private Paint paint = new Paint();

    public MicLevel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateComponent(float amp) {
        this.amp = amp;
        invalidate();
    }

    // Empties the bar.
    public void onResume() {
        updateComponent(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(ContextCompat.getColor(getContext(), R.color.green_bright));
        // The level is not clamped here; at 0.5 on a 400-pixel view the bar ends at x = 200.
        canvas.drawRect(0, 0, getWidth() * amp, getHeight(), paint);
    }
}
