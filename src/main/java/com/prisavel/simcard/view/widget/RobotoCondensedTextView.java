/*
 * TextView that ignores the typeface it is given and applies Roboto Condensed from the assets,
 * choosing the bold file only when the style is exactly BOLD.
 */
package com.prisavel.simcard.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class RobotoCondensedTextView extends TextView {


    public RobotoCondensedTextView(Context context) {
        super(context);
    }


    public RobotoCondensedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public RobotoCondensedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void setTypeface(Typeface typeface, int style) {
        // The match is exact: ITALIC or BOLD_ITALIC get the regular file. A new Typeface is
        // created from assets on every call.
        if (style == Typeface.BOLD) {
            super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/roboto_condensed_bold.ttf"));
        } else {
            super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/roboto_condensed_regular.ttf"));
        }
    }
}
