// Stand-in for the ShapeView library's ShapeFrameLayout (com.hjq.shape), which Maven Central does not serve:
// a FrameLayout whose background is drawn from the shape_* attributes.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeFrameLayout extends FrameLayout {

    public ShapeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ShapeDrawableBuilder(this, attrs);
    }
}
