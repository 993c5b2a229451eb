/*
 * Text span that draws and measures text in a font loaded from the app's "fonts/" assets folder.
 * Typefaces sit in a static cache keyed by font name and shared by all instances, so spans with
 * the same name reuse one Typeface. Both paint hooks apply the same settings.
 */
package com.prisavel.simcard.view.pager;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.util.LruCache;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class FontSpan extends MetricAffectingSpan {

    //============================================================================================//
    //                                                                                            //
    //                                          METHODS                                           //
    //                                                                                            //
    //============================================================================================//

    public FontSpan(Context context, String fontName) {
        // Looks up the font name first and only loads from assets on a miss. Example: two spans
        // for the same name load the file once; the second is a cache hit.
        typeface = (Typeface) cache.get(fontName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), String.format("fonts/%s",
                    fontName));
            cache.put(fontName, typeface);
        }
    }


    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
        // The OR keeps the paint's existing flags and adds subpixel text positioning.
        paint.setFlags(paint.getFlags() | TextPaint.SUBPIXEL_TEXT_FLAG);
    }


    @Override
    public void updateMeasureState(TextPaint paint) {
        // Same settings as drawing, so measured widths match the drawn text.
        paint.setTypeface(typeface);
        paint.setFlags(paint.getFlags() | TextPaint.SUBPIXEL_TEXT_FLAG);
    }

    //============================================================================================//
    //                                                                                            //
    //                                        VARIABLE                                            //
    //                                                                                            //
    //============================================================================================//

    private static LruCache cache = new LruCache(12);
    private Typeface typeface;
}
