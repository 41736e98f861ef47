/*
 * Runs a count-down inside a TextView. startCountDown sets the remaining count and shows it, then
 * a posted runnable subtracts one per interval unit until zero; at that point the normal text
 * returns and the finish listener runs. While counting, clickability is switched to the count-time
 * setting combined with the earlier state, and the earlier state comes back at the end. The
 * setters return the view so calls chain, and tick reads the prefix, suffix, unit and format each
 * time, so changes show from the next tick. Leaving the window stops the count unless it is set to
 * keep going.
 */
package com.teldano.app.utils.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 倒计时TextView：startCountDown后每个时间单位刷新一次「前缀+剩余时间+后缀」，结束后恢复普通文字
 */
public class CountDownTextView extends TextView {

    public interface OnCountDownStartListener {
        void onStart();
    }

    public interface OnCountDownTickListener {
        /**
         * @param untilFinished the time left, in the interval unit
         */
        void onTick(long untilFinished);
    }

    public interface OnCountDownFinishListener {
        void onFinish();
    }

    /**
     * Bound to the main looper, so every tick after the first, and the listeners it calls, runs on
     * the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mNormalText = "";
    private String mCountDownPrefix = "";
    private String mCountDownSuffix = "";
    private boolean mCloseKeepCountDown;
    /**
     * True by default: counting leaves the view as clickable as it was before.
     */
    private boolean mCountDownClickable = true;
    private boolean mShowFormatTime = true;
    private TimeUnit mIntervalUnit = TimeUnit.SECONDS;
    /**
     * Count left in interval units; it is 0 after a finish.
     */
    private long mRemaining;
    private boolean mCounting;
    /**
     * Clickability saved when a count starts from idle, and put back when the count finishes or
     * stops.
     */
    private boolean mClickableBefore;
    private OnCountDownStartListener mStartListener;
    private OnCountDownTickListener mTickListener;
    private OnCountDownFinishListener mFinishListener;

    private final Runnable mTickRunnable = new Runnable() {
        @Override
        public void run() {
            // The decrement comes first, so a count of 3 shows 3, 2 and 1, then finishes one unit
            // after showing 1.
            mRemaining--;
            if (mRemaining <= 0) {
                finishCountDown();
            } else {
                tick();
            }
        }
    };

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 倒计时前后显示的文字
     */
    public CountDownTextView setNormalText(String normalText) {
        // A null text becomes empty. During a count the text is only stored, and it is shown when
        // the count ends.
        mNormalText = normalText == null ? "" : normalText;
        if (!mCounting) {
            setText(mNormalText);
        }
        return this;
    }

    /**
     * 倒计时中显示的前缀和后缀，例如「考试时间已到，」「s后自动交卷」
     */
    public CountDownTextView setCountDownText(String prefix, String suffix) {
        mCountDownPrefix = prefix == null ? "" : prefix;
        mCountDownSuffix = suffix == null ? "" : suffix;
        return this;
    }

    /**
     * true: the count goes on after the view leaves the window; false: it stops there.
     */
    public CountDownTextView setCloseKeepCountDown(boolean closeKeepCountDown) {
        mCloseKeepCountDown = closeKeepCountDown;
        return this;
    }

    /**
     * 倒计时中是否可以点击
     */
    public CountDownTextView setCountDownClickable(boolean countDownClickable) {
        mCountDownClickable = countDownClickable;
        return this;
    }

    /**
     * true: the time left is shown as mm:ss (HH:mm:ss from one hour); false: as a plain number
     * of interval units.
     */
    public CountDownTextView setShowFormatTime(boolean showFormatTime) {
        mShowFormatTime = showFormatTime;
        return this;
    }

    /**
     * 倒计时的时间单位，也是刷新间隔
     */
    public CountDownTextView setIntervalUnit(TimeUnit intervalUnit) {
        if (intervalUnit != null) {
            mIntervalUnit = intervalUnit;
        }
        return this;
    }

    public CountDownTextView setOnCountDownStartListener(OnCountDownStartListener listener) {
        mStartListener = listener;
        return this;
    }

    public CountDownTextView setOnCountDownTickListener(OnCountDownTickListener listener) {
        mTickListener = listener;
        return this;
    }

    public CountDownTextView setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        mFinishListener = listener;
        return this;
    }

    /**
     * 开始倒计时
     * @param time the length, in the interval unit (seconds unless set otherwise)
     */
    public void startCountDown(long time) {
        // Cancels any pending tick, so a restart never runs two chains of ticks at once.
        mHandler.removeCallbacks(mTickRunnable);
        // Zero or negative ends at once: the normal text is set and the finish listener fires,
        // even if no count was running.
        if (time <= 0) {
            finishCountDown();
            return;
        }
        // On a restart during a count the saved value is kept, because isClickable now returns the
        // count-time value.
        if (!mCounting) {
            mClickableBefore = isClickable();
        }
        mRemaining = time;
        mCounting = true;
        // The view is clickable during the count only if both the setting and its earlier state
        // allow it.
        setClickable(mCountDownClickable && mClickableBefore);
        if (mStartListener != null) {
            mStartListener.onStart();
        }
        tick();
    }

    private void tick() {
        setText(mCountDownPrefix + formatRemaining() + mCountDownSuffix);
        if (mTickListener != null) {
            mTickListener.onTick(mRemaining);
        }
        // The next tick comes one interval unit later, for example 1000 ms for SECONDS or 60000 ms
        // for MINUTES.
        mHandler.postDelayed(mTickRunnable, mIntervalUnit.toMillis(1));
    }

    private void finishCountDown() {
        mHandler.removeCallbacks(mTickRunnable);
        // The check stops a finish without a running count from overwriting clickability with an
        // old saved value.
        if (mCounting) {
            setClickable(mClickableBefore);
        }
        mCounting = false;
        mRemaining = 0;
        setText(mNormalText);
        if (mFinishListener != null) {
            mFinishListener.onFinish();
        }
    }

    private String formatRemaining() {
        if (!mShowFormatTime) {
            return String.valueOf(mRemaining);
        }
        // With SECONDS, 3725 left splits into 1 h 2 min 5 s and shows 01:02:05, while 125 left
        // shows 02:05; with MILLISECONDS, toSeconds drops the part below a second.
        long totalSeconds = mIntervalUnit.toSeconds(mRemaining);
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A closed dialog stops its count, so no finish callback fires after it is gone.
        if (!mCloseKeepCountDown && mCounting) {
            mHandler.removeCallbacks(mTickRunnable);
            setClickable(mClickableBefore);
            mCounting = false;
        }
    }
}
