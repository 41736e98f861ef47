/*
 * Fetches daily-practice data and the subject list for a classification through two Retrofit
 * service interfaces built against the same base address, and hands each result to the attached
 * view. Both requests pass through the shared scheduler transformer and a BaseObserver tied to the
 * view and this presenter, so only the success path is written here.
 */
package com.teldano.app.ui.home.education.question.daily;

import com.teldano.app.api.education.question.QuestionApi;
import com.teldano.app.api2.EducationApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.education.more.SubjectsBean;
import com.teldano.app.bean.education.question.DailyPracticeBean;
import com.teldano.app.net.NetWorks;

import java.util.List;

/**
 * 每日一练Presenter
 */

public class DailyPracticePresenter extends BasePresenter<DailyPracticeContract.DailyPracticeView> {

    //获取每日一练数据
    public void requestDailyPractice(String time, int classifyId, String token, int page, int history, String userId) {
        // A new service instance is built on every call, and nothing is cached between requests.
        QuestionApi api = NetWorks.configRetrofit(QuestionApi.class, "http://api.example/studyApp/");
        api.getDailyPractice(time, classifyId, token, page, history, userId)
                .compose(new SchedulerTransformer<DailyPracticeBean>())
                .subscribe(new BaseObserver<DailyPracticeBean>(getView(), this) {
                    @Override
                    public void onSuccess(DailyPracticeBean bean) {
                        // Runs only when BaseObserver reports success, and the whole bean goes to
                        // the view unchanged.
                        getView().showData(bean);
                    }
                });
    }


    //获取每日一练的学科分类
    public void requestSubjects(int classifyId){
        // Uses the second API interface, unlike the practice request above, but the same base
        // address.
        EducationApi api =  NetWorks.configRetrofit(EducationApi.class, "http://api.example/studyApp/");
        api.getClassifySubjects(classifyId)
                .compose(new SchedulerTransformer<List<SubjectsBean>>())
                .subscribe(new BaseObserver<List<SubjectsBean>>(getView(), this) {
                    @Override
                    public void onSuccess(List<SubjectsBean> list) {
                        // The list is passed to the view as received, with no filtering or
                        // sorting.
                        getView().showSubjectData(list);
                    }
                });
    }
}
