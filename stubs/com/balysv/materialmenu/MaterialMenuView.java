/*
 * Text "Menú" in place of the drawn icon.
 */
package com.balysv.materialmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the MaterialMenuView library, which no registry here serves: a view that takes
 * clicks and shows the word "Menú".
 */
public class MaterialMenuView extends TextView {

    public MaterialMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Menú");
    }
}
