// Stand-in for the GuideView library's Guide (com.binioter.guideview), which Maven Central does not
// serve: a mask over the activity with the target cut out as a highlight and the components beside it.
// A tap inside the highlight is reported as onTargetTouch, one outside as onSkip (when the outside is
// touchable); then, with auto-dismiss, the guide closes. Components take their own clicks first.
package com.binioter.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

public class Guide {

    private final GuideBuilder builder;
    private boolean shouldCheckLocInWindow = true;
    private MaskView mask;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    /** True (the default) places the highlight by the target's place in its window, false on screen. */
    public void setShouldCheckLocInWindow(boolean shouldCheckLocInWindow) {
        this.shouldCheckLocInWindow = shouldCheckLocInWindow;
    }

    public void show(Activity activity) {
        if (mask != null || activity == null || activity.isFinishing()) return;
        mask = new MaskView(activity);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(mask,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) builder.listener.onShown();
    }

    public void dismiss() {
        MaskView leaving = mask;
        if (leaving == null) return;
        mask = null;
        leaving.setClickable(false);
        if (builder.exitAnimationId != 0) {
            Animation exit = AnimationUtils.loadAnimation(leaving.getContext(), builder.exitAnimationId);
            leaving.startAnimation(exit);
            leaving.postDelayed(() -> removeFromParent(leaving), exit.getDuration());
        } else {
            removeFromParent(leaving);
        }
        if (builder.listener != null) builder.listener.onDismiss();
    }

    private static void removeFromParent(View view) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }

    @SuppressLint("ViewConstructor")
    private class MaskView extends FrameLayout {

        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF target = new RectF();

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            LayoutInflater inflater = LayoutInflater.from(context);
            for (Component component : builder.components) {
                View view = component.getView(inflater);
                view.setTag(component);
                addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        }

        /** The padded target in this mask's coordinates. */
        private RectF target() {
            View view = builder.targetView;
            if (view == null) return target;
            int[] place = new int[2];
            int[] own = new int[2];
            if (shouldCheckLocInWindow) {
                view.getLocationInWindow(place);
                getLocationInWindow(own);
            } else {
                view.getLocationOnScreen(place);
                getLocationOnScreen(own);
            }
            int padding = builder.highTargetPadding;
            target.set(place[0] - own[0] - padding, place[1] - own[1] - padding,
                    place[0] - own[0] + view.getWidth() + padding, place[1] - own[1] + view.getHeight() + padding);
            return target;
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            RectF rect = target();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = (Component) child.getTag();
                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();
                float x;
                float y;
                boolean beside = component.getAnchor() == Component.ANCHOR_LEFT
                        || component.getAnchor() == Component.ANCHOR_RIGHT;
                float along = fit(component.getFitPosition(), beside ? rect.top : rect.left,
                        beside ? rect.bottom : rect.right, beside ? height : width);
                switch (component.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        x = rect.left - width;
                        y = along;
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = rect.right;
                        y = along;
                        break;
                    case Component.ANCHOR_TOP:
                        x = along;
                        y = rect.top - height;
                        break;
                    case Component.ANCHOR_BOTTOM:
                        x = along;
                        y = rect.bottom;
                        break;
                    default:
                        x = along;
                        y = rect.top;
                }
                int childLeft = Math.round(x) + component.getXOffset();
                int childTop = Math.round(y) + component.getYOffset();
                child.layout(childLeft, childTop, childLeft + width, childTop + height);
            }
        }

        private float fit(int fitPosition, float start, float end, int size) {
            if (fitPosition == Component.FIT_END) return end - size;
            if (fitPosition == Component.FIT_CENTER) return (start + end - size) / 2;
            return start;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.argb(builder.alpha, 0, 0, 0));
            if (!builder.overlayTarget && builder.targetView != null) {
                canvas.drawRoundRect(target(), builder.highTargetCorner, builder.highTargetCorner, clearPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() != MotionEvent.ACTION_UP) return true;
            GuideBuilder.OnVisibilityChangedListener listener = builder.listener;
            RectF rect = target();
            if (builder.targetView != null && rect.contains(event.getX(), event.getY())) {
                if (listener != null) listener.onTargetTouch(new RectF(rect), event);
            } else if (builder.outsideTouchable && listener != null) {
                listener.onSkip();
            }
            if (builder.autoDismiss) dismiss();
            return true;
        }
    }
}
