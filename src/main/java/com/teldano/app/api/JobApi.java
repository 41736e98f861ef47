/*
 * Declares the Retrofit endpoints for job postings: the home category list, a filtered and paged
 * job list, and the details of one posting for a given user.
 */
package com.teldano.app.api;

import com.teldano.app.bean.FindJobBean;
import com.teldano.app.bean.HomeJobCatBean;
import com.teldano.app.bean.JobDetailsBean;
import com.teldano.app.net.HttpResponseData;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every method is form-encoded. findJobList pages with startPage and endPage rather than pageNo
 * and pageSize and also sends the hot field. Its cityid and position_id go as Strings, so a null
 * filter is left out of the body.
 */
public interface JobApi {

    //首页职位分类
    @FormUrlEncoded
    @POST("home/getcategory.action")
    Observable<HttpResponseData<HomeJobCatBean>> getHomeCategories(@Field("edificeid") String edificeid);

    /**
     * 查找招聘列表
     *
     * @param cityid      城市id
     * @param position_id 职位类型id
     * @param startPage   从第几个开始
     * @param endPage     结束时的条目
     */
    @FormUrlEncoded
    @POST("home/getjoblist.action")
    Observable<HttpResponseData<FindJobBean>> findJobList(@Field("cityid") String cityid,
                                                 @Field("position_id") String position_id,
                                                 @Field("startPage") int startPage,
                                                 @Field("endPage") int endPage,
                                                 @Field("hot") int hot);

    /**
     * 根据招聘信息的id查找具体招聘信息的详情
     *
     * @param jobid  招聘信息的id
     * @param userid 用户的id
     */
    @FormUrlEncoded
    @POST("home/invitationAsDetail.action")
    Observable<HttpResponseData<JobDetailsBean>> getJobDetails(@Field("jobid") int jobid,
                                                      @Field("userid") int userid);
}
