/*
 * Declares the Retrofit endpoints for resumes: a filtered and paged search, resume details,
 * similar-resume recommendations, and the two calls tied to viewing a resume, which record a view
 * and check membership records.
 */
package com.teldano.app.api;

import com.teldano.app.bean.CheckMealBean;
import com.teldano.app.bean.FindTalentBean;
import com.teldano.app.bean.TalentDetailsBean;
import com.teldano.app.bean.TalentTuiJianBean;
import com.teldano.app.net.HttpResponseData;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * All five methods are form-encoded POSTs returning an Observable of HttpResponseData.
 * findTalentResumes passes its three filters as Strings, so a null filter is left out of the body,
 * and pages with pageNo and pageSize. useMeal sends the resume id as jlId and returns a String
 * result.
 */
public interface TalentApi {

    /**
     * 查找简历
     */
    @FormUrlEncoded
    @POST("find.pushResume.list.by.pushResume")
    Observable<HttpResponseData<FindTalentBean>> findTalentResumes(
            @Field("position_type_id") String position_type_id,
            @Field("work_type") String work_type,
            @Field("workplace_number") String workplace_number,
            @Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize);

    /**
     * 根据简历ID查找简历详情
     *
     * @param id     简历id
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST("find.pushResume.details.by.id")
    Observable<HttpResponseData<TalentDetailsBean>> getTalentDetails(@Field("id") int id, @Field("userId") int userId);

    /**
     * 根据简历ID查找相似推荐
     */
    @FormUrlEncoded
    @POST("find.resume.recommendList.by.id")
    Observable<HttpResponseData<TalentTuiJianBean>> getTalentTuiJian(@Field("id") int id,
                                                                 @Field("pageNo") int pageNo,
                                                                 @Field("pageSize") int pageSize);

    /**
     * 新增浏览简历记录
     *
     * @param userId 用户ID
     * @param jlId   简历ID
     */
    @FormUrlEncoded
    @POST("tkTcsy/insert.tcjl")
    Observable<HttpResponseData<String>> useMeal(@Field("userId") int userId,
                                                   @Field("jlId") int jlId);

    /**
     * 查询会员记录
     *
     * @param userId 用户ID
     */
    @FormUrlEncoded
    @POST("tkGmRecord/select.gms")
    Observable<HttpResponseData<CheckMealBean>> checkMeal(@Field("userId") int userId);

}
