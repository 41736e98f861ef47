/*
 * Declares the Retrofit endpoints behind the home screen: banners, recommendations, the province
 * and city lists, and two app version checks, each returned as an Observable of HttpResponseData.
 */
package com.teldano.app.api;

import com.teldano.app.bean.CityBean;
import com.teldano.app.bean.HomeBannerBean;
import com.teldano.app.bean.NewVersionBean;
import com.teldano.app.bean.ProvinceBean;
import com.teldano.app.bean.education.HomeTuiJianBean;
import com.teldano.app.net.HttpResponseData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeApi {

    /**
     * 查找广告居详情
     */
    @POST("banner/select.banner.all.sy")
    Observable<HttpResponseData<List<HomeBannerBean>>> getHomeBanners();

    /**
     * 查找首页推荐信息
     *
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST("home/tj.book")
    Observable<HttpResponseData<HomeTuiJianBean>> getHomeRecommendations(@Field("userId") int userId,
                                                                @Field("pageNo") int pageNo,
                                                                @Field("pageSize") int pageSize);

    /**
     * 根据省的ID查找市
     *
     * @param provinceid 省的id
     */
    @FormUrlEncoded
    @POST("find.by.citieList")
    Observable<HttpResponseData<CityBean>> getCitiesByProvince(@Field("provinceid") String provinceid);

    /**
     * 查找省级省级数据
     */
    @POST("find.by.provinceList")
    Observable<HttpResponseData<ProvinceBean>> getProvinces();

    /**
     * 检测App更新版本
     */
    @FormUrlEncoded
    @POST("UpdateVersionsController/selectupdateversionbytype.action")
    Observable<HttpResponseData<NewVersionBean>> getLatestVersion(@Field("type") String type);

    /**
     * 检测App是否送审
     */
    @FormUrlEncoded
    @POST("UpdateVersionsController/selectAPPbmisornot.action")
    Observable<HttpResponseData<String>> checkAppAudit(@Field("type") int type);
}
