/*
 * Declares Retrofit endpoints for a user's resume: fetching it by user, saving personal details,
 * the description, the name and the job intention, uploading a portrait, and paging territory
 * types. Each returns an RxJava Observable of the HttpResponseData envelope. The save and upload
 * calls expect only a String in data.
 */
package com.teldano.app.api.resume;

import com.teldano.app.bean.FaBuResumeBean;
import com.teldano.app.bean.JobIntentionBean;
import com.teldano.app.bean.TerritoryBean;
import com.teldano.app.net.HttpResponseData;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * submitDescribe posts to this same path but sends a different set of fields.
     */
    @FormUrlEncoded
    @POST("update.resume")
    Observable<HttpResponseData<String>> saveResumeInfo(@Field("id") int id, @Field("name") String name, @Field("sex") int sex, @Field("worked") String worked, @Field("birthday") String birthday, @Field("phone") String phone, @Field("degree") String degree);

    /**
     * The image is sent as a multipart part, while the resume id goes in the query string.
     */
    @Multipart
    @POST("update.resume.pictureFile.portrait")
    Observable<HttpResponseData<String>> uploadPortrait(@Part MultipartBody.Part file,@Query("id") int id);

    /**
     * Only position_type_id is sent as an int; the other intention fields, including both salary
     * bounds, are strings.
     */
    @FormUrlEncoded
    @POST("update.jobIntension")
    Observable<HttpResponseData<String>> saveJobIntention(@Field("id") int id, @Field("work_type") String work_type, @Field("workplace_number") String workplace_number, @Field("position_territory_ids") String position_territory_ids, @Field("position_type_id") int position_type_id, @Field("want_salary_start") String want_salary_start, @Field("want_salary_end") String want_salary_end);

    /**
     * Same path as saveResumeInfo, but only id and self_evaluate are sent.
     */
    @FormUrlEncoded
    @POST("update.resume")
    Observable<HttpResponseData<String>> submitDescribe(@Field("id") int id, @Field("self_evaluate") String self_evaluate);

    @FormUrlEncoded
    @POST("update.resume.save")
    Observable<HttpResponseData<String>> saveResumeName(@Field("resume_name") String resume_name, @Field("id") int id);

    /**
     * Looks the resume up by the user's id, sent under the field name userId, whereas the update
     * calls identify the resume by its own id.
     */
    @FormUrlEncoded
    @POST("find.resume.by.user_id")
    Observable<HttpResponseData<FaBuResumeBean>> getResume(@Field("userId") int userId);
    /**
     * pageNo and pageSize are sent as form fields to page through the territory list.
     */
    @FormUrlEncoded
    @POST("find.tender.type.ancestor")
    Observable<HttpResponseData<TerritoryBean>> getTerritoryList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);
    @FormUrlEncoded
    @POST("find.jobIntension.by.id")
    Observable<HttpResponseData<JobIntentionBean>> getJobIntention(@Field("id") int id);
}
