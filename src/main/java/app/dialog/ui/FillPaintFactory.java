/*
 * Zero-argument function, shared through the singleton INSTANCE, that builds a Paint set to fill
 * style.
 */
package app.dialog.ui;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FillPaintFactory extends Lambda implements Function0 {
    public static final FillPaintFactory INSTANCE = new FillPaintFactory();

    public FillPaintFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // A new Paint is built on each call, so changing one caller's Paint never alters
        // another's.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }
}
