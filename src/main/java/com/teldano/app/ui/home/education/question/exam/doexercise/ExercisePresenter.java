/*
 * Issues the exam network requests for ExerciseView. Each method builds a QuestionApi client
 * against the shared base URL, applies SchedulerTransformer to the call and subscribes with a
 * BaseObserver that passes the response body to the current view. fetchResult and fetchStatus both
 * deliver a plain string through showResult, so the callback alone does not show which request
 * answered. commitExam delivers an ExamCommitBean through showCommitResult. Failures are left to
 * BaseObserver, which receives both the view and this presenter.
 */
package com.teldano.app.ui.home.education.question.exam.doexercise;

import com.teldano.app.api.education.question.QuestionApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.education.question.ExamCommitBean;
import com.teldano.app.net.NetWorks;

public class ExercisePresenter extends BasePresenter<ExerciseContract.ExerciseView> {
  /**
   * Base address that configRetrofit uses for all three requests in this class.
   */
  private static final String URL = "http://api.study.example/studyApp/";

  public void fetchResult(int id, String userId) {
    NetWorks.configRetrofit(QuestionApi.class, URL)
        .getPaperTest(id, userId)
        .compose(new SchedulerTransformer<>())
        .subscribe(new BaseObserver<String>(getView(), this) {
          @Override
          public void onSuccess(String bean) {
            ExercisePresenter.this.getView().showResult(bean);
          }
        });
  }

  /**
   * The ten arguments are passed unchanged and in the same order to QuestionApi.commitExam.
   */
  public void commitExam(String userId, int kindsId, String sj, int total, int realSecond, String answer1, String answer2, String answer3, String answer4, String answer5) {
    NetWorks.configRetrofit(QuestionApi.class, URL)
        .commitExam(userId, kindsId, sj, total, realSecond, answer1, answer2, answer3, answer4, answer5)
        .compose(new SchedulerTransformer<>())
        .subscribe(new BaseObserver<ExamCommitBean>(getView(), this) {
          @Override
          public void onSuccess(ExamCommitBean examCommitBean) {
            ExercisePresenter.this.getView().showCommitResult(examCommitBean);
          }
        });
  }

  public void fetchStatus(int id) {
    NetWorks.configRetrofit(QuestionApi.class, URL)
            .viewAnswerHistory(id)
            .compose(new SchedulerTransformer<>())
            .subscribe(new BaseObserver<String>(getView(), this) {
              @Override
              public void onSuccess(String bean) {
                ExercisePresenter.this.getView().showResult(bean);
              }
            });
  }
}
