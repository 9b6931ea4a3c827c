/*
 * A text view that, when inflated with attributes, loads a bundled TrueType font from assets and
 * sets an 18 sp text size. The code-only constructor keeps the default typeface and size.
 */
package com.evvetor.rpp.savoirlib.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FontView extends AppCompatTextView{
    public FontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);
    }

    public FontView(Context context) {
        super(context);
    }

    public void applyCustomFont(Context context, AttributeSet attrs) {
        Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/bbokantiqua_my_webview_font.ttf");
        setTypeface(customFont);
        setTextSize(18);
    }
}
