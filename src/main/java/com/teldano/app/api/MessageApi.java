/*
 * Declares the Retrofit endpoints for a user's messages: a paged list filtered by status, and
 * fetching one message while changing its read status.
 */
package com.teldano.app.api;

import com.teldano.app.bean.MessageBean;
import com.teldano.app.bean.MessageWebBean;
import com.teldano.app.net.HttpResponseData;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The recommendMessage parameter is sent under the form field recommend_message. markMessageRead
 * posts isRead as an int and gets back a MessageWebBean rather than a plain status string.
 */
public interface MessageApi {

    /**
     * 查询个人消息
     * @param userId 用户ID
     * @param pageNo 查询的页码
     * @param pageSize 查询的条目数量
     * @param recommendMessage 消息的状态
     */
    @FormUrlEncoded
    @POST("find.recommendMessage.by")
    Observable<HttpResponseData<MessageBean>> getRecommendedMessages(@Field("userId") int userId,
                                                            @Field("pageNo") int pageNo,
                                                            @Field("pageSize") int pageSize,
                                                            @Field("recommend_message") String recommendMessage);

    /**
     * 查询个人消息的具体信息，并改变未读状态
     * @param id 消息的Id
     * @param userId 用户的id
     * @param isRead 消息的已读状态
     */
    @FormUrlEncoded
    @POST("find.recommendMessage.and.change.status")
    Observable<HttpResponseData<MessageWebBean>> markMessageRead(@Field("id") int id,
                                                        @Field("userId") int userId,
                                                        @Field("isRead") int isRead);

}
