/*
 * A TextView that draws a coloured rectangle behind its own text: setProgress stores the
 * percentage, rewrites the text and asks for a redraw.
 */
package com.weltavo.eleccionesgt.ui.numberprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * A bar filled to a percentage, with the value written over it with two decimals and "%".
 */
public class NumberProgressBar extends TextView {

    private final Paint barra = new Paint();
    private float progreso;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barra.setColor(0xFF90CAF9);
    }

    public void setProgress(float progreso) {
        this.progreso = progreso;
        // Locale.US keeps the decimal point a dot, so 42.5 shows as "42.50%".
        setText(String.format(Locale.US, "%.2f%%", progreso));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bar is drawn before super.onDraw, so the text sits on top of it. Values above 100
        // are capped, so the bar never passes the right edge; at 25 on a 400 px wide view the bar
        // ends at 100 px.
        canvas.drawRect(0, 0, getWidth() * Math.min(progreso, 100f) / 100f, getHeight(), barra);
        super.onDraw(canvas);
    }
}
