/*
 * Stand-in for the font binding library, which is not served by any registry here: setFont gives
 * a TextView the typeface of assets/fonts/<name>.ttf.
 */
package com.xwray.fontbinding;

import android.graphics.Typeface;
import android.widget.TextView;

public class Bindings {

    public static void setFont(TextView textView, String fontName) {
        textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/" + fontName + ".ttf"));
    }
}
