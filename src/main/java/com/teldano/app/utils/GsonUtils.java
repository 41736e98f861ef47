/*
 * Creates one Gson on the first getGson call, registering the GsonNullPase adapters for int,
 * double and long in both boxed and primitive form. Later calls return that same instance.
 */
package com.teldano.app.utils;

import com.teldano.app.net.GsonNullPase;

public class GsonUtils {
    private static com.google.gson.Gson gson;

    public static com.google.gson.Gson getGson() {
        if (gson == null) {
            // Gson matches adapters by exact type, so int.class and Integer.class each need their
            // own registration.
            gson = new com.google.gson.GsonBuilder().registerTypeAdapter(Integer.class, new GsonNullPase.IntegerDefault0Adapter())
                    .registerTypeAdapter(int.class, new GsonNullPase.IntegerDefault0Adapter())
                    .registerTypeAdapter(Double.class, new GsonNullPase.DoubleDefault0Adapter())
                    .registerTypeAdapter(double.class, new GsonNullPase.DoubleDefault0Adapter())
                    .registerTypeAdapter(Long.class, new GsonNullPase.LongDefault0Adapter())
                    .registerTypeAdapter(long.class, new GsonNullPase.LongDefault0Adapter())
                    .create();
        }
        return gson;
    }
}
