/*
 * Declares Retrofit endpoints for VIP membership: listing plans, reading a user's VIP status,
 * listing purchase records, creating an order, paying for it and checking the payment result. Each
 * call returns an RxJava Observable that wraps HttpResponseData. buyJgVip and getJgPayResult both
 * take an orderCode, so an order has to exist before either is called.
 */
package com.teldano.app.api.vip;

import com.teldano.app.bean.vip.BuyVipBean;
import com.teldano.app.bean.vip.BuyVipListBean;
import com.teldano.app.bean.vip.JgVipOrder;
import com.teldano.app.bean.vip.VipListBean;
import com.teldano.app.net.HttpResponseData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {

    // 获取vip列表
    @POST("vipInfo/list")
    Observable<HttpResponseData<List<VipListBean>>> getVipList();

    // 获取当前会员vip等级
    @FormUrlEncoded
    @POST("userVip/vipInfo")
    Observable<HttpResponseData<BuyVipBean>> getJgVipStatus(@Field("userId") int userId);

    // 获取会员购买记录
    @FormUrlEncoded
    @POST("vipOrder/buyRecord")
    Observable<HttpResponseData<List<BuyVipListBean>>> getBuyVipListByPcUser(@Field("userId") String userId);

    // 创建订单
    @FormUrlEncoded
    @POST("vipOrder/add")
    Observable<HttpResponseData<JgVipOrder>> getJgOrderInfo(@Field("userId") String userId, @Field("vipId") String vipId);

    // 支付订单
    @FormUrlEncoded
    @POST
    Observable<HttpResponseData<String>> buyJgVip(@Url String url, @Field("userid") String userid, @Field("orderCode") String orderCode, @Field("type") int type);

    /**
     * Takes userId as an int, while getBuyVipListByPcUser and getJgOrderInfo take it as a String.
     */
    @FormUrlEncoded
    @POST("tkTaocan/get.vip1")
    Observable<HttpResponseData<BuyVipBean>> getJzmVipStatus(@Field("userId") int userId);
    /**
     * Sends only the order code as a form field; the result comes back as a String in data.
     */
    @FormUrlEncoded
    @POST("ali.pay/vip.pd.zf")
    Observable<HttpResponseData<String>> getJgPayResult(@Field("orderCode") String orderCode);
    /**
     * Returns the same record type as getBuyVipListByPcUser, but from another path and with an int userId.
     */
    @FormUrlEncoded
    @POST("tkGmRecord/select.gmvipjl.by.userid")
    Observable<HttpResponseData<List<BuyVipListBean>>> getBuyVipListByUser(@Field("userId")int userId);
}
