// Stand-in for CountDownTimerSupport (not served): told each tick and the end of a countdown.
package com.dyhdyh.support.countdowntimer;

public interface OnCountDownTimerListener {
    void onTick(long millisUntilFinished);

    void onFinish();
}
