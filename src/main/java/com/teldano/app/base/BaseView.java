package com.teldano.app.base;

/**
 * What every screen shows for a request: BaseObserver calls these, and presenters call them for
 * their own checks (code 0).
 */
public interface BaseView {

    /**
     * A reply the server marked as success. success is the reply's code ("200", or "01"/"02" where
     * the server tells two kinds of success apart) and json its msg.
     */
    void showSuccessView(String success, String json);

    /**
     * A failed request or check: code is the server's code, an HTTP status, one of
     * BaseObserver's ERROR_* codes, or 0 for a presenter's own check.
     */
    void showFailureView(int code, String errorMsg);
}
