/*
 * Default options object for AppRequestManager, which wraps any plain RequestOptions it receives
 * in this type. A modifying call changes this object and returns it. After autoClone, it instead
 * changes and returns a clone, and after lock alone it throws IllegalStateException. After either
 * of those calls, code must keep using the returned value.
 */
package com.teldano.app.utils;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Typed wrapper over the base options class. Each method calls the base through super and casts
 * the result back, so chained calls keep the AppRequestOptions type.
 */
public final class AppRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
    @Override
    @CheckResult

    @NonNull
    public AppRequestOptions sizeMultiplier(@FloatRange(from = 0,to = 1) float sizeMultiplier) {
        // The super prefix is required. An unqualified sizeMultiplier(sizeMultiplier) would
        // dispatch to this override, which calls back here and recurses until the stack overflows.
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * With true, loads fail when neither cache holds the result.
     */
    @Override
    @CheckResult

    @NonNull
    public AppRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (AppRequestOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * Chooses which of the source data and the decoded resources are written to disk.
     */
    @Override
    @CheckResult

    @NonNull
    public AppRequestOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    /**
     * Sets where this load is placed among other pending loads.
     */
    @Override
    @CheckResult

    @NonNull
    public AppRequestOptions priority(@NonNull Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    /**
     * Resource shown in the target until the load ends.
     */
    @Override
    @CheckResult

    @NonNull
    public AppRequestOptions placeholder(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.placeholder(resourceId);
    }

    /**
     * Resource shown if the load fails.
     */
    @Override
    @CheckResult

    @NonNull
    public AppRequestOptions error(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.error(resourceId);
    }

    /**
     * With true, the memory cache is neither read nor written; disk caching is unaffected.
     */
    @Override
    @CheckResult

    @NonNull
    public AppRequestOptions skipMemoryCache(boolean skip) {
        return (AppRequestOptions) super.skipMemoryCache(skip);
    }

    /**
     * Fixed decode size in pixels: override(200, 100) requests 200 by 100 instead of the target's
     * size.
     */
    @Override
    @CheckResult

    @NonNull
    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    /**
     * Part of the cache key, so results cached under one key are not reused under another.
     */
    @Override
    @CheckResult

    @NonNull
    public AppRequestOptions signature(@NonNull Key signature) {
        return (AppRequestOptions) super.signature(signature);
    }

    @Override
    @CheckResult
    public AppRequestOptions clone() {
        // This is the one copy path. The base clone() declares no checked exceptions, so
        // CloneNotSupportedException is never raised from here.
        return (AppRequestOptions) super.clone();
    }

    @Override
    @CheckResult

    @NonNull
    public <Y> AppRequestOptions set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
        // The type parameter ties value to the option's type.
        return (AppRequestOptions) super.set(option, value);
    }

    /**
     * Resource class the data is decoded into.
     */
    @Override
    @CheckResult

    @NonNull
    public AppRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    /**
     * Scaling rule applied while decoding large images.
     */
    @Override
    @CheckResult

    @NonNull
    public AppRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }

    /**
     * Skipped, not failed, for resource types that lack a center-crop transformation.
     */
    @Override
    @CheckResult

    @NonNull
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    /**
     * Fails for resource types that lack a center-crop transformation.
     */
    @Override
    @CheckResult

    @NonNull
    public AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    /**
     * Skipped for resource types that lack a fit-center transformation.
     */
    @Override
    @CheckResult

    @NonNull
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult

    @NonNull
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult

    @NonNull
    public AppRequestOptions transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        // Only Bitmap transformations are accepted here.
        return (AppRequestOptions) super.transform(transformation);
    }

    /**
     * Copies the settings that options has set onto this object; settings it leaves unset keep
     * their current values.
     */
    @Override
    @CheckResult

    @NonNull
    public AppRequestOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (AppRequestOptions) super.apply(options);
    }

    /**
     * Freezes this instance, for example a shared default. clone() gives a copy that is unlocked
     * and can be changed.
     */
    @Override
    @NonNull
    public AppRequestOptions lock() {
        return (AppRequestOptions) super.lock();
    }

    /**
     * This also locks the instance. Each later modifying call leaves this instance as it was and
     * returns a modified copy, so chaining on the return value still works.
     */
    @Override
    @NonNull
    public AppRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }
}
