/*
 * Fetches data for the record screen: loadSubjects requests the subjects of a category, and
 * loadAnswerHistory requests one page of answer history. Each call builds its service through
 * NetWorks, applies SchedulerTransformer and subscribes with a BaseObserver tied to the view and
 * to this presenter. Only the success path is written here, and it forwards the result to the
 * view.
 */
package com.teldano.app.ui.home.education.record;

import com.teldano.app.api.education.question.QuestionApi;
import com.teldano.app.api2.EducationApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.education.more.SubjectsBean;
import com.teldano.app.bean.education.record.RecordBean;
import com.teldano.app.net.NetWorks;

import java.util.List;

public class RecordPresenter extends BasePresenter<RecordContract.RecordView>{
    public void loadSubjects(int classifyId){
        NetWorks.configRetrofit(EducationApi.class,"http://api.example/studyApp/").getClassifySubjects(classifyId)
                .compose(new SchedulerTransformer<List<SubjectsBean>>())
                .subscribe(new BaseObserver<List<SubjectsBean>>(getView(), this) {
                    @Override
                    public void onSuccess(List<SubjectsBean> subjectsBeans) {
                        getView().showSubjectData(subjectsBeans);
                    }
                });
    }
    /**
     * Arguments go to getAnswerHistory in the same order, and only the response's content list
     * reaches showAnswerHis, so the view receives one page of records.
     */
    public void loadAnswerHistory(String userId , int kinds, String classifyId, int kindsId, String etId, int pageNum, int pageCount){
        NetWorks.configRetrofit(QuestionApi.class,"http://api.example/studyApp/").getAnswerHistory(userId,kinds,classifyId,kindsId,etId,pageNum,pageCount)
                .compose(new SchedulerTransformer<RecordBean>())
                .subscribe(new BaseObserver<RecordBean>(getView(), this) {
                    @Override
                    public void onSuccess(RecordBean recordBeans) {
                        getView().showAnswerHis(recordBeans.getContent());
                    }
                });
    }
}
