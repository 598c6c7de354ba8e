// Stand-in for the YPWaveView library (com.yangp.ypwaveview), which Maven Central does not serve:
// a view filled up to its progress (out of 100) with two waves, a front and a behind one, that
// drift while the animation runs.
package com.yangp.ypwaveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class YPWaveView extends View {

    private static final int FRAME_MILLIS = 16;
    private static final int MAX = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int progress;
    private int frontWaveColor = 0xFF08FC66;
    private int behindWaveColor = 0xFF5DFFA2;
    private int animationSpeed = 70;
    private float phase;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // animationSpeed is the drift per frame, in thousandths of a wave length.
            phase = (phase + animationSpeed / 1000f) % 1f;
            invalidate();
            postDelayed(this, FRAME_MILLIS);
        }
    };
    private boolean animating;

    public YPWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setFrontWaveColor(int color) {
        frontWaveColor = color;
        invalidate();
    }

    public void setBehindWaveColor(int color) {
        behindWaveColor = color;
        invalidate();
    }

    public void setAnimationSpeed(int speed) {
        animationSpeed = speed;
    }

    public void startAnimation() {
        if (animating) return;
        animating = true;
        post(frame);
    }

    public void stopAnimation() {
        animating = false;
        removeCallbacks(frame);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float level = height * (1f - progress / (float) MAX);
        float amplitude = progress == 0 || progress == MAX ? 0 : height * 0.04f;
        drawWave(canvas, width, height, level, amplitude, phase + 0.5f, behindWaveColor);
        drawWave(canvas, width, height, level, amplitude, phase, frontWaveColor);
    }

    private void drawWave(Canvas canvas, int width, int height, float level, float amplitude, float shift, int color) {
        path.reset();
        path.moveTo(0, height);
        for (int x = 0; x <= width; x += 4) {
            double angle = 2 * Math.PI * (x / (double) Math.max(width, 1) + shift);
            path.lineTo(x, (float) (level + amplitude * Math.sin(angle)));
        }
        path.lineTo(width, height);
        path.close();
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }
}
