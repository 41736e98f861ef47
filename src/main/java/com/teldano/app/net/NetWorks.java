/*
 * Builds Retrofit service proxies that share one OkHttp setup: an optional host-rewrite
 * interceptor, then one that sets the JSON content type and adds the stored token and userId
 * headers, then one that logs request and response bodies, with a five-second connect timeout.
 * Each configRetrofit call builds a fresh client and Retrofit, keeps the Retrofit in a static
 * field, and returns a proxy for the given interface using RxJava2 call adapters and FastJson
 * conversion. Two further interceptor factories adjust cache control, one for offline reads and
 * one for cacheable responses.
 */
package com.teldano.app.net;

import android.text.TextUtils;
import android.util.Log;

import com.teldano.app.app.MyApp;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.SharedPrefsManager;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class NetWorks {

    /**
     * Every configRetrofit call overwrites this field; proxies returned earlier stay bound to the
     * Retrofit that created them.
     */
    private static Retrofit mRetrofit;

    /**
     * In seconds, and applied only to the connect timeout; read and write timeouts keep the OkHttp
     * defaults.
     */
    private static final int DEFAULT_TIMEOUT = 5;

    public static final String BASE_URL = "http://api.example/api/";
    private NetWorks() {
    }

    public static <T> T configRetrofit(Class<T> service) {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(configClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .build();
        return mRetrofit.create(service);
    }

    /**
     * Works like the one-argument form but uses baseUrl; Retrofit rejects a base URL whose path
     * does not end with a slash.
     */
    public static <T> T configRetrofit(Class<T> service, String baseUrl) {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(configClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .build();
        return mRetrofit.create(service);
    }




    /**
     * The extra interceptor is added as a network interceptor, so it runs after the application
     * interceptors and sees the request as it is actually sent.
     */
    public static <T> T configRetrofit(Class<T> service, Interceptor interceptor) {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(configClient(interceptor))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .build();
        return mRetrofit.create(service);
    }


    private static OkHttpClient configClient() {
        return getOkHttpClient().build();

    }

    public static OkHttpClient configClient(Interceptor interceptor) {
        return getOkHttpClient().addNetworkInterceptor(interceptor).build();

    }


    /**
     * Returns the builder unbuilt so callers can add more before build(). Application interceptors
     * run in the order they are added, so any host rewrite happens before the headers are set and
     * before logging.
     */
    public static OkHttpClient.Builder getOkHttpClient() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Interceptor mInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder requestBuilder = request.newBuilder();
                // header() replaces any Content-Type already on the request, while the addHeader
                // calls below append.
                requestBuilder.header("Content-Type", "application/json; charset=utf-8");
                // Both values are read from preferences on every request, so a newly stored token
                // or user id applies to the next call without rebuilding the client. The empty
                // default means the header is left out.
                String token = SharedPrefsManager.getInstance().getStringIn("teldaNo", "token", "");
                String PCUserId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
                Log.e("AA", "intercept: token present : " + !TextUtils.isEmpty(token));
                if (!TextUtils.isEmpty(token)) {
                    requestBuilder.addHeader("token", token);
                }

                if (!TextUtils.isEmpty(PCUserId)) {
                    requestBuilder.addHeader("userId", PCUserId);
                }
                request = requestBuilder.build();
                return chain.proceed(request);
            }
        };

        Interceptor httpLoggingInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                Log.e("请求体：", request.toString());
                RequestBody requestBody = request.body();
                if (requestBody != null) {
                    // The body is copied into a separate buffer only for logging; the request
                    // passed on is unchanged.
                    Buffer requestBuffer = new Buffer();
                    requestBody.writeTo(requestBuffer);
                    Charset charset = Charset.forName("UTF-8");
                    Log.e("请求参数", requestBuffer.readString(charset));
                }

                Response response = chain.proceed(request);//这里获取请求返回的数据

                ResponseBody responseBody = response.body();
                BufferedSource source = responseBody.source();
                // Buffer the entire body.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                String bodyString;
                Charset charset = Charset.forName("UTF-8");

                // Reading a clone leaves the original buffer unread, so the converter downstream
                // still gets the whole body; reading the buffer directly would drain it.
                bodyString = buffer.clone().readString(charset);
                Log.e("响应体", "\n" + bodyString + "\n");


                return response;
            }
        };


        // 系统属性 teldano.server（如 http://127.0.0.1:8080）把每个请求的 scheme、host、port 换成该地址，路径与参数不变
        String server = System.getProperty("teldano.server");
        if (!TextUtils.isEmpty(server)) {
            // The value is parsed once, when the builder is made; HttpUrl.get throws if the
            // property is not a valid http or https URL.
            HttpUrl target = HttpUrl.get(server);
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                    .scheme(target.scheme()).host(target.host()).port(target.port()).build()).build()));
        }
        builder.addInterceptor(mInterceptor);
        builder.addInterceptor(httpLoggingInterceptor);
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        return builder;

    }


    /**
     * With no network, the request may be answered only from cache and accepts entries up to
     * 60*60*24*28 = 2,419,200 seconds (28 days) stale. With a network, the request passes through
     * untouched.
     */
    private static Interceptor getReadInterceptor() {
        return chain -> {
            Request request = chain.request();
            if (!CommonUtils.isNetworkAvailable(MyApp.appContext)) {
                //无网络就加载本地缓存
                CacheControl cacheControl = new CacheControl.Builder()
                        .onlyIfCached()//仅仅缓存
                        .maxStale(60 * 60 * 24 * 28, TimeUnit.SECONDS)//缓存有效时间，单位：s 过期后无法使用
                        .build();
                request = request.newBuilder().cacheControl(cacheControl).build();
            }
            return chain.proceed(request);
        };
    }

    /**
     * 云端响应头拦截器，用来配置缓存策略
     */
    private static Interceptor getWriteInterceptor() {
        return chain -> {

            Response originalResponse = chain.proceed(chain.request());
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, max-age=" + 30)
                    .build();
        };
    }
}
