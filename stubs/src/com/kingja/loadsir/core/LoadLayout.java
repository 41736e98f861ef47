// Stand-in for LoadSir (not served): the frame that holds a registered view and the status page shown over it.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    private final Context context;
    private final Callback.OnReloadListener onReloadListener;
    private View successView;
    private Class<? extends Callback> curCallback;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    void setupSuccessLayout(View view) {
        successView = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Each registered view gets its own instance of the callback's class, as the real library
     * gives each a copy.
     */
    void addCallback(Callback callback) {
        Callback copy;
        try {
            copy = callback.getClass().newInstance();
        } catch (Exception e) {
            // When the class has no public no-argument constructor, the given instance itself is
            // shared by every view registered with it.
            copy = callback;
        }
        callbacks.put(callback.getClass(), copy.setCallback(context, onReloadListener));
    }

    public void showSuccess() {
        showCallback(null);
    }

    /**
     * @param status a registered callback class, or null for the registered view itself
     */
    public void showCallback(final Class<? extends Callback> status) {
        if (status != null && !callbacks.containsKey(status)) {
            throw new IllegalArgumentException(String.format("The Callback (%s) is nonexistent.", status.getSimpleName()));
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showCallbackView(status);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showCallbackView(status);
                }
            });
        }
    }

    public Class<? extends Callback> getCurrentCallback() {
        return curCallback;
    }

    private void showCallbackView(Class<? extends Callback> status) {
        if (status == curCallback) {
            return;
        }
        if (curCallback != null) {
            Callback previous = callbacks.get(curCallback);
            removeView(previous.getRootView());
            previous.onDetach();
        }
        curCallback = status;
        if (status == null) {
            successView.setVisibility(VISIBLE);
            return;
        }
        Callback callback = callbacks.get(status);
        successView.setVisibility(callback.getSuccessVisible() ? VISIBLE : INVISIBLE);
        View rootView = callback.getRootView();
        addView(rootView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        callback.onAttach(context, rootView);
    }
}
