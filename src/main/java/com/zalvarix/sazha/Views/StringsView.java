package com.zalvarix.sazha.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

import com.zalvarix.sazha.Classes.AppData;
import com.zalvarix.sazha.R;

/**
 * The current tuning's strings in a row, lowest first. The first string named as the heard note
 * is marked green when in tune, red when not.
 */
public class StringsView extends View {
    // Cents either side of a note that still count as in tune.
    public static final float IN_TUNE_CENTS = 5;
    private String note = "";
    private float diff = 0;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StringsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTypeface(AppData.getTypeFace(context));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void updateComponent(String note, float diff) {
        this.note = note;
        this.diff = diff;
        invalidate();
    }

    protected String[] strings() {
        return AppData.getInstance(getContext()).getTuningStyle().strings;
    }

    /**
     * The colour string i is drawn in.
     */
    public int stringColor(int i) {
        int color = R.color.disable_gray;
        if (i == Arrays.asList(strings()).indexOf(note)) {
            color = Math.abs(diff) <= IN_TUNE_CENTS ? R.color.green_dull : R.color.red_dull;
        }
        return ContextCompat.getColor(getContext(), color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String[] strings = strings();
        float width = (float) getWidth() / strings.length;
        float radius = Math.min(width, getHeight()) * 0.4f;
        paint.setTextSize(radius);
        for (int i = 0; i < strings.length; i++) {
            float x = width * (i + 0.5f);
            paint.setColor(stringColor(i));
            canvas.drawCircle(x, getHeight() / 2f, radius, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(strings[i], x, getHeight() / 2f + radius / 3, paint);
        }
    }
}
