package com.zalvarix.sazha.Classes;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * Loads each asset font once; later calls with the same path hand back the same Typeface.
 */
public class FontCache {

    private static Hashtable<String, Typeface> fontCache = new Hashtable<String, Typeface>();

    public static synchronized Typeface getTypeface(String path, Context context) {
        Typeface typeface = fontCache.get(path);
        if(typeface == null){
            typeface = Typeface.createFromAsset(context.getAssets(), path);
            fontCache.put(path, typeface);
        }
        return typeface;
    }
}
