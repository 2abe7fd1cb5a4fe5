/*
 * Shows tuning entries in a spinner: the base adapter inflates or recycles a stock row, then the
 * row's text is replaced by the entry's display string and set in the app typeface, for both the
 * closed spinner and its dropdown list.
 */
package com.zalvarix.sazha.Classes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Tuning spinner rows: each shows its TuningObj's display string in the app font.
 */
public class TuningAdapter extends ArrayAdapter<TuningObj> {

    public TuningAdapter(Context context, ArrayList<TuningObj> tunings){
        super(context, android.R.layout.simple_spinner_item, tunings);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return showTuning(position, super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return showTuning(position, super.getDropDownView(position, convertView, parent));
    }

    private View showTuning(int position, View row){
        TextView text = (TextView) row;
        // Overwrites the text the base adapter set from the item's toString, so rows show the
        // display string instead.
        text.setText(getItem(position).getDisplayString());
        text.setTypeface(AppData.getTypeFace(getContext()));
        return text;
    }
}
