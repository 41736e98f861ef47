/*
 * Plugs fastjson into Retrofit. Request objects are serialized to UTF-8 JSON bytes, and response
 * bodies are read as UTF-8 text and then parsed into whatever type Retrofit asks for. Both factory
 * methods return a converter for every type and ignore annotations. Retrofit uses the first
 * factory that accepts a type, so any factory registered after this one is never reached for
 * bodies.
 */
package com.teldano.app.net;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class FastJsonConverterFactory extends Converter.Factory {
    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new FastJsonResponseBodyConverter<>(type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new FastJsonRequestBodyConverter<>();
    }

    private class FastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        /**
         * Every request body is labelled as UTF-8 JSON, which matches the bytes that fastjson
         * writes.
         */
        private final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

        @Override
        public RequestBody convert(T value) throws IOException {
            return RequestBody.create(MEDIA_TYPE, JSON.toJSONBytes(value));
        }
    }

    private class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final Type type;

        public FastJsonResponseBodyConverter(Type type) {
            this.type = type;
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.P)
        public T convert(ResponseBody body) throws IOException {
            // The whole body is read into memory before parsing, so very large responses are held
            // as one string.
            BufferedSource source = Okio.buffer(body.source());
            String responseStr = source.readUtf8(); //响应body，读成String
            // Closing the buffered source also closes the underlying response stream, which
            // releases the connection.
            source.close();
            // The full generic Type is passed, so type arguments such as HttpResponseData<List<X>>
            // reach fastjson and nested results are built correctly.
            return JSON.parseObject(responseStr, type);
        }
    }
}
