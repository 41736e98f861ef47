/*
 * Fetches subject filters and paged course lists for MoreClassActivity through EducationApi. Each
 * method builds the service with NetWorks.configRetrofit, applies SchedulerTransformer, and
 * subscribes with a BaseObserver that is given both the view and this presenter. On success it
 * passes the result to the matching View2 method.
 */
package com.teldano.app.ui.home.education.more;

import com.teldano.app.api2.EducationApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.education.more.MoreClassBean;
import com.teldano.app.bean.education.more.SubjectsBean;
import com.teldano.app.net.NetWorks;

import java.util.List;

public class MoreClassPresenter extends BasePresenter<MoreClassContract.View2> {



    /**
     * kindsId is the classification id, and the result goes to showSubjectData unchanged.
     */
    public void loadSubjects(int kindsId) {

        NetWorks.configRetrofit(EducationApi.class, "http://api.example/studyApp/")
                .getClassifySubjects(kindsId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<List<SubjectsBean>>(getView(),this) {
                    @Override
                    public void onSuccess(List<SubjectsBean> userListBean) {
                        MoreClassPresenter.this.getView().showSubjectData(userListBean);
                    }
                });
    }


    /**
     * Arguments are passed to getBookList in the same order; classType carries the activity's type
     * filter.
     */
    public void loadClassList(int courseClassifyId, int courseSubId, String tj, int pageNo, int pageSize, String userId,String classType) {

        NetWorks.configRetrofit(EducationApi.class, "http://api.example/studyApp/")
                .getBookList(courseClassifyId, courseSubId, tj, pageNo, pageSize, userId,classType)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<MoreClassBean>(getView(),this) {
                    @Override
                    public void onSuccess(MoreClassBean userListBean) {
                        // Only the content list reaches the view, and the activity uses its own
                        // pageNo to decide whether to append or replace.
                        MoreClassPresenter.this.getView().showMoreData(userListBean.getContent());
                    }
                });
    }

}
