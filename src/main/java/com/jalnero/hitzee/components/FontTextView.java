package com.jalnero.hitzee.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jalnero.hitzee.utils.TypefaceFactory;

/**
 * TextView in the app's regular font. Its text stays as set: a layout text is a plain String,
 * which callers read back with getText.
 */
public class FontTextView extends TextView {

    public FontTextView(Context context) {
        super(context);
        init(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Keeps the style the layout asked for (e.g. bold). When the font asset cannot be loaded the
     * font is null and the default typeface in that style is used.
     */
    private void init(Context context) {
        Typeface current = getTypeface();
        int style = current != null ? current.getStyle() : Typeface.NORMAL;
        setTypeface(TypefaceFactory.getFont(context, TypefaceFactory.INT_HELVETICA_NEUE), style);
    }
}
