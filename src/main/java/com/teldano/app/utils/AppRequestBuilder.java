package com.teldano.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Priority;
import com.bumptech.glide.e_2;
import com.bumptech.glide.load.c;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;

/**
 * Typed builder over the base request builder. Unnamed overrides forward to named methods, and
 * named methods call the base through super and cast to AppRequestBuilder<TranscodeType>. The type
 * argument is unchecked, so a wrong TranscodeType only fails where the result is used.
 */
public class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.h implements Cloneable {
    @Override
    @CheckResult
    public com.bumptech.glide.h a() {
        return copy();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h a(float sizeMultiplier) {
        // Overloads split by argument type. a(0.5f) becomes a thumbnail, while a(1) binds to
        // a(int) and sets a placeholder id. b(0.5f) sets a size multiplier instead.
        return thumbnail(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h a(@NonNull com.bumptech.glide.j transitionOptions) {
        return transition(transitionOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h a(@NonNull com.bumptech.glide.request.a_2 options) {
        // Both a(a_2) and b(a_2) end in apply, which always calls the base a.
        return apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h a(@Nullable com.bumptech.glide.request.g requestListener) {
        return listener(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h a(@Nullable File file) {
        // Because of the File, Integer, String, Object and Class overloads, a bare a(null) does
        // not compile; cast the null to pick one.
        return loadFile(file);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h a(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return loadResourceId(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h a(@Nullable Object model) {
        return loadAny(model);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h a(@Nullable String string) {
        return loadString(string);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.a_2 a(@DrawableRes int resourceId) {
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
    protected com.bumptech.glide.h b() {
        // Because this is protected, only subclasses and this package reach the download-only
        // builder through b().
        return getDownloadOnlyRequest();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h b(@Nullable com.bumptech.glide.request.g requestListener) {
        // a(g) routes to listener and b(g) routes to addListener. Swapping these pairs changes
        // which base method receives the listener.
        return addListener(requestListener);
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
        // Goes through copy(), which declares no checked exceptions, so CloneNotSupportedException
        // is never raised here.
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

    AppRequestBuilder(@NonNull e_2 glide, @NonNull com.bumptech.glide.i requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        // This constructor is package-private, so builders are created from this package, as
        // AppRequestManager.as does.
        super(glide, requestManager, transcodeClass, context);
    }

    AppRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull com.bumptech.glide.h other) {
        // Starts a builder of another transcode class from this one; getDownloadOnlyRequest uses
        // it to switch to File.
        super(transcodeClass, other);
    }

    /**
     * Builds a File request from this one with the library's download-only options applied.
     */
    @CheckResult
    @NonNull
    protected AppRequestBuilder<File> getDownloadOnlyRequest() {
        // The diamond infers File from File.class, and apply keeps the AppRequestBuilder<File>
        // type for the return.
        return new AppRequestBuilder<>(File.class, this).apply(a_5);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0,to = 1) float sizeMultiplier) {
        // The super prefix is required. An unqualified b(sizeMultiplier) would reach this class's
        // override, which calls back here without end.
        return (AppRequestBuilder<TranscodeType>) super.b(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        return (AppRequestBuilder<TranscodeType>) super.a(skip);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.h diskCacheStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.a(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.a(priority);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.a(resourceId);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> fallback(@DrawableRes int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.b(resourceId);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (AppRequestBuilder<TranscodeType>) super.b(onlyRetrieveFromCache);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> override(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.c(width, height);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> signature(@NonNull c signature) {
        return (AppRequestBuilder<TranscodeType>) super.a(signature);
    }

    @CheckResult
    public AppRequestBuilder<TranscodeType> copy() {
        // This is the one copy path for the builder; a(), c() and clone() all route here.
        return (AppRequestBuilder<TranscodeType>) super.a();
    }

    @CheckResult
    @NonNull
    public <Y> AppRequestBuilder<TranscodeType> set(@NonNull com.bumptech.glide.load.d<Y> option, @NonNull Y value) {
        // The unnamed a(d, Object) override reaches this through raw types, so the option and
        // value types are not checked on that route.
        return (AppRequestBuilder<TranscodeType>) super.a(option, value);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> resourceClass(@NonNull Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.a(resourceClass);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.a(downsampleStrategy);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> dontTransform() {
        return (AppRequestBuilder<TranscodeType>) super.f();
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> withAnimation() {
        return (AppRequestBuilder<TranscodeType>) super.g();
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> withTransform() {
        return (AppRequestBuilder<TranscodeType>) super.h();
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> withPlaceholder() {
        return (AppRequestBuilder<TranscodeType>) super.i();
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> transform(@NonNull com.bumptech.glide.load.h<Bitmap> transformation) {
        // Only Bitmap transformations are accepted here, but the unnamed a(h) override forwards
        // any transformation unchecked.
        return (AppRequestBuilder<TranscodeType>) super.a(transformation);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> apply(@NonNull com.bumptech.glide.request.a_2<?> options) {
        return (AppRequestBuilder<TranscodeType>) super.a(options);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> transition(@NonNull com.bumptech.glide.j<?, ? super TranscodeType> transitionOptions) {
        // The wildcard accepts transition options for TranscodeType or any supertype of it.
        return (AppRequestBuilder<TranscodeType>) super.a(transitionOptions);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> listener(
            @Nullable com.bumptech.glide.request.g<TranscodeType> requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.a(requestListener);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> addListener(
            @Nullable com.bumptech.glide.request.g<TranscodeType> requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.b(requestListener);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> loadAny(@Nullable Object model) {
        return (AppRequestBuilder<TranscodeType>) super.a(model);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> loadString(@Nullable String string) {
        return (AppRequestBuilder<TranscodeType>) super.a(string);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> loadFile(@Nullable   File file) {
        return (AppRequestBuilder<TranscodeType>) super.a(file);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> loadResourceId(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // resourceId is a boxed Integer, so null is allowed. It may be a drawable or a raw
        // resource id.
        return (AppRequestBuilder<TranscodeType>) super.a(resourceId);
    }


}
