/*
 * Draws a rounded bar whose filled share is progress divided by maxValue, drawn over a
 * backgroundColor base. The fill grows from the left edge when orientation is 0 and from the
 * bottom otherwise. It is painted either in progressColor or in a startColor-to-endColor gradient.
 * The gradient is cached and rebuilt only when its colours change or onSizeChanged clears it.
 * onMeasure stores the size that onSizeChanged and onDraw use, and onSizeChanged builds the
 * rounded clip path. startAnimation loops progress from 1 to 100 every three seconds until
 * stopAnimation or completeProgress ends the loop.
 */
package com.garrilix.walk.home.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.garrilix.walk.R;

public class BatteryProgressView extends View {

    /**
     * Current value, kept within 0..maxValue by setProgress.
     */
    private float progress;
    /**
     * Divisor for the fill fraction. It is 100 by default, so progress reads as a percent.
     */
    private float maxValue = 100f;
    /**
     * Set by onMeasure, not from the w and h passed to onSizeChanged.
     */
    private int viewWidth;
    private int viewHeight;
    private RectF rect;

    private float roundRadius;
    private Path path;
    /**
     * Read from bpvOrientation: 0 means a horizontal bar, and any other value means a vertical
     * one.
     */
    private int orientation;

    private int progressColor;
    private int backgroundColor;

    private int startColor;
    private int endColor;

    /**
     * The colours the cached gradient was built with. onDraw compares them to the current pair to
     * decide whether to rebuild.
     */
    private int lastStartColor;
    private int lastEndColor;
    private Matrix gradientMatrix; //渐变矩阵(绘制两种颜色才用到)
    /*画笔*/
    private LinearGradient gradient; //渐变着色器
    private Paint paint;
    /**
     * Set by setGradientColors; nothing in this class clears it again.
     */
    private boolean gradientEnabled;
    //动画
    private ValueAnimator progressAnimator;
    /**
     * True from startAnimation until stopAnimation. Detaching does not clear it, which lets
     * onAttachedToWindow restart the loop.
     */
    private boolean animating;


    public BatteryProgressView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public BatteryProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes missing from the XML fall back to a green fill, a transparent background, a
        // horizontal bar and square corners.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BatteryProgressView);
        progressColor  = typedArray.getColor(R.styleable.BatteryProgressView_bpvProgressColor, Color.GREEN);
        backgroundColor = typedArray.getColor(R.styleable.BatteryProgressView_bpvBackgroundColor, Color.TRANSPARENT);
        orientation = typedArray.getInt(R.styleable.BatteryProgressView_bpvOrientation, 0);
        roundRadius = typedArray.getDimension(R.styleable.BatteryProgressView_bpvRoundRadius, 0f);
        typedArray.recycle();
        initDrawObjects();
    }

    //绘制对象初始化
    private void initDrawObjects() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rect = new RectF();
        path = new Path();
    }

    //绘制动画
    private void initAnimator() {
        // Each start builds a new animator running linearly from 1 to 100. With the default max,
        // one cycle sweeps the whole bar; with a smaller max, setProgress clamps the higher
        // values.
        progressAnimator = ValueAnimator.ofFloat(1f,100f);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.setDuration(3000);
        progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
        progressAnimator.addUpdateListener(animation -> onAnimationUpdate(animation));
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();
        // Frames that arrive after stopAnimation are dropped here, so they cannot overwrite a
        // progress set afterwards.
        if (animating) {
            setProgress(progress);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clipping to the rounded path built in onSizeChanged keeps the fill and gradient inside
        // the outline. With a radius of 0 no clip is applied.
        if (roundRadius > 0) {
            canvas.clipPath(path);
        }
        try {
            rect.set(0, 0, viewWidth, viewHeight);
            paint.setShader(null);
            paint.setColor(backgroundColor);
            canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);

            // With progress 45, max 100 and a 200x100 view, percent is 0.45. The fill is then 90
            // wide when horizontal, or spans y 55 to 100 when vertical.
            float percent = progress / maxValue;
            if (orientation == 0) {
                rect.set(0, 0, viewWidth * percent, viewHeight);
            } else {
                rect.set(0, viewHeight - viewHeight * percent, viewWidth, viewHeight);
            }

            // An empty bar is still drawn, but in a transparent colour, so nothing shows over the
            // background.
            if (percent == 0) {
                paint.setShader(null);
                paint.setColor(Color.TRANSPARENT);
            } else {
                if (gradientEnabled) {
                    // The shader is rebuilt only when the colour pair or the size changes, not on
                    // every frame.
                    if (gradient == null || startColor != lastStartColor || endColor != lastEndColor) {
                        lastStartColor = startColor;
                        lastEndColor = endColor;
                        // The gradient runs down two thirds of the height in integer math, for
                        // example 66 pixels for a 100-pixel view. MIRROR repeats it back and forth
                        // beyond that length.
                        gradient = new LinearGradient(0, 0, 0, viewHeight * 2 / 3, startColor, endColor, Shader.TileMode.MIRROR);
                        // The rotation is 180 degrees about the centre for a horizontal bar and 90
                        // degrees for a vertical one. The matrix is kept until onSizeChanged
                        // clears it.
                        if (gradientMatrix == null) {
                            gradientMatrix = new Matrix();
                            if (orientation == 0) {
                                gradientMatrix.setRotate(180, viewWidth / 2, viewHeight / 2);
                            } else {
                                gradientMatrix.setRotate(90, viewWidth / 2, viewHeight / 2);
                            }
                        }
                        gradient.setLocalMatrix(gradientMatrix);
                    }
                    paint.setColor(progressColor);
                    paint.setShader(gradient);
                } else {
                    paint.setShader(null);
                    paint.setColor(progressColor);
                }
            }
            canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
        }catch (Exception e){
            // Any drawing exception is printed and swallowed, so onDraw returns normally.
            e.printStackTrace();
        }

    }

    //测量大小
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // EXACTLY and AT_MOST both take the given size as-is, so the bar has no content-based
        // size. UNSPECIFIED gives 0.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            viewWidth = widthSize;
        } else {
            viewWidth = 0;
        }
        if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
            viewHeight = heightSize;
        } else {
            viewHeight = 0;
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Uses the size stored by onMeasure rather than w and h.
        rect.set(0, 0, viewWidth, viewHeight);
        path.reset();
        path.addRoundRect(rect, roundRadius, roundRadius, Path.Direction.CW);
        // The gradient's length and rotation centre follow the size, so the next draw builds them
        // again.
        gradient = null;
        gradientMatrix = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A fill loop that was cancelled on detach runs again when the view comes back.
        if (animating && progressAnimator != null && !progressAnimator.isStarted()) {
            progressAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The looping animator would otherwise go on, holding this view, after its screen is gone.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
    }

    /**
     * Zero is accepted. No redraw is posted, and an existing progress is not re-clamped until the
     * next setProgress.
     */
    public synchronized void setMax(float max) {
        if (max < 0) {
            throw new IllegalArgumentException("value can not be negative");
        }
        this.maxValue = max;
    }

    /**
     * Synchronized and uses postInvalidate, so it can be called off the UI thread. With max 100, a
     * value of 150 is stored as 100.
     */
    public synchronized void setProgress(float progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("value can not be negative");
        }
        this.progress = Math.min(progress, maxValue);
        postInvalidate();
    }

    /**
     * No redraw is posted; the new colour appears on the next draw.
     */
    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void stopAnimation() {
        // Clearing the flag first stops onAnimationUpdate from applying any further frames. The
        // bar stays at the last animated value.
        animating = false;
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
    }

    public void setGradientColors(int startColor, int endColor) {
        // Turns the gradient on. onDraw rebuilds the shader only if this pair differs from the
        // last one, and no redraw is posted here.
        gradientEnabled = true;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public void startAnimation() {
        // A second call while the loop is running is ignored, so only one animator runs at a time.
        if (animating) {
            return;
        }
        initAnimator();
        animating = true;
        progressAnimator.start();
    }

    public void completeProgress() {
        // Ends the loop and fills the bar. The value 100 is clamped to maxValue if the max is
        // smaller.
        stopAnimation();
        setProgress(100);
    }
}
