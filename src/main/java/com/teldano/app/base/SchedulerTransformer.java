package com.teldano.app.base;

import com.teldano.app.net.HttpResponseData;

import io.reactivex.Observable;
import io.reactivex.ObservableOperator;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler, delivers on the main thread and unwraps the reply:
 * a success code gives HttpResponseData.value, any other code ends in an ApiException carrying the
 * server's code and msg.
 * <p>
 * The reply's code and msg also go to a BaseObserver (view.showSuccessView before onNext), since
 * CompanyInfoActivity picks its path from the code. A success whose value is null emits nothing,
 * as RxJava 2 forbids null items; BaseObserver hands "" to String observers instead (see there).
 */
public class SchedulerTransformer<T> implements ObservableTransformer<HttpResponseData<T>, T> {

    /** The success code of the server. */
    public static final String CODE_SUCCESS = "200";
    /** Company info: success with a stored company ("01") or with only the verification record ("02"). */
    public static final String CODE_SUCCESS_RECORD = "01";
    public static final String CODE_SUCCESS_AUTHENT = "02";

    public static boolean isSuccess(String code) {
        return CODE_SUCCESS.equals(code) || CODE_SUCCESS_RECORD.equals(code) || CODE_SUCCESS_AUTHENT.equals(code);
    }

    @Override
    public ObservableSource<T> apply(Observable<HttpResponseData<T>> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // lift, not flatMap: the unwrapping observer sees the subscriber, so a BaseObserver
                // gets the reply's code and msg as well as its value.
                .lift(new ObservableOperator<T, HttpResponseData<T>>() {
                    @Override
                    public Observer<? super HttpResponseData<T>> apply(Observer<? super T> observer) {
                        return new UnwrapObserver<>(observer);
                    }
                });
    }

    /**
     * A reply whose code is not a success code. code is the server's code as sent.
     */
    public static class ApiException extends RuntimeException {
        private final String code;

        public ApiException(String code, String msg) {
            super(msg);
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    private static final class UnwrapObserver<T> implements Observer<HttpResponseData<T>> {
        private final Observer<? super T> downstream;
        private Disposable upstream;
        private boolean done;

        UnwrapObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            downstream.onSubscribe(d);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onNext(HttpResponseData<T> reply) {
            if (done) {
                return;
            }
            if (!isSuccess(reply.getCode())) {
                done = true;
                upstream.dispose();
                downstream.onError(new ApiException(reply.getCode(), reply.getMsg()));
                return;
            }
            if (downstream instanceof BaseObserver) {
                ((BaseObserver<T>) downstream).onReply(reply.getCode(), reply.getMsg(), reply.getValue());
            } else if (reply.getValue() != null) {
                downstream.onNext(reply.getValue());
            }
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }
    }
}
