/*
 * Declares the question-bank and exam calls as a Retrofit interface; each method returns an
 * Observable of the HttpResponseData envelope and runs one request when subscribed. All methods
 * but getQuestionBank are form-encoded POSTs, and getQuestionBank is a GET whose two values go in
 * the URL query. Six methods take an @Url argument instead of a fixed path, so the caller passes
 * the endpoint at call time and one signature serves several endpoints with the same fields.
 * Several replies stay raw Strings. The paths collectQues/ques and collectQues/commit are each
 * declared twice, differing in result type or in the last field.
 */
package com.teldano.app.api.education.question;

import com.teldano.app.bean.education.question.DailyPracticeBean;
import com.teldano.app.bean.education.question.ExamCommitBean;
import com.teldano.app.bean.education.question.ExamDetailsBean;
import com.teldano.app.bean.education.question.ExamListBean;
import com.teldano.app.bean.education.question.QuestionBankBean;
import com.teldano.app.bean.education.question.RandomTestBean;
import com.teldano.app.bean.education.record.AnLiShouCangBean;
import com.teldano.app.bean.education.record.QuestionShouCangBean;
import com.teldano.app.bean.education.record.RecordBean;
import com.teldano.app.bean.education.record.WrongTopicBean;
import com.teldano.app.net.HttpResponseData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/*题库相关接口*/
public interface QuestionApi {

    /*每日一练*/
    @POST("randomExer/all")
    @FormUrlEncoded
    Observable<HttpResponseData<List<RandomTestBean>>> getRandomExercises(@Field("id") int id);

    /*考试列表*/
    @POST("exam/all")
    @FormUrlEncoded
    Observable<HttpResponseData<ExamListBean>> getExamList(@Field("type") int type,
                                                  @Field("classId") int classId,
                                                  @Field("subId") String subId,
                                                  @Field("userId") String userId,
                                                  @Field("pageNo") int pageNo,
                                                  @Field("pageSize") int pageSize);
    /*考试*/
    @POST("exam/content")
    @FormUrlEncoded
    Observable<HttpResponseData<String>> getPaperTest(@Field("id") int id,
                                             @Field("userId") String userId);

    /*取消收藏*/
    @POST("collectQues/cancle")
    @FormUrlEncoded
    Observable<HttpResponseData<Integer>> cancelCollectQuestion(@Field("quesId") int quesId,
                                               @Field("userId") String userId,
                                               @Field("type") int type,
                                               @Field("isAl") int isAl);
    /*通过URL提交拼接ID、userId*/
    @POST
    @FormUrlEncoded
    Observable<HttpResponseData<String>> getByUrlWithId(@Url String url,
                                            @Field("id") int id,
                                            @Field("userId") String userId);

    /*通过URL提交拼接ID、userId，带标记的Flag*/
    @POST
    @FormUrlEncoded
    Observable<HttpResponseData<Integer>> postUrlWithFlag(@Url String url,
                                                @Field("id") int id,
                                                @Field("userId") String userId,
                                                @Field("isAl") int isAl);

    /*每日一练二级页面*/
    @POST
    @FormUrlEncoded
    Observable<HttpResponseData<DailyPracticeBean>> getDailyPractice(@Url String url,
                                                            @Field("classId") int classId,
                                                            @Field("subId") String subId,
                                                            @Field("pageNo") int pageNo,
                                                            @Field("pageSize") int pageSize,
                                                            @Field("userId") String userId);

    /*提交考试*/
    @POST("exam/commit")
    @FormUrlEncoded
    Observable<HttpResponseData<ExamCommitBean>> commitExam(@Field("userId") String userId,
                                                   @Field("typeId") int typeId,
                                                   @Field("examName") String examName,
                                                   @Field("examId") int examId,
                                                   @Field("classifyId") int classifyId,
                                                   @Field("subId") String subId,
                                                   @Field("examDate") String examDate,
                                                   @Field("totalTime") String totalTime,
                                                   @Field("historyAnswer") String historyAnswer,
                                                   @Field("alMap") String alMap);
    /*答题记录*/
    @POST("answerHis/all")
    @FormUrlEncoded
    Observable<HttpResponseData<RecordBean>> getAnswerHistory(@Field("userId") String userId,
                                              @Field("classifyId") int classifyId,
                                              @Field("subId") String subId,
                                              @Field("isDone") int isDone,
                                              @Field("typeId") String typeId,
                                              @Field("pageNo") int pageNo,
                                              @Field("pageSize") int pageSize);

    /*收藏夹*/
    @POST("collectQues/ques")
    @FormUrlEncoded
    Observable<HttpResponseData<List<QuestionShouCangBean>>> getCollectedQuestions(@Field("userId") String userId,
                                                                        @Field("classId") int classId,
                                                                        @Field("subId") String subId,
                                                                        @Field("type") String type,
                                                                        @Field("quesType") int quesType);
    /*收藏试题*/
    @POST("collectQues/commit")
    @FormUrlEncoded
    Observable<HttpResponseData<String>> commitCollectQuestion(@Field("userId") String userId,
                                              @Field("classId") int classId,
                                              @Field("subId") String subId,
                                              @Field("examType") String examType,
                                              @Field("quesType") int quesType,
                                              @Field("userAnswer") String userAnswer);

    /*每日一练提交*/
    @POST("randomExer/commit")
    @FormUrlEncoded
    Observable<HttpResponseData<String>> commitRandomExer(@Field("ids") String ids,
                                                @Field("subId") int subId,
                                                @Field("examDate") String examDate,
                                                @Field("totalTime") String totalTime,
                                                @Field("userId") String userId);

    /*获取题库信息*/
    @GET("userCorrect/select.app.jgjy")
    Observable<HttpResponseData<QuestionBankBean>> getQuestionBank(@Query("user_Id") String user_Id,
                                                         @Query("type") String type);

    /*获取错题列表*/
    @POST
    @FormUrlEncoded
    Observable<HttpResponseData<List<WrongTopicBean>>> getWrongTopics(@Url String url,
                                                            @Field("userId") String userId,
                                                            @Field("classId") int classId,
                                                            @Field("subId") String subId,
                                                            @Field("type") String type);

    /*提交错题*/
    @POST("errorQues/commit")
    @FormUrlEncoded
    Observable<HttpResponseData<String>> commitErrorQues(@Field("userId") String userId,
                                                @Field("examId") String examId,
                                                @Field("classifyId") int classifyId,
                                                @Field("subId") String subId,
                                                @Field("examDate") String examDate,
                                                @Field("totalTime") String totalTime,
                                                @Field("historyAnswer") String historyAnswer);
    /*通过URL提交模拟测试*/
    @POST
    @FormUrlEncoded
    Observable<HttpResponseData<String>> commitExamWithUrl(@Url String url,
                                                  @Field("userId") String userId,
                                                  @Field("examName") String examName,
                                                  @Field("examId") int examId,
                                                  @Field("classifyId") int classifyId,
                                                  @Field("subId") int subId,
                                                  @Field("examDate") String examDate,
                                                  @Field("totalTime") String totalTime,
                                                  @Field("historyAnswer") String historyAnswer);

    /*模拟自测试题详情*/
    @POST("exam/one")
    @FormUrlEncoded
    Observable<HttpResponseData<ExamDetailsBean>> getExamDetails(@Field("id") int id);

    /*根据一级标记查询二级列表数量（无分页）*/
    @POST
    @FormUrlEncoded
    Observable<HttpResponseData<Integer>> getUrlCount(@Url String url,
                                             @Field("id") int id,
                                             @Field("userId") String userId);
    /*收藏夹*/
    @POST("collectQues/ques")
    @FormUrlEncoded
    Observable<HttpResponseData<List<AnLiShouCangBean>>> getAnLiCollected(
            @Field("userId") String userId,
            @Field("classId") int classId,
            @Field("subId") String subId,
            @Field("type") String type,
            @Field("quesType") int quesType);

    /**
     * Posts to the same collectQues/commit path as commitCollectQuestion with the same first five
     * fields, but the last field is alMap instead of userAnswer, so each request carries only one
     * of those two keys. Retrofit leaves a null alMap out of the form body, while the int classId
     * and quesType are always sent. getAnLiCollected likewise reuses the collectQues/ques request
     * of getCollectedQuestions but parses the reply into AnLiShouCangBean.
     */
    @POST("collectQues/commit")
    @FormUrlEncoded
    Observable<HttpResponseData<String>> commitCollectWithAlMap(@Field("userId") String userId,
                                            @Field("classId") int classId,
                                            @Field("subId") String subId,
                                            @Field("examType") String examType,
                                            @Field("quesType") int quesType,
                                            @Field("alMap") String alMap);

    /*获取做题记录详情*/
    @POST("answerHis/view")
    @FormUrlEncoded
    Observable<HttpResponseData<String>> viewAnswerHistory(@Field("id") int id);

    /*获取错题*/
    @POST("errorQues/ques")
    @FormUrlEncoded
    Observable<HttpResponseData<String>> getErrorQuestions(@Field("userId") String userId,
                                             @Field("classId") int classId,
                                             @Field("subId") String subId,
                                             @Field("type") String type,
                                             @Field("quesType") int quesType);

    /*重做答题记录*/
    @POST("answerHis/again")
    @FormUrlEncoded
    Observable<HttpResponseData<String>> againAnswerHistory(@Field("id") int id);
}
