package com.teldano.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.e_2;
import com.bumptech.glide.load.resource.d.c;

import java.io.File;

/**
 * Request manager whose builders are AppRequestBuilder instances. The as and load methods cast
 * base results and throw ClassCastException if the base returns another builder class.
 */
public class AppRequestManager extends com.bumptech.glide.i {
    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h a(@Nullable File file) {
        return loadFile(file);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h a(@NonNull Class resourceClass) {
        return as(resourceClass);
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
        return load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h a(@Nullable String string) {
        return load(string);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h f() {
        return asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h g() {
        return asGif();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h h() {
        return asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h i() {
        return asFile();
    }

    /**
     * Options that are not already AppRequestOptions are wrapped in AppRequestOptions before being set.
     */
    @Override
    protected void a(@NonNull com.bumptech.glide.request.h requestOptions) {
        // Options that are already typed pass through as the same object. Anything else is
        // replaced by a new instance built with apply, so the base never receives another options
        // class.
        if (requestOptions instanceof AppRequestOptions) {
            super.a(requestOptions);
        } else {
            super.a(new AppRequestOptions().apply(requestOptions));
        }
    }

    @CheckResult

    @NonNull
    public <ResourceType> AppRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Builds directly rather than through the base, so every builder from this manager starts
        // as an AppRequestBuilder that holds this manager.
        return new AppRequestBuilder<>(a, this, resourceClass, b);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.f();
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<c> asGif() {
        return (AppRequestBuilder<c>) super.g();
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.h();
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<Drawable> load(@Nullable String string) {
        // load(null) compiles to this String overload, which is more specific than load(Object). A
        // bare a(null) is ambiguous across the File, Integer, String, Object and Class overloads.
        return (AppRequestBuilder<Drawable>) super.a(string);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<Drawable> loadFile(@Nullable File file) {
        return (AppRequestBuilder<Drawable>) super.a(file);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<Drawable> loadResourceId(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // Accepts drawable or raw ids, and null is allowed; the result is typed Drawable either
        // way.
        return (AppRequestBuilder<Drawable>) super.a(resourceId);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<Drawable> load(@Nullable Object model) {
        return (AppRequestBuilder<Drawable>) super.a(model);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<File> asFile() {
        return (AppRequestBuilder<File>) super.i();
    }

    public AppRequestManager(@NonNull e_2 glide, @NonNull com.bumptech.glide.manager.h lifecycle, @NonNull com.bumptech.glide.manager.m treeNode,
            @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
