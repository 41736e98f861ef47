/*
 * Declares Retrofit endpoints for a company profile and its job postings; each method returns an
 * RxJava Observable that wraps the server's HttpResponseData envelope. Profile reads, job posts
 * and job edits are form-encoded POSTs. Profile saves are multipart, with every text field in the
 * URL query string and only the file in the body. Retrofit resolves each relative path against the
 * base URL set where the service is created.
 */
package com.teldano.app.api.company;

import com.teldano.app.bean.CompanyInfoDataBean;
import com.teldano.app.net.HttpResponseData;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface CompanyApiService {

    /**
     * Sends uid and username as form fields; the data comes back as a CompanyInfoDataBean.
     */
    @FormUrlEncoded
    @POST("add/add_message.action")
    Observable<HttpResponseData<CompanyInfoDataBean>> getCompanyInfo(@Field("uid") int uid, @Field("username") String username);

    @Multipart
    @POST("add/add_submitmessage.action")
    Observable<HttpResponseData<String>> updatecompany(@Query("id") int id, @Query("user_id") int user_id, @Query("username") String username, @Query("enterprise_name") String enterprise_name,
                                                       @Query("categoryid") String categoryid, @Query("contacts") String contacts, @Query("phone") String phone, @Query("address") String address,
                                                       @Query("certificate_type") String certificate_type, @Query("enterprise_introduce") String enterprise_introduce,
                                                       @Part MultipartBody.Part file);
    /**
     * This posts to the same action as the overload above but without an id, for when no existing
     * record is known.
     */
    @Multipart
    @POST("add/add_submitmessage.action")
    Observable<HttpResponseData<String>> updatecompany(@Query("user_id") int user_id, @Query("username") String username, @Query("enterprise_name") String enterprise_name,
                                                       @Query("categoryid") String categoryid, @Query("contacts") String contacts, @Query("phone") String phone, @Query("address") String address,
                                                       @Query("certificate_type") String certificate_type, @Query("enterprise_introduce") String enterprise_introduce,
                                                       @Part MultipartBody.Part file);
    /**
     * Creates a job posting from form fields; the enterprise, building and city identifiers are
     * sent as strings, and the user id as an int.
     */
    @FormUrlEncoded
    @POST("addjob/postjob.action")
    Observable<HttpResponseData<String>> publishJob(@Field("userid") int userid, @Field("username") String username, @Field("enterpriseid") String enterpriseid, @Field("edificeid") String edificeid,
                                                 @Field("edificename") String edificename, @Field("cityid") String cityid, @Field("work_describe") String work_describe);

    /**
     * Edits the job identified by id. Its field names differ from publishJob, for example
     * enterprise_id instead of enterpriseid.
     */
    @FormUrlEncoded
    @POST("my/edit_job.action")
    Observable<HttpResponseData<String>> updateRPublishJob(@Field("id") int id,@Field("enterprise_id") String enterprise_id, @Field("name") String name, @Field("position_id") String position_id, @Field("job_site") String job_site, @Field("work_describe") String work_describe);
}
