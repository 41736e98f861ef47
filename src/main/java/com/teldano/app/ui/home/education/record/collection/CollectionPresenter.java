/*
 * Fetches subjects and the saved or wrong question list over Retrofit, and hands each successful
 * result to the attached view through the contract callbacks. Each call builds its service through
 * NetWorks, applies the shared scheduler transformer, and subscribes a BaseObserver that is given
 * both the view and this presenter.
 */
package com.teldano.app.ui.home.education.record.collection;

import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.api.education.question.QuestionApi;
import com.teldano.app.api2.EducationApi;
import com.teldano.app.bean.education.more.SubjectsBean;
import com.teldano.app.bean.education.record.WrongTopicBean;
import com.teldano.app.net.NetWorks;

import java.util.List;

public class CollectionPresenter extends BasePresenter<CollectionContract.CollectionView> {

    /**
     * 获取模块的科目
     *
     * @param kindsId 获取科目
     */
    public void loadSubjects(int kindsId) {
        // Only the success path is handled here, and the subject list reaches showSubjectData
        // unchanged.
        NetWorks.configRetrofit(EducationApi.class, "http://edu-api.example/studyApp/")
                .getClassifySubjects(kindsId)
                .compose(new SchedulerTransformer<List<SubjectsBean>>())
                .subscribe(new BaseObserver<List<SubjectsBean>>(getView(), this) {
                    @Override
                    public void onSuccess(List<SubjectsBean> data) {
                        getView().showSubjectData(data);
                    }
                });
    }

    /**
     * 获取收藏或错题列表，接口地址由 url 指定
     */
    public void loadWrongTopics(String url, String userId, int classId, String subId, String type) {
        // All five arguments pass straight to getWrongTopics, so the caller decides the endpoint
        // and the subject and type filters, and the result goes to showData.
        NetWorks.configRetrofit(QuestionApi.class, "http://edu-api.example/studyApp/")
                .getWrongTopics(url,userId, classId, subId,type)
                .compose(new SchedulerTransformer<List<WrongTopicBean>>())
                .subscribe(new BaseObserver<List<WrongTopicBean>>(getView(), this) {
                    @Override
                    public void onSuccess(List<WrongTopicBean> data) {
                        getView().showData(data);
                    }
                });
    }
}
