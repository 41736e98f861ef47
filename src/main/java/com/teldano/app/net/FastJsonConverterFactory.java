package com.teldano.app.net;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ab;
import okhttp3.u;
import okhttp3.z;

import okio.e;
import okio.k;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * This factory never returns null for any type. Retrofit therefore uses it for every request and
 * response body and never reaches a later factory.
 */
public class FastJsonConverterFactory extends Converter.Factory {
    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ab, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new FastJsonResponseBodyConverter<>(type);
    }

    @Override
    public Converter<?, z> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new FastJsonRequestBodyConverter<>();
    }

    private class FastJsonRequestBodyConverter<T> implements Converter<T, z> {
        /**
         * Every request body gets this JSON media type with UTF-8, whatever the parameter type.
         */
        private final u MEDIA_TYPE = u.a("application/json; charset=UTF-8");

        @Override
        public z convert(T value) throws IOException {
            return z.create(MEDIA_TYPE, JSON.toJSONBytes(value));
        }
    }

    private class FastJsonResponseBodyConverter<T> implements Converter<ab, T> {
        private final Type type;

        public FastJsonResponseBodyConverter(Type type) {
            this.type = type;
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.P)
        public T convert(ab body) throws IOException {
            e source = k.a(body.source());
            String responseStr = source.o(); //响应body，读成String
            source.close();
            // The string is parsed into the exact Type Retrofit asked for, so generic wrappers
            // such as HttpResponseData<T> keep their type argument.
            return JSON.parseObject(responseStr, type);
        }
    }
}
