package app.ads;

import android.content.Context;

/**
 * Keeps the context that the native ads are loaded for.
 */
public class AdInitHelper {

    /**
     * Null until init runs; the context passed last wins.
     */
    public static Context context;

    public static void init(Context context) {
        AdInitHelper.context = context;
    }
}
