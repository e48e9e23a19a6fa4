/*
 * Runs one wave animation frame: rebuilds the view's paths, asks for a redraw, then reposts itself
 * on the view, all while holding the view's lock.
 */
package com.alnevex.nutil.control.wave;

class WaveAnimator implements Runnable {
    final WaveView waveView;

    WaveAnimator(WaveView waveView) {
        this.waveView = waveView;
    }

    @Override
    public void run() {
        long delayTime = 0L;
        synchronized (this.waveView) {
            long startMills = System.currentTimeMillis();
            this.waveView.buildPaths();
            this.waveView.invalidate();
            long endMills = System.currentTimeMillis();
            long costMills = endMills - startMills;
            // Aims at a 16 ms frame. A 5 ms rebuild waits 11 ms, and a 20 ms rebuild waits 0 ms.
            delayTime = 16L - costMills;
            if (delayTime < 0L) {
                delayTime = 0L;
            }
            this.waveView.postDelayed(this, delayTime);
        }
    }
}
