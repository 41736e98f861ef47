package com.teldano.app.base;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the attached view and the requests started for it. Built by reflection from the screen's
 * type argument, so it keeps the public no-arg constructor.
 */
public class BasePresenter<V extends BaseView> {

    private WeakReference<V> mViewRef;
    /**
     * BaseObserver adds each request here; detachView disposes them all, so no reply reaches a
     * closed screen.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public BasePresenter() {
    }

    /**
     * Takes any BaseView: MVPBaseActivity passes itself, which the compiler only knows as a
     * BaseView; it is the screen's V when its type arguments are right.
     */
    @SuppressWarnings("unchecked")
    public void attachView(BaseView view) {
        mViewRef = new WeakReference<>((V) view);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
        // clear, not dispose: a fragment whose view is rebuilt attaches again and starts new requests.
        mDisposables.clear();
    }

    /**
     * Null once detachView has run.
     */
    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }

    void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    void removeDisposable(Disposable disposable) {
        // delete, not remove: the request is over, there is nothing left to dispose.
        mDisposables.delete(disposable);
    }
}
