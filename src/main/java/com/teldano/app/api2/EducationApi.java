/*
 * Declares the course-catalog, video, comment, collection and login calls as a Retrofit interface,
 * each one a form-encoded POST that returns an Observable of the HttpResponseData envelope. Book,
 * video and comment ids are ints, while every user id is sent as a String. The two login methods
 * share one path and differ only in the invite-code field.
 */
package com.teldano.app.api2;

import com.teldano.app.bean.education.BookOne;
import com.teldano.app.bean.education.EducationCommentsBean;
import com.teldano.app.bean.education.EducationHomeDataBean;
import com.teldano.app.bean.education.JGLoginBean;
import com.teldano.app.bean.education.details.CheckResultBean;
import com.teldano.app.bean.education.details.ClassDetailsBean;
import com.teldano.app.bean.education.more.MoreClassBean;
import com.teldano.app.bean.education.more.SubjectsBean;
import com.teldano.app.net.HttpResponseData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface EducationApi {

    /**
     * Sends one classification id and parses the reply as a list of SubjectsBean.
     */
    @POST("classify/lower")
    @FormUrlEncoded
    Observable<HttpResponseData<List<SubjectsBean>>> getClassifySubjects(@Field("id") int id);

    /*获取分类课程列表*/
    @POST("book/hot")
    @FormUrlEncoded
    Observable<HttpResponseData<EducationHomeDataBean>> getHomeData(@Field("classId") int classId,
                                                               @Field("pageNo") int pageNo,
                                                               @Field("pageSize") int pageSize);

    /*检查课程是否允许播放*/
    @POST("video/allow.url")
    @FormUrlEncoded
    Observable<HttpResponseData<CheckResultBean>> checkVideoAllow(@Field("videoId") int videoId,
                                                      @Field("bookId") int bookId,
                                                      @Field("userId") String userId);

    /**
     * Pages through books with pageNo and pageSize, filtered by the two int classification keys.
     * tj and type are passed through as Strings, and Retrofit omits either one from the body when
     * it is null.
     */
    @POST("book/all")
    @FormUrlEncoded
    Observable<HttpResponseData<MoreClassBean>> getBookList(@Field("courseClassifyId") int courseClassifyId,
                                                        @Field("courseSubId") int courseSubId,
                                                        @Field("tj") String tj, @Field("pageNo") int pageNo,
                                                        @Field("pageSize") int pageSize,
                                                        @Field("userId") String userId,
                                                        @Field("type") String type);


    /**
     * Uses the same path and fields as MyCourseApi.cancelCollect, but here the payload is read as
     * a String rather than an Integer, so callers cannot swap the two methods.
     */
    @POST("book/cancelCollect")
    @FormUrlEncoded
    Observable<HttpResponseData<String>> cancelCollection(@Field("bookId") int bookId,
                                              @Field("userId") String userId);

    /**
     * Pagination here uses the keys page and count, not the pageNo and pageSize of getHomeData and
     * getBookList, and the comments are selected by the int kcId.
     */
    @POST("comments/select.comments.by.limit")
    @FormUrlEncoded
    Observable<HttpResponseData<EducationCommentsBean>> getComments(@Field("userId") String userId, @Field("page") int page,
                                                               @Field("count") int count,
                                                               @Field("kcId") int kcId);

    /**
     * The reply is parsed into the same nested ContentBean type that represents one comment inside
     * EducationCommentsBean, which addCommentReview also returns.
     */
    @POST("comments/add.one.comments")
    @FormUrlEncoded
    Observable<HttpResponseData<EducationCommentsBean.ObjectBean.ContentBean>> addComment(@Field("userId") String userId,
                                                                                     @Field("commentsContent") String commentsContent,
                                                                                     @Field("kcId") int kcId);

    /**
     * The Java parameter is named iphone but is sent under the key phone, and only the key reaches
     * the server.
     */
    @POST("user/wx.teldano.login.token")
    @FormUrlEncoded
    Observable<HttpResponseData<JGLoginBean>> wxLogin(@Field("unionId") String unionId,
                                               @Field("nickname") String nickname,
                                               @Field("phone") String iphone,
                                               @Field("headimg") String headimg);

    @POST("user/wx.teldano.login.token")
    @FormUrlEncoded
    Observable<HttpResponseData<JGLoginBean>> wxLoginWithInviteCode(@Field("unionId") String unionId,
                                                             @Field("nickname") String nickname,
                                                             @Field("phone") String iphone,
                                                             @Field("headimg") String headimg,
                                                             @Field("yqm") String yqm);

    /*给某一条评论点赞*/
    @POST("comments/add.comments.review")
    @FormUrlEncoded
    Observable<HttpResponseData<EducationCommentsBean.ObjectBean.ContentBean>> addCommentReview(@Field("commentsId") int commentsId);

    /**
     * Pairs with cancelCollection: it takes the same two fields and returns a String payload, but
     * uses a different path.
     */
    @POST("book/collect")
    @FormUrlEncoded
    Observable<HttpResponseData<String>> addCollection(@Field("bookId") int bookId,
                                        @Field("userId") String userId);

    /**
     * Takes the book id and the String user id and parses the reply into ClassDetailsBean.
     * checkVideoAllow is the separate call that takes a video id.
     */
    @POST("book/videoChapters")
    @FormUrlEncoded
    Observable<HttpResponseData<ClassDetailsBean>> getVideoChapters(@Field("bookId") int bookId,
                                                           @Field("userId") String userId);

    /*获取课程信息*/
    @POST("book/one")
    @FormUrlEncoded
    Observable<HttpResponseData<BookOne>> getBookDetails(@Field("id") int id,
                                             @Field("userId") String userId);

}
