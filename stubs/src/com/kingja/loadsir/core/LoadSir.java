// Stand-in for LoadSir (not served): holds the status callbacks and wraps views so they can show them.
package com.kingja.loadsir.core;

import android.support.annotation.NonNull;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private final List<Callback> callbacks;

    private LoadSir(Builder builder) {
        this.callbacks = builder.callbacks;
    }

    public LoadService register(@NonNull Object target) {
        return register(target, null);
    }

    /**
     * Puts a LoadLayout in the target view's place in its parent, with the target inside it.
     */
    public LoadService register(@NonNull Object target, Callback.OnReloadListener onReloadListener) {
        return new LoadService(target, onReloadListener, callbacks);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(@NonNull Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
