package com.teldano.app.api.education.course;

import com.teldano.app.bean.education.my.AddOrderBean;
import com.teldano.app.bean.education.my.HaveBoughtCourse;
import com.teldano.app.bean.education.my.HaveSeeCourseBean;
import com.teldano.app.bean.education.my.MyOrderBean;
import com.teldano.app.bean.education.my.VideoCourseBean;
import com.teldano.app.bean.education.my.WxPayBean;
import com.teldano.app.net.HttpResponseData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/*教育中心 我的课程 相关接口*/
public interface MyCourseApi {

    /*删除订单*/
    @POST("order/del")
    @FormUrlEncoded
    Observable<HttpResponseData<Integer>> deleteOrder(@Field("id") int id);

    /*取消收藏*/
    @POST("book/cancelCollect")
    @FormUrlEncoded
    Observable<HttpResponseData<Integer>> cancelCollect(@Field("bookId") int bookId,
                                               @Field("userId") String userId);

    /*收藏夹*/
    @POST("book/collect.all")
    @FormUrlEncoded
    Observable<HttpResponseData<List<VideoCourseBean>>> getCollectedCourses(@Field("userId") String userId);

    /*已购页面*/
    @POST("book/gm.all")
    @FormUrlEncoded
    Observable<HttpResponseData<HaveBoughtCourse>> getBoughtCourses(@Field("userId") String userId,
                                                       @Field("pageNo") int pageNo,
                                                       @Field("pageSize") int pageSize);

    /*获取第三方支付的订单信息*/
    @POST("wx.pay/wxPay_learning.action")
    @FormUrlEncoded
    Observable<HttpResponseData<WxPayBean>> getWxPayParams(@Field("orderCode") String orderCode,
                                                @Field("userid") String userid);

    /*订单列表*/
    @POST("order/all")
    @FormUrlEncoded
    Observable<HttpResponseData<MyOrderBean>> getOrderList(@Field("orderType") String orderType,
                                                     @Field("orderUserId") String orderUserId,
                                                     @Field("payType") String payType,
                                                     @Field("orderState") int orderState,
                                                     @Field("pageNo") int pageNo,
                                                     @Field("pageSize") int pageSize);

    /*获取订单编号*/
    @POST("order/book")
    @FormUrlEncoded
    Observable<HttpResponseData<AddOrderBean>> createBookOrder(@Field("bookId") int bookId,
                                               @Field("userId") String userId);

    /*获取第三方支付的订单信息*/
    @POST("ali.pay/pd.zf")
    @FormUrlEncoded
    Observable<HttpResponseData<String>> getAliPayParams(@Field("orderCode") String orderCode);

    /*关于我的-我的-最近学习*/
    @POST("book/joinAll")
    @FormUrlEncoded
    Observable<HttpResponseData<HaveSeeCourseBean>> getWatchedCourses(@Field("userId") String userId,
                                                            @Field("pageNo") int pageNo,
                                                            @Field("pageSize") int pageSize);
    /*更改已到账状态*/
    @POST("ali.pay/insertuserbuylearning.action")
    @FormUrlEncoded
    Observable<HttpResponseData<String>> insertBuyLearning(@Field("orderCode") String orderCode,
                                               @Field("userid") String userid);
}
