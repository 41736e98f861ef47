/*
 * Declares the Retrofit endpoints for login: checking a verification code and signing in through a
 * third-party account.
 */
package com.teldano.app.api;

import com.teldano.app.bean.login.UserBean;
import com.teldano.app.net.HttpResponseData;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * otherLogin sends its heading parameter under the form field name headimg, and verifyCode wraps a
 * Boolean result in HttpResponseData.
 */
public interface LoginApi {

    /**
     * 验证登录验证码
     */
    @FormUrlEncoded
    @POST("lg/verification.code.validation")
    Observable<HttpResponseData<Boolean>> verifyCode(@Field("iphone")String iphone, @Field("yzm")String yzm);

    /**
     * 第三方登录
     * @param uid 第三方登录id
     * @param othername 第三方登录用户名
     * @param heading 头像
     * @param type 第三方登录类型
     */
    @FormUrlEncoded
    @POST("lg/otherlogin.action")
    Observable<HttpResponseData<UserBean>> otherLogin(@Field("uid")String uid,
                          @Field("othername") String othername,
                          @Field("headimg") String heading,
                          @Field("type") String type);
}
