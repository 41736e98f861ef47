package com.teldano.app.base;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Receives the unwrapped reply of a request made through SchedulerTransformer. Subclasses override
 * onSuccess (or onNext). Failures reach the view as showFailureView(code, msg); nothing is shown
 * once the presenter's view is detached.
 */
public class BaseObserver<T> implements Observer<T> {

    /** Codes for failures that carry no server code; StatusHelper picks the status page from them. */
    public static final int ERROR_UNKNOWN = 1000;
    public static final int ERROR_PARSE = 1001;
    public static final int ERROR_NETWORK = 1002;
    public static final int ERROR_TIMEOUT = 1003;
    /** The screens match this text to keep quiet about unreadable replies. */
    public static final String MSG_PARSE = "解析错误";

    private final BaseView mView;
    private final BasePresenter mPresenter;
    private Disposable mDisposable;

    public BaseObserver(BaseView view, BasePresenter presenter) {
        mView = view;
        mPresenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
        if (mPresenter != null) {
            mPresenter.addDisposable(d);
        }
    }

    /**
     * Called by SchedulerTransformer for a success reply, before the value is delivered: the view
     * learns the reply's code and msg (and drops its loading state) even when onNext is overridden.
     * A null value reaches String observers as "" and is skipped for any other type.
     */
    @SuppressWarnings("unchecked")
    void onReply(String code, String msg, T value) {
        BaseView view = currentView();
        if (view == null) {
            return;
        }
        view.showSuccessView(code, msg);
        if (value != null) {
            onNext(value);
        } else if (declaresString()) {
            onNext((T) "");
        }
    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    public void onSuccess(T data) {
    }

    @Override
    public void onError(Throwable e) {
        release();
        BaseView view = currentView();
        if (view == null) {
            return;
        }
        int code;
        String msg;
        if (e instanceof SchedulerTransformer.ApiException) {
            code = parseCode(((SchedulerTransformer.ApiException) e).getCode());
            msg = e.getMessage();
        } else if (e instanceof com.alibaba.fastjson.JSONException || e instanceof JsonParseException
                || e instanceof org.json.JSONException || e instanceof java.text.ParseException) {
            code = ERROR_PARSE;
            msg = MSG_PARSE;
        } else if (e instanceof HttpException) {
            code = ((HttpException) e).code();
            msg = "服务器异常(" + code + ")";
        } else if (e instanceof SocketTimeoutException) {
            code = ERROR_TIMEOUT;
            msg = "网络连接超时，请稍后重试";
        } else if (e instanceof IOException) {
            // no connection, unknown host, connection reset...
            code = ERROR_NETWORK;
            msg = "网络连接失败，请检查网络";
        } else {
            code = ERROR_UNKNOWN;
            msg = "请求失败";
        }
        view.showFailureView(code, msg);
    }

    @Override
    public void onComplete() {
        release();
    }

    /**
     * The presenter's view while attached (null after detachView); the view given here when there
     * is no presenter.
     */
    private BaseView currentView() {
        return mPresenter != null ? mPresenter.getView() : mView;
    }

    private void release() {
        if (mPresenter != null && mDisposable != null) {
            mPresenter.removeDisposable(mDisposable);
        }
    }

    private static int parseCode(String code) {
        try {
            return Integer.parseInt(code.trim());
        } catch (RuntimeException e) {
            return ERROR_UNKNOWN;
        }
    }

    /**
     * True for subclasses written as BaseObserver&lt;String&gt;.
     */
    private boolean declaresString() {
        Type type = getClass().getGenericSuperclass();
        return type instanceof ParameterizedType
                && ((ParameterizedType) type).getActualTypeArguments()[0] == String.class;
    }
}
