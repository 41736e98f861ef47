// Stand-in for CountDownTimerSupport (not served): a countdown that can be paused and resumed.
package com.dyhdyh.support.countdowntimer;

import android.os.CountDownTimer;

public class CountDownTimerSupport {
    private final long mMillisInFuture;
    private final long mCountDownInterval;
    private long mMillisUntilFinished;
    private CountDownTimer mTimer;
    private boolean mRunning;
    private boolean mPaused;
    private OnCountDownTimerListener mListener;

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountDownInterval = countDownInterval;
        mMillisUntilFinished = millisInFuture;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        mListener = listener;
    }

    /**
     * Counts down from the full time.
     */
    public void start() {
        cancel();
        mMillisUntilFinished = mMillisInFuture;
        run();
    }

    /**
     * Stops ticking and keeps the time left.
     */
    public void pause() {
        if (mRunning) {
            cancel();
            mPaused = true;
        }
    }

    /**
     * Goes on from the time left at pause.
     */
    public void resume() {
        if (mPaused) {
            run();
        }
    }

    /**
     * Stops for good; start() begins again from the full time.
     */
    public void stop() {
        cancel();
        mMillisUntilFinished = 0;
    }

    private void run() {
        mRunning = true;
        mPaused = false;
        mTimer = new CountDownTimer(mMillisUntilFinished, mCountDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                mMillisUntilFinished = millisUntilFinished;
                if (mListener != null) {
                    mListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                mMillisUntilFinished = 0;
                mRunning = false;
                mTimer = null;
                if (mListener != null) {
                    mListener.onFinish();
                }
            }
        };
        mTimer.start();
    }

    private void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mRunning = false;
        mPaused = false;
    }
}
