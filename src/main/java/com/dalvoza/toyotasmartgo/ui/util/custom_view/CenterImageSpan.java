/*
 * Image span that draws its drawable centred vertically between the line's top and bottom, instead
 * of using the default ImageSpan alignment.
 */
package com.dalvoza.toyotasmartgo.ui.util.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ImageSpan;

import kotlin.jvm.internal.Intrinsics;

public final class CenterImageSpan extends ImageSpan {
    public CenterImageSpan(Context context, int resourceId) {
        super(context, resourceId);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // android.text.style.ImageSpan, android.text.style.DynamicDrawableSpan
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // save and restore keep the translation below to this drawable. The offset uses integer
        // math: top 0, bottom 40 and a 20-pixel drawable give 0 + 20 - 10 = 10, and an odd height
        // of 21 halves down to 10.
        canvas.save();
        // Center the drawable vertically within the line
        canvas.translate(x, (((bottom - top) / 2) + top) - (getDrawable().getBounds().height() / 2));
        getDrawable().draw(canvas);
        canvas.restore();
    }
}
