/*
 * Feeds a list of instrument names to a spinner, using the platform's stock row and dropdown
 * layouts; each row the base adapter inflates or recycles is then restyled, so the closed spinner
 * and its open list both use the shared app typeface.
 */
package com.zalvarix.sazha.Classes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Instrument spinner rows: each shows the instrument's name in the app font.
 */
public class InstrumentAdapter extends ArrayAdapter<String> {

    public InstrumentAdapter(Context context, ArrayList<String> instruments){
        super(context, android.R.layout.simple_spinner_item, instruments);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return inAppFont(super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return inAppFont(super.getDropDownView(position, convertView, parent));
    }

    /**
     * The cast works because the stock simple_spinner_item and dropdown layouts have a TextView at
     * their root; a layout with another root view would throw here.
     */
    private View inAppFont(View row){
        ((TextView) row).setTypeface(AppData.getTypeFace(getContext()));
        return row;
    }
}
