/*
 * Draws three note names in a row, the current one large in the middle and its lower and upper
 * neighbours smaller a third of the width to each side. updateComponent stores new names and
 * cents, then schedules a redraw.
 */
package com.zalvarix.sazha.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zalvarix.sazha.Classes.AppData;

/**
 * The note large in the middle with the semitones below and above it either side; the row
 * slides towards the neighbour the sound leans to.
 */
public class NoteView extends View {
    public String note = "";
    public String prev = "";
    public String next = "";
    public float diff = 0;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTypeface(AppData.getTypeFace(context));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
    }

    public void updateComponent(String note, String prev, String next, float diff) {
        this.note = note;
        this.prev = prev;
        this.next = next;
        this.diff = diff;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float spacing = getWidth() / 3f;
        // The row shifts against the cents: on a 300-pixel view, +50 cents moves the centre from
        // 150 to 100, so the upper neighbour sits at 200, halfway to the middle.
        float centre = getWidth() / 2f - diff / 100 * spacing;
        float baseline = getHeight() * 0.8f;
        // Both sizes share one baseline, so the small neighbours stand bottom-aligned with the
        // large note.
        paint.setTextSize(getHeight() * 0.8f);
        canvas.drawText(note, centre, baseline, paint);
        paint.setTextSize(getHeight() * 0.4f);
        canvas.drawText(prev, centre - spacing, baseline, paint);
        canvas.drawText(next, centre + spacing, baseline, paint);
    }
}
