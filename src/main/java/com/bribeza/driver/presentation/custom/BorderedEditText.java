/*
 * The border, corner radius and padding are sized from screen density in the constructor, and
 * setErrorEnabled only switches the stroke color.
 */
package com.bribeza.driver.presentation.custom;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.bribeza.driver.R;

/**
 * Text field drawn with a rounded border that turns red while the field is marked as wrong.
 */
public class BorderedEditText extends AppCompatEditText {

    /**
     * One drawable serves as the background for the whole life of the view, so recoloring its
     * stroke restyles the field in place.
     */
    private final GradientDrawable border = new GradientDrawable();
    private final int borderWidth;

    /**
     * This is the only constructor, so the view is created through XML inflation or with an
     * explicit AttributeSet.
     */
    public BorderedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are scaled from dp to pixels: at density 2.0 the stroke is 2 px, the corners 8 px
        // and the padding 24 px on each side.
        float density = getResources().getDisplayMetrics().density;
        borderWidth = Math.round(density);
        border.setCornerRadius(4 * density);
        int padding = Math.round(12 * density);
        setBackground(border);
        // This runs after setBackground, so the explicit padding is the value that stays.
        setPadding(padding, padding, padding, padding);
        // Draws the initial gray stroke, without which the drawable would have no border until the
        // first setErrorEnabled call.
        setErrorEnabled(false);
    }

    /**
     * Only the stroke color changes, red when enabled and gray otherwise, while the width stays
     * borderWidth.
     */
    public void setErrorEnabled(boolean enabled) {
        border.setStroke(borderWidth, ContextCompat.getColor(getContext(),
                enabled ? R.color.red : R.color.gray_line));
    }
}
