/*
 * A TextView styled as a clickable, centred button whose label update replaces. initVars sets the
 * height to the parent's height and the width to the parent's width minus padding, e.g. 1080 and
 * 40 give 1040 pixels, and then shows a default label.
 */
package com.zalvarix.sazha.Classes;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.zalvarix.sazha.R;

public class ListsView extends TextView {

    public ListsView(Context context) {
        super(context);
    }

    public void initVars(int parentWidth, int parentHeight, int padding) {

        // Some default vals
        this.setHeight(parentHeight);
        this.setWidth(parentWidth - padding);

        this.setTextAppearance(getContext(), R.style.lists_view_btn);

        this.setBackgroundResource(R.drawable.lists_view_btn);
        this.setGravity(Gravity.CENTER);
        this.setText("Guitars: Common");
        this.setClickable(true);
    }

    public void update(String text) {
        this.setText(text);
    }
}
