/*
 * Declares the account, membership purchase, phone binding, license and forum calls as a Retrofit
 * interface, so each method maps to one HTTP POST and returns an RxJava Observable that emits the
 * HttpResponseData envelope wrapping the parsed body. Most methods are form-encoded, sending each
 * @Field as a key in the request body. The two multipart upload methods instead put their ids in
 * the URL query via @Query and the image in a body part. The Retrofit instance that creates this
 * interface supplies the base URL, the body converter and the RxJava call adapter, and a request
 * is sent only when the returned Observable is subscribed.
 */
package com.teldano.app.api;

import com.teldano.app.bean.EnterpriseReleaseJobBean;
import com.teldano.app.bean.FindTalentBean;
import com.teldano.app.bean.InteractiveBean;
import com.teldano.app.bean.LicenseBean;
import com.teldano.app.bean.MealBean;
import com.teldano.app.bean.PhotoBean;
import com.teldano.app.bean.UserInfoBean;
import com.teldano.app.bean.VipInfo;
import com.teldano.app.bean.WxVipBean;
import com.teldano.app.bean.education.InvitationVipBean;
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

/*用户相关接口*/
public interface UserApi {

    /**
     * 获取套餐列表
     */
    @POST("tkTaocan/get.taocan")
    Observable<HttpResponseData<List<MealBean>>> getMealList();

    /**
     * 获取当前用户信息
     */
    @FormUrlEncoded
    @POST("my/userdetail.action")
    Observable<HttpResponseData<UserInfoBean>> getUserDetail(@Field("userid") int userid,
                                                  @Field("username") String username);

    /**
     * 获取企业用户发布的招聘信息
     */
    @FormUrlEncoded
    @POST("my/enterpriseIsReleasejob.action")
    Observable<HttpResponseData<EnterpriseReleaseJobBean>> getEnterpriseReleaseJobs(@Field("userid") int userid,
            @Field("username") String username, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 更换绑定的手机号
     */
    @FormUrlEncoded
    @POST("my/other_iphone.action")
    Observable<HttpResponseData<String>> bindOtherIphone(@Field("userid") int userid, @Field("iphone") String iphone,
            @Field("yzm") String yzm);

    /**
     * 编辑用户基础信息
     */
    @FormUrlEncoded
    @POST("my/editusermessage.action")
    Observable<HttpResponseData<String>> editUserMessage(@Field("userid") int userid, @Field("name") String name,
            @Field("nickname") String nickname, @Field("sex") int sex);

    /**
     * 根据用户id和手机号修改手机号
     */
    @FormUrlEncoded
    @POST("my/saveiphone.action")
    Observable<HttpResponseData<String>> saveIphone(@Field("userid") int userid, @Field("iphone") String iphone,
            @Field("oldiphone") String oldiphone, @Field("yzm") String yzm);

    /**
     * 编辑用户头像
     */
    @Multipart
    @POST("my/edituserimage.action")
    Observable<HttpResponseData<PhotoBean>> editUserImage(@Query("userid") int userid,
            @Query("username") String username, @Part MultipartBody.Part file);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("lg/getcode.action")
    Observable<HttpResponseData<String>> getVerifyCode(@Field("iphone") String phone,
            @Field("state") String state);

    /**
     * 创建营业执照
     *
     * @param fileName     照片文件
     * @param user_id      用户id
     * @param status       营业执照认证标志
     * @param company_name 营业执照名称
     */
    @Multipart
    @POST("create.license")
    Observable<HttpResponseData<String>> createLicense(@Part MultipartBody.Part fileName,
            @Query("user_id") int user_id,
            @Query("status") int status,
            @Query("company_name") String company_name);

    /**
     * 根据用户id获取推送的人才列表
     *
     * @param user_id 用户id
     */
    @FormUrlEncoded
    @POST("find.pushResume.list.by.pushResume")
    Observable<HttpResponseData<FindTalentBean>> getPushResumeList(@Field("user_id") int user_id);

    @FormUrlEncoded
    @POST("buyvip/zfb.insert.gmvip")
    Observable<HttpResponseData<String>> buyVipAli(@Field("userid") int userid,
            @Field("tcId") int tcId);

    /**
     * Takes the same fields as buyVipAli under a different path, and the reply is parsed into
     * WxVipBean instead of a String.
     */
    @FormUrlEncoded
    @POST("buyvip/wx.insert.gm.vip")
    Observable<HttpResponseData<WxVipBean>> buyVipWx(@Field("userid") int userid, @Field("tcId") int tcId);

    /**
     * 绑定手机号
     *
     * @param userid 用户id
     * @param iphone 手机号码
     * @param yzm    验证码
     */
    @FormUrlEncoded
    @POST("my/editIphoneFirst.action")
    Observable<HttpResponseData<String>> bindPhoneNum(@Field("userid") int userid, @Field("iphone") String iphone,
            @Field("yzm") String yzm);

    /**
     * Unlike most calls here, the user id is sent as a String under the camel-case key userId
     * rather than as an int under userid, so callers must pass the id as text. The invite code
     * comes back as a plain String.
     */
    @FormUrlEncoded
    @POST("user/select.yqm.by.userId")
    Observable<HttpResponseData<String>> getInviteCode(@Field("userId") String userId);

    /**
     * 删除招聘信息
     */
    @FormUrlEncoded
    @POST("my/delete_job.action")
    Observable<HttpResponseData<String>> deleteJob(@Field("jobid") int jobid);

    /*会员套餐部分*/
    @FormUrlEncoded
    @POST("buytc/wx.insert.gmtc")
    Observable<HttpResponseData<WxVipBean>> buyMealWx(@Field("userid") int userid,
            @Field("tcId") int tcId, @Field("type") int type);

    /**
     * Mirrors buyVipAli under the buytc path with an extra int type field, which is always sent
     * because a primitive cannot be null. buyMealWx above takes the same three fields but returns
     * WxVipBean.
     */
    @FormUrlEncoded
    @POST("buytc/zfb.insert.gmtc")
    Observable<HttpResponseData<String>> buyMealAli(
            @Field("userid") int userid, @Field("tcId") int tcId, @Field("type") int type);

    /**
     * 删除论坛
     */
    @FormUrlEncoded
    @POST("Forums/deleteforumandcollandrepbyid.action")
    Observable<HttpResponseData<String>> deleteForum(@Field("id") int forumId);

    /**
     * 获取我的互动
     */
    @FormUrlEncoded
    @POST("Forums/selectforumsfabubyuseridandlimit.action")
    Observable<HttpResponseData<List<InteractiveBean>>> getInteractiveList(@Field("userid") int userid,
                       @Field("startnum") int startnum, @Field("endnum") int endnum);

    /**
     * 获取VIP信息
     */
    @FormUrlEncoded
    @POST("tkTaocan/get.vip")
    Observable<HttpResponseData<VipInfo>> checkVip(@Field("userId") int userId);

    /**
     * Like getInviteCode, this takes the user id as a String under the key userId, and the reply
     * is parsed into InvitationVipBean.
     */
    @FormUrlEncoded
    @POST("userYqUser/select.user.yquser.by.userid")
    Observable<HttpResponseData<InvitationVipBean>> getInvitationVip(@Field("userId") String userId);

    /**
     * The records come back as an unparsed String inside the envelope, so any structure in them
     * must be decoded by the caller.
     */
    @FormUrlEncoded
    @POST("tkGmRecord/select.gmjl.by.userid")
    Observable<HttpResponseData<String>> getRechargeRecord(@Field("userId") int userId);

    /**
     * This lookup sends the user as the form field userId, whereas createLicense sends user_id as
     * a URL query parameter. Like create.license, the path has no directory prefix.
     */
    @FormUrlEncoded
    @POST("find.license.bu.user.id")
    Observable<HttpResponseData<LicenseBean>> getLicenseByUserId(@Field("userId") int userId);
}
