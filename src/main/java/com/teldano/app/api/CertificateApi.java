/*
 * Declares Retrofit endpoints for certificate records: listing by type and user, category trees,
 * insertion, update, deletion and detail lookup. Every method returns an RxJava Observable of
 * HttpResponseData around the parsed body, and Retrofit builds the implementation from these
 * annotations; the request is sent only when the Observable is subscribed. Paths have no leading
 * slash, so they resolve against the base URL of the Retrofit instance. Form-encoded methods send
 * their @Field values in the request body, while the three multipart methods put their metadata in
 * the URL query and send only the file as a body part.
 */
package com.teldano.app.api;

import com.teldano.app.bean.CertificateChildBean;
import com.teldano.app.bean.CertificateCompanyBean;
import com.teldano.app.bean.CertificateDetailsBean;
import com.teldano.app.bean.CertificatePersonalBean;
import com.teldano.app.bean.ManagerBean;
import com.teldano.app.net.HttpResponseData;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * insertCertificateBrief and insertCertificateWithFile post to the same path and differ in
 * parameters: the first sends date_qy_fzrq, and the second sends type_zy, type_zy_name and sex
 * instead. updateCertificateForm sends type_zy as a URL query parameter while all its other values
 * go in the form body. The two find methods without parameters fix pageNo=1 and pageSize=100 in
 * the path, so each call asks for the first page of size 100. Int parameters are primitives and
 * are always sent; Retrofit leaves a null String argument out of the request.
 */
public interface CertificateApi {

    /**
     * 根据证书类别和用户id查询所有个人证书
     */
    @FormUrlEncoded
    @POST("certificate/selectcertificatebytypeanduserid.action")
    Observable<HttpResponseData<List<ManagerBean>>> selectCertificatesByType(@Field("type") int type,
                                                                    @Field("user_id") int user_id,
                                                                    @Field("vage") String vage,
                                                                    @Field("page") int page,
                                                                    @Field("count") int count);

    /**
     * 企业证书数据
     */
    @POST("find.certificate.type.ancestor?pageNo=1&pageSize=100")
    Observable<HttpResponseData<CertificateCompanyBean>> findCompanyCertificateTypes();

    /**
     * 人员证书数据
     */
    @POST("find.personnel.type.ancestor?pageNo=1&pageSize=100")
    Observable<HttpResponseData<CertificatePersonalBean>> findPersonnelTypes();

    /**
     * 新增证书(企业品牌)
     */
    @Multipart
    @POST("certificate/insertcertificate.action")
    Observable<HttpResponseData<String>> insertCertificateBrief(@Query("user_id") int user_id,         //用户id
                                                       @Query("type") int type,               //证书类型
                                                       @Query("type_lb") int type_lb,         //证书种类一级
                                                       @Query("type_lb_name") String type_lb_name,//证书种类名称
                                                       @Query("name") String name,               //企业实际资质一级子分类名称
                                                       @Query("date_qy_fzrq") String date_qy_fzrq, //企业发证日期
                                                       @Query("date_yxq") String date_yxq,      //有效期至
                                                       @Query("date_txrq") String date_txrq,    //提醒日期
                                                       @Query("remark") String remark,              //备注
                                                       @Part MultipartBody.Part file);

    /**
     * 新增证书(人员资质)
     */
    @Multipart
    @POST("certificate/insertcertificate.action")
    Observable<HttpResponseData<String>> insertCertificateWithFile(@Query("user_id") int user_id,         //用户id
                                                          @Query("type") int type,                         //证书类型
                                                          @Query("type_lb") int type_lb,        //证书种类一级
                                                          @Query("type_lb_name") String type_lb_name,//证书种类名称
                                                          @Query("type_zy") int type_zy,            //证书种类二级
                                                          @Query("type_zy_name") String type_zy_name,  //证书种类名称
                                                          @Query("name") String name,                              //姓名
                                                          @Query("sex") int sex,                                   //性别
                                                          @Query("date_yxq") String date_yxq,          //有效期至
                                                          @Query("date_txrq") String date_txrq,      //提醒日期
                                                          @Query("remark") String remark,                              //备注
                                                          @Part MultipartBody.Part file);

    /**
     * 修改证书(人员资质)
     */
    @Multipart
    @POST("certificate/updatecertificate.action")
    Observable<HttpResponseData<String>> updateCertificateWithFile(@Query("id") int id,
                                                          @Query("user_id") int user_id,         //用户id
                                                          @Query("type") int type,                         //证书类型
                                                          @Query("type_lb") int type_lb,        //证书种类一级
                                                          @Query("type_lb_name") String type_lb_name,//证书种类名称
                                                          @Query("type_zy") int type_zy,            //证书种类二级
                                                          @Query("name") String name,                              //姓名
                                                          @Query("type_zy_name") String type_zy_name,  //证书种类名称
                                                          @Query("date_qy_fzrq") String date_qy_fzrq, //企业发证日期
                                                          @Query("date_yxq") String date_yxq,          //有效期至
                                                          @Query("date_txrq") String date_txrq,      //提醒日期
                                                          @Query("remark") String remark,                              //备注
                                                          @Query("sex") int sex,
                                                          @Part MultipartBody.Part file);

    /**
     * 修改证书(人员资质)
     */
    @FormUrlEncoded
    @POST("certificate/updatecertificate1.action")
    Observable<HttpResponseData<String>> updateCertificateForm(@Field("id") int id,//证书id
                                                      @Field("user_id") int user_id,         //用户id
                                                      @Field("type") int type,                         //证书类型
                                                      @Field("type_lb") int type_lb,        //证书种类一级
                                                      @Field("type_lb_name") String type_lb_name,//证书种类名称
                                                      @Query("type_zy") int type_zy,            //证书种类二级
                                                      @Field("name") String name,                              //姓名
                                                      @Field("type_zy_name") String type_zy_name,  //证书种类名称
                                                      @Field("date_qy_fzrq") String date_qy_fzrq, //企业发证日期
                                                      @Field("date_yxq") String date_yxq,          //有效期至
                                                      @Field("date_txrq") String date_txrq,      //提醒日期
                                                      @Field("remark") String remark,                              //备注
                                                      @Field("sex") int sex);                              //性别

    /**
     * 根据父id查找资质类型
     */
    @FormUrlEncoded
    @POST("find.typeEdifice.by.father.id")
    Observable<HttpResponseData<CertificateChildBean>> findChildTypes(@Field("fatherId") int fatherId);

    /**
     * 删除证书
     */
    @FormUrlEncoded
    @POST("certificate/deletecertificatebyid.action")
    Observable<HttpResponseData<String>> deleteCertificate(@Field("id") int id);

    /**
     * 获取证书详情列表
     */
    @FormUrlEncoded
    @POST("certificate/selectcertificatebyid.action")
    Observable<HttpResponseData<List<CertificateDetailsBean>>> getCertificateDetails(@Field("id") int id);
}
