// Stand-in for the ShapeView library's ShapeDrawableBuilder (com.hjq.shape), which Maven Central does not serve:
// builds a view's rounded, solid or gradient, stroked background from the shape_* attributes.
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.garrilix.dlgj.R;

public class ShapeDrawableBuilder {

    private final View view;
    private final int shapeType;
    private final float radius;
    private final int strokeColor;
    private final int strokeSize;
    private int solidColor;
    private int[] gradientColors;

    /**
     * Only the shape type, one corner radius, solid, stroke and a two-colour gradient are read;
     * the library's per-corner radii and pressed or disabled colours are ignored here.
     */
    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        TypedArray array = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeView);
        shapeType = array.getInt(R.styleable.ShapeView_shape_type, GradientDrawable.RECTANGLE);
        radius = array.getDimension(R.styleable.ShapeView_shape_radius, 0);
        solidColor = array.getColor(R.styleable.ShapeView_shape_solidColor, 0);
        strokeColor = array.getColor(R.styleable.ShapeView_shape_strokeColor, 0);
        strokeSize = array.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeSize, 0);
        if (array.hasValue(R.styleable.ShapeView_shape_solidGradientStartColor)
                && array.hasValue(R.styleable.ShapeView_shape_solidGradientEndColor)) {
            gradientColors = new int[]{array.getColor(R.styleable.ShapeView_shape_solidGradientStartColor, 0),
                    array.getColor(R.styleable.ShapeView_shape_solidGradientEndColor, 0)};
        }
        array.recycle();
        if (solidColor != 0 || gradientColors != null || strokeSize > 0) {
            intoBackground();
        }
    }

    /** A left-to-right gradient fill that replaces the solid colour. */
    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        gradientColors = new int[]{startColor, endColor};
        return this;
    }

    /** Draws the current settings as the view's background. */
    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shapeType);
        drawable.setCornerRadius(radius);
        if (gradientColors != null) {
            // The gradient always runs left to right in this stub, while the library takes its
            // direction from a gradient orientation attribute.
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(gradientColors);
        } else {
            drawable.setColor(solidColor);
        }
        if (strokeSize > 0) {
            drawable.setStroke(strokeSize, strokeColor);
        }
        view.setBackground(drawable);
    }
}
