// Stand-in for the GuideView library's GuideBuilder (com.binioter.guideview), which Maven Central does
// not serve: collects a guide's target, mask, components and listener, then creates the Guide.
package com.binioter.guideview;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {

    /** What a shown guide reports. */
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();

        /** A tap outside the highlighted target, when the builder made the outside touchable. */
        default void onSkip() {
        }

        /** A tap inside the highlighted target (its padded rectangle, in window coordinates). */
        default void onTargetTouch(RectF targetRect, MotionEvent event) {
        }
    }

    View targetView;
    int alpha = 150;
    int highTargetPadding;
    int highTargetCorner;
    boolean overlayTarget;
    boolean outsideTouchable;
    boolean autoDismiss = true;
    int exitAnimationId;
    OnVisibilityChangedListener listener;
    final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    /** Opacity of the mask, 0 (clear) to 255. */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /** Pixels the highlight extends beyond the target on every side. */
    public GuideBuilder setHighTargetPadding(int padding) {
        this.highTargetPadding = padding;
        return this;
    }

    /** Corner radius of the highlight, in pixels. */
    public GuideBuilder setHighTargetCorner(int corner) {
        this.highTargetCorner = corner;
        return this;
    }

    /** When true the mask covers the target too (no highlight is cut out). */
    public GuideBuilder setOverlayTarget(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    /** When true a tap outside the target is reported as onSkip. */
    public GuideBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    /** When true (the default) any tap on the mask dismisses the guide after reporting it. */
    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    /** Animation played by the mask as it leaves. */
    public GuideBuilder setExitAnimationId(int exitAnimationId) {
        this.exitAnimationId = exitAnimationId;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }
}
