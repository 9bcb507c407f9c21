/*
 * A plain button; draws no circle.
 */
package at.markushi.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the CircleButton library, which no registry here serves: a plain button with a
 * word.
 */
public class CircleButton extends Button {

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
