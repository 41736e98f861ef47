package com.teldano.app.utils;

import com.teldano.app.net.GsonNullPase;

public class GsonUtils {
    private static com.google.gson.e gson;

    public static com.google.gson.e getGson() {
        // Built once on the first call and then reused. Each adapter is registered for both the
        // boxed class and its primitive, so int and Integer fields parse alike.
        if (gson == null) {
            gson = new com.google.gson.f().a(Integer.class, new GsonNullPase.IntegerDefault0Adapter())
                    .a(int.class, new GsonNullPase.IntegerDefault0Adapter())
                    .a(Double.class, new GsonNullPase.DoubleDefault0Adapter())
                    .a(double.class, new GsonNullPase.DoubleDefault0Adapter())
                    .a(Long.class, new GsonNullPase.LongDefault0Adapter())
                    .a(long.class, new GsonNullPase.LongDefault0Adapter())
                    .a();
        }
        return gson;
    }
}
