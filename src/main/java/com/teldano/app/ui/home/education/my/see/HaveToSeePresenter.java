/*
 * Fetches one page of watched courses for a user over the network and passes the parsed result to
 * the view's showData. Threading goes through SchedulerTransformer, and BaseObserver receives both
 * the view and this presenter.
 */
package com.teldano.app.ui.home.education.my.see;

import com.teldano.app.api.education.course.MyCourseApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.education.my.HaveSeeCourseBean;
import com.teldano.app.net.NetWorks;

public class HaveToSeePresenter extends BasePresenter<HaveToSeeContract.HaveToSeeView> {

    /**
     * rows is the page size and page counts from 1, as the activity sends them. Only a successful
     * reply reaches the view from here.
     */
    public void loadHaveSeeList(String userId, int page, int rows) {
        NetWorks.configRetrofit(MyCourseApi.class, "https://api.example/studyApp/")
                .getWatchedCourses(userId, page, rows).compose(new SchedulerTransformer<>()).subscribe(new BaseObserver<HaveSeeCourseBean>(getView(), this) {
            @Override
            public void onSuccess(HaveSeeCourseBean bean) {
                getView().showData(bean);
            }
        });
    }
}
