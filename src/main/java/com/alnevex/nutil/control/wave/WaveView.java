/*
 * Draws two sine waves as filled shapes, the back one first and the front one over it, and the
 * waves drift as their phases advance. WaveAnimator calls buildPaths each frame and invalidates
 * the view, so onDraw only paints paths that are already built. Sizes are read from the view when
 * it gains window focus with a nonzero width. The animation loop stops or restarts as window
 * visibility changes.
 */
package com.alnevex.nutil.control.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

class WaveView extends View {
    private Path frontPath;
    private Path backPath;
    private Paint frontPaint;
    private Paint backPaint;
    /**
     * The current frame loop. Each visibility change other than GONE replaces it.
     */
    private WaveAnimator animator;

    private float wavelengthRatio;
    private float wavelength;

    private float maxX;
    private int amplitude;
    private int left;
    private int right;
    private int bottom;
    private float speed;

    /**
     * Radians per pixel, derived from wavelength in initSize.
     */
    private double angularFrequency;
    /**
     * Phases of the front and back waves in radians. Each frame advances both by speed.
     */
    private float phase1;
    private float phase2;

    WaveView(Context context) {
        super(context);
        this.frontPath = new Path();
        this.backPath = new Path();
        this.frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    final void buildPaths() {
        frontPath.reset();
        backPath.reset();

        advancePhase();

        // Starts at the bottom-left. With the final line to the bottom-right, the path encloses
        // the area under the wave.
        frontPath.moveTo((float) left, (float) bottom);
        // Samples every 20 px from 0 to maxX, and maxX lies 20 px past right. Each y lies between
        // 0 and 2 * amplitude.
        for (float x = 0; x <= maxX; x += 20) {
            float y = (float) (amplitude * Math.sin(angularFrequency * x + phase1) + amplitude);
            frontPath.lineTo(x, y);
        }
        frontPath.lineTo((float) right, (float) bottom);

        backPath.moveTo((float) left, (float) bottom);
        // Uses the same sampling as the front wave and differs only by using phase2.
        for (float x2 = 0; x2 <= maxX; x2 += 20) {
            float y2 = (float) (amplitude * Math.sin(angularFrequency * x2 + phase2) + amplitude);
            backPath.lineTo(x2, y2);
        }
        backPath.lineTo((float) right, (float) bottom);
    }

    private void initSize() {
        // Skips sizing while the view has no width yet. Wavelength then stays 0, so the next focus
        // gain tries again.
        if (0 != this.getWidth()) {
            this.wavelength = this.getWidth() * this.wavelengthRatio;
            this.left = this.getLeft();
            this.right = this.getRight();
            this.bottom = this.getBottom();
            this.maxX = this.right + 20.0F;
            // 2π divided by wavelength gives one full sine cycle per wavelength. With a 400 px
            // wavelength, a point 100 px along is a quarter cycle further on.
            this.angularFrequency = 6.283185307179586D / (double) this.wavelength;
        }
    }

    private void advancePhase() {
        // No finite float is greater than Float.MAX_VALUE, so this reset fires only once the phase
        // has overflowed to infinity.
        if (this.phase2 > Float.MAX_VALUE) {
            this.phase2 = 0.0F;
        } else {
            this.phase2 += this.speed;
        }

        if (this.phase1 > Float.MAX_VALUE) {
            this.phase1 = 0.0F;
        } else {
            this.phase1 += this.speed;
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(this.backPath, this.backPaint);
        canvas.drawPath(this.frontPath, this.frontPaint);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Sizing runs only while wavelength is still 0, so a value set earlier is not recomputed.
        if (hasWindowFocus && 0.0F == this.wavelength) {
            this.initSize();
        }

    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // GONE stops the animation loop. Any other visibility restarts it with a fresh
        // animator, after removing the old one so that two loops never run at once.
        if (View.GONE == visibility) {
            this.removeCallbacks(this.animator);
        } else {
            this.removeCallbacks(this.animator);
            this.animator = new WaveAnimator(this);
            this.post(this.animator);
        }

    }
}
