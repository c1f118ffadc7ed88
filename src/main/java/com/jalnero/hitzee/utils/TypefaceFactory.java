/*
 * Loads the bundled Helvetica Neue fonts from the app's assets by style code and keeps each loaded
 * Typeface in a static map, so a font file that loads is read once per process. Callers pass one
 * of the INT_ constants; a failed load returns null without caching, so the next call tries again.
 */
package com.jalnero.hitzee.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class TypefaceFactory {
    /**
     * Paths relative to the assets folder, as createFromAsset expects.
     */
    private static final String HELVETICA_NEUE_BOLD = "fonts/HelveticaNeue-Bold.otf";
    private static final String HELVETICA_NEUE_MEDIUM = "fonts/HelveticaNeue-Medium.otf";
    private static final String HELVETICA_NEUE_ULTRA_LIGHT = "fonts/HelveticaNeue-UltraLight.otf";
    private static final String HELVETICA_NEUELTSTD_MDIT = "fonts/HelveticaNeueLTStd-MdIt.otf";
    private static final String HELVETICA_NEUE = "fonts/HelveticaNeue.otf";

    /**
     * Style codes used as cache keys; getFont maps each to one path above.
     */
    public static final int INT_HELVETICA_NEUE = 0;
    public static final int INT_HELVETICA_NEUE_BOLD = 1;
    public static final int INT_HELVETICA_NEUE_MEDIUM = 2;
    public static final int INT_HELVETICA_NEUE_ULTRA_LIGHT = 3;
    public static final int INT_HELVETICA_NEUELTSTD_MDIT = 4;

    /**
     * Shared by all callers; getFont reads and fills it only while holding its lock.
     */
    public static final HashMap<Integer, Typeface> cache = new HashMap<Integer, Typeface>();

    public static Typeface getFont(Context context, int style) {
        // Locking on the map means two threads asking for the same style cannot both load it.
        synchronized (cache) {
            if (!cache.containsKey(style)) {
                Typeface t = null;
                if (style == INT_HELVETICA_NEUE) {
                    try {
                        t = Typeface.createFromAsset(context.getAssets(), HELVETICA_NEUE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                } else if (style == INT_HELVETICA_NEUE_BOLD) {
                    try {
                        t = Typeface.createFromAsset(context.getAssets(), HELVETICA_NEUE_BOLD);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                } else if (style == INT_HELVETICA_NEUE_MEDIUM) {
                    try {
                        t = Typeface.createFromAsset(context.getAssets(), HELVETICA_NEUE_MEDIUM);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                } else if (style == INT_HELVETICA_NEUE_ULTRA_LIGHT) {
                    try {
                        t = Typeface.createFromAsset(context.getAssets(), HELVETICA_NEUE_ULTRA_LIGHT);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                } else if (style == INT_HELVETICA_NEUELTSTD_MDIT) {
                    try {
                        t = Typeface.createFromAsset(context.getAssets(), HELVETICA_NEUELTSTD_MDIT);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                // A style code matching no branch leaves t null, and that null is cached, so later
                // calls for the code return null straight from the map.
                try {
                    cache.put(style, t);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            // A loaded style comes back from the map without touching the assets.
            return cache.get(style);

        }
    }
}
