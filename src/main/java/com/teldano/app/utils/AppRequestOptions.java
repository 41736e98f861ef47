package com.teldano.app.utils;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.c;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Typed wrapper over the base options class. Each unnamed override forwards to a named method
 * here. Each named method calls the base through super and casts the result back, so chained calls
 * keep the AppRequestOptions type.
 */
public final class AppRequestOptions extends com.bumptech.glide.request.h implements Cloneable {
    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.a_2 a(@DrawableRes int resourceId) {
        // Overloads resolve by argument type: a(5) sets a placeholder id, b(5) a fallback id,
        // b(0.5f) a size multiplier, and b(true) only-retrieve-from-cache.
        return placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.a_2 a(@NonNull Priority priority) {
        return priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.a_2 a(@NonNull c signature) {
        return signature(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.a_2 a(@NonNull com.bumptech.glide.load.d option, @NonNull Object value) {
        return set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.a_2 a(@NonNull com.bumptech.glide.load.engine.h diskCacheStrategy) {
        return diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.a_2 a(@NonNull com.bumptech.glide.load.h transformation) {
        return transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.a_2 a(@NonNull DownsampleStrategy downsampleStrategy) {
        return downsample(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.a_2 a(@NonNull Class resourceClass) {
        return resourceClass(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.a_2 a(boolean skip) {
        return skipMemoryCache(skip);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.a_2 b(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.a_2 b(@DrawableRes int resourceId) {
        return fallback(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.a_2 b(@NonNull com.bumptech.glide.request.a_2 options) {
        return apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.a_2 b(boolean onlyRetrieveFromCache) {
        return onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.request.a_2 c() {
        return copy();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.a_2 c(int width, int height) {
        return override(width, height);
    }

    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        // Goes through copy(), not Object.clone(). copy() declares no checked exceptions, so
        // CloneNotSupportedException is never raised from here.
        return copy();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.a_2 f() {
        return dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.a_2 g() {
        return withAnimation();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.a_2 h() {
        return withTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.a_2 i() {
        return withPlaceholder();
    }

    @Override
    @NonNull
    public com.bumptech.glide.request.a_2 j() {
        return withFallback();
    }

    @Override
    @NonNull
    public com.bumptech.glide.request.a_2 k() {
        return withErrorHandling();
    }

    @CheckResult

    @NonNull
    public AppRequestOptions sizeMultiplier(@FloatRange(from = 0,to = 1) float sizeMultiplier) {
        // The super prefix is required. An unqualified b(sizeMultiplier) would dispatch to this
        // class's override, which calls back here and recurses until the stack overflows.
        return (AppRequestOptions) super.b(sizeMultiplier);
    }

    @CheckResult

    @NonNull
    public AppRequestOptions skipMemoryCache(boolean skip) {
        // Each cast throws ClassCastException if the base call returns an object that is not an
        // AppRequestOptions.
        return (AppRequestOptions) super.a(skip);
    }

    @CheckResult

    @NonNull
    public AppRequestOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.h diskCacheStrategy) {
        return (AppRequestOptions) super.a(diskCacheStrategy);
    }

    @CheckResult

    @NonNull
    public AppRequestOptions priority(@NonNull Priority priority) {
        return (AppRequestOptions) super.a(priority);
    }

    @CheckResult

    @NonNull
    public AppRequestOptions placeholder(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.a(resourceId);
    }

    @CheckResult

    @NonNull
    public AppRequestOptions fallback(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.b(resourceId);
    }

    @CheckResult

    @NonNull
    public AppRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (AppRequestOptions) super.b(onlyRetrieveFromCache);
    }

    @CheckResult

    @NonNull
    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.c(width, height);
    }

    @CheckResult

    @NonNull
    public AppRequestOptions signature(@NonNull c signature) {
        return (AppRequestOptions) super.a(signature);
    }

    @CheckResult
    public AppRequestOptions copy() {
        // This is the one copy path; both c() and clone() route here.
        return (AppRequestOptions) super.c();
    }

    @CheckResult

    @NonNull
    public <Y> AppRequestOptions set(@NonNull com.bumptech.glide.load.d<Y> option, @NonNull Y value) {
        // The type parameter ties value to the option's type. The unnamed a(d, Object) override
        // calls this with raw types, so that check is skipped on that route.
        return (AppRequestOptions) super.a(option, value);
    }

    @CheckResult

    @NonNull
    public AppRequestOptions resourceClass(@NonNull Class<?> resourceClass) {
        return (AppRequestOptions) super.a(resourceClass);
    }

    @CheckResult

    @NonNull
    public AppRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.a(downsampleStrategy);
    }

    @CheckResult

    @NonNull
    public AppRequestOptions dontTransform() {
        return (AppRequestOptions) super.f();
    }

    @CheckResult

    @NonNull
    public AppRequestOptions withAnimation() {
        return (AppRequestOptions) super.g();
    }

    @CheckResult

    @NonNull
    public AppRequestOptions withTransform() {
        return (AppRequestOptions) super.h();
    }

    @CheckResult

    @NonNull
    public AppRequestOptions withPlaceholder() {
        return (AppRequestOptions) super.i();
    }

    @CheckResult

    @NonNull
    public AppRequestOptions transform(@NonNull com.bumptech.glide.load.h<Bitmap> transformation) {
        // Only Bitmap transformations are accepted here. The unnamed a(h) override still forwards
        // any transformation through an unchecked raw call.
        return (AppRequestOptions) super.a(transformation);
    }

    @CheckResult

    @NonNull
    public AppRequestOptions apply(@NonNull com.bumptech.glide.request.a_2<?> options) {
        return (AppRequestOptions) super.b(options);
    }

    @NonNull
    public AppRequestOptions withFallback() {
        return (AppRequestOptions) super.j();
    }

    @NonNull
    public AppRequestOptions withErrorHandling() {
        return (AppRequestOptions) super.k();
    }
}
