/*
 * reveal stores a centre and a colour, then animates a radius from the start value up to the
 * distance of the farthest corner, and onDraw paints a circle of the current radius. When the
 * animation ends, the colour becomes the background and the radius goes back to 0, so the circle
 * stops drawing. setInkViewTrans clears that background before the next reveal.
 */
package com.weltavo.eleccionesgt.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Fills itself with a colour in a circle that grows from a point (a circular reveal). When the
 * circle has covered the view, the colour stays as its background.
 */
public class RevealColorView extends View {

    private final Paint pintura = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float centroX;
    private float centroY;
    private float radio;

    public RevealColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void reveal(int x, int y, final int color, int startRadius, long duration,
                       Animator.AnimatorListener listener) {
        centroX = x;
        centroY = y;
        pintura.setColor(color);
        // The distance to the farthest corner makes the circle cover the whole view at the end. On
        // a 480 by 800 view, x 100 and y 200 give hypot(380, 600), about 710.2. The view's size is
        // read now, so it must already be laid out.
        float radioFinal = (float) Math.hypot(Math.max(x, getWidth() - x), Math.max(y, getHeight() - y));
        ValueAnimator animador = ValueAnimator.ofFloat(startRadius, radioFinal);
        animador.setDuration(duration);
        animador.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the radius, and invalidate schedules onDraw to paint it.
                radio = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animador.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The background is set before the radius drops to 0, so the view stays coloured
                // with no blank frame.
                setBackgroundColor(color);
                radio = 0;
            }
        });
        // The caller's listener is added after the internal one, so it runs after the background
        // has been set.
        if (listener != null) {
            animador.addListener(listener);
        }
        animador.start();
    }

    /**
     * Makes the view transparent again before the next reveal.
     */
    public void setInkViewTrans() {
        setBackgroundColor(Color.TRANSPARENT);
        radio = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(centroX, centroY, radio, pintura);
    }
}
