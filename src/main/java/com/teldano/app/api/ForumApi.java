package com.teldano.app.api;

import com.teldano.app.bean.CommentsListBean;
import com.teldano.app.bean.CountBean;
import com.teldano.app.bean.InteractiveBean;
import com.teldano.app.bean.InteractiveDetailsBean;
import com.teldano.app.net.HttpResponseData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Paging here goes by startnum and endnum, but the documented meaning of endnum differs: a record
 * count for getForumList and an end item for the detail and comment calls. Nothing here converts
 * between the two, so each caller must pass what its endpoint expects. The reply and comment calls
 * send their text under the field name commen, and it is the Field name, not the Java parameter
 * name, that goes out in the request. Every call is a form-encoded POST, so int ids such as
 * forum_id and reply_user_id are always sent, and a null title, content or commen is left out of
 * the form.
 */
public interface ForumApi {
    /**
     * 查询论坛列表
     *
     * @param lb       版块类别
     * @param startnum 记录的开始数
     * @param endnum   记录的条数
     */
    @FormUrlEncoded
    @POST("Forums/selectForumlimitbyid.action")
    Observable<HttpResponseData<List<InteractiveBean>>> getForumList(@Field("lb") String lb,
                                                            @Field("startnum") int startnum,
                                                            @Field("endnum") int endnum);

    /**
     * 新增论坛提问
     *
     * @param user_id  用户id
     * @param title    帖子标题
     * @param content  提问内容（描述）
     * @param category 帖子所属类别
     */
    @FormUrlEncoded
    @POST("Forums/insertforum.action")
    Observable<HttpResponseData<String>> insertForum(@Field("user_id") int user_id,
                                            @Field("title") String title,
                                            @Field("content") String content,
                                            @Field("category") int category);

    /**
     * 论坛评论/回复
     *
     * @param comments_id   要回复的评论的id
     * @param user_id       当前用户id
     * @param commen        回复内容
     * @param reply_user_id 被回复用户的id
     */
    @FormUrlEncoded
    @POST("Forums/insertforumcommentsreply.action")
    Observable<HttpResponseData<String>> insertForumReply(@Field("comments_id") int comments_id,
                                                 @Field("user_id") int user_id,
                                                 @Field("commen") String commen,
                                                 @Field("reply_user_id") int reply_user_id);

    /**
     * 论坛评论
     *
     * @param forum_id 论坛的id
     * @param user_id  当前用户id
     * @param commen   回复内容
     */
    @FormUrlEncoded
    @POST("Forums/insertforumcomment.action")
    Observable<HttpResponseData<String>> insertForumComment(@Field("forum_id") int forum_id,
                                                   @Field("user_id") int user_id,
                                                   @Field("commen") String commen);

    /**
     * 根据论坛id查看论坛详情
     *
     * @param id       论坛的id
     * @param userid   当前用户id
     * @param startnum 开始的数字，翻页用
     * @param endnum   结束的条目
     */
    @FormUrlEncoded
    @POST("Forums/selectForumbyid.action")
    Observable<HttpResponseData<InteractiveDetailsBean>> getForumDetails(@Field("id") int id,
                                                                @Field("userid") int userid,
                                                                @Field("startnum") int startnum,
                                                                @Field("endnum") int endnum);


    /**
     * 论坛详情的评论分页接口
     *
     * @param id       论坛id
     * @param startnum 开始条目
     * @param endnum   结束条目
     */
    @FormUrlEncoded
    @POST("Forums/selectForumCommentsReplybyid.action")
    Observable<HttpResponseData<CommentsListBean>> getForumComments(@Field("id") int id,
                                                           @Field("startnum") int startnum,
                                                           @Field("endnum") int endnum);


    /**
     * 查询帖子点赞 评论 浏览个数
     *
     * @param id 帖子id
     */
    @FormUrlEncoded
    @POST("Forums/selectforumliuandping.action")
    Observable<HttpResponseData<CountBean>> getForumLikeCount(@Field("id") int id);
}
