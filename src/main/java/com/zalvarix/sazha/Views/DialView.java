/*
 * Draws a tuning needle from a pivot near the bottom of the view. Callers push the cents offset
 * and note name through updateComponent, which stores them and schedules a redraw; onDraw turns
 * the offset into an angle and writes the note below the pivot.
 */
package com.zalvarix.sazha.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.zalvarix.sazha.Classes.AppData;
import com.zalvarix.sazha.R;

/**
 * A needle that leans off centre by the cents the note is off (45 degrees at 50 cents), with the
 * note under its pivot.
 */
public class DialView extends View {
    public float diff = 0;
    public String note = "";
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTypeface(AppData.getTypeFace(context));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void updateComponent(float diff, String note) {
        this.diff = diff;
        this.note = note;
        invalidate();
    }

    // Back to the centre.
    public void onResume() {
        diff = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pivotX = getWidth() / 2f;
        float pivotY = getHeight() * 0.8f;
        // Length is 90% of the smaller of half the width and the pivot height, so the tip stays
        // inside the view at any angle up to 90 degrees.
        float length = Math.min(pivotX, pivotY) * 0.9f;
        // 50 cents gives 45 degrees and 25 gives 22.5; the value is not clamped, so 100 cents lays
        // the needle flat at 90 degrees.
        double angle = Math.toRadians(diff / 50 * 45);
        paint.setStrokeWidth(6);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.red_dull));
        // Sine moves the tip sideways and cosine upward, so zero cents points straight up and a
        // negative diff leans left.
        canvas.drawLine(pivotX, pivotY, pivotX + (float) (length * Math.sin(angle)), pivotY - (float) (length * Math.cos(angle)), paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(getHeight() * 0.15f);
        canvas.drawText(note, pivotX, getHeight() * 0.97f, paint);
    }
}
