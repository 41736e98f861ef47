/*
 * Fetches one page of bought courses for a user and passes the parsed result to the attached view.
 * Each call builds an API client for the course service, applies the shared scheduler transformer,
 * and subscribes with a BaseObserver that is given both the view and this presenter. Only the
 * success path is handled here; every other outcome is left to BaseObserver.
 */
package com.teldano.app.ui.home.education.my.bought;

import com.teldano.app.api.education.course.MyCourseApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.education.my.HaveBoughtCourse;
import com.teldano.app.net.NetWorks;
import com.teldano.app.ui.home.education.my.bought.BoughtCourseContract.BoughtCourseView;

public class BoughtCoursePresenter extends BasePresenter<BoughtCourseView> {
    public void loadBoughtCourses(String userId, int page, int pageSize) {
        NetWorks.configRetrofit(MyCourseApi.class, "http://edu-api.example/studyApp/").getBoughtCourses(userId, page, pageSize)
                .compose(new SchedulerTransformer<HaveBoughtCourse>())
                .subscribe(new BaseObserver<HaveBoughtCourse>(getView(), this) {
                    @Override
                    public void onSuccess(HaveBoughtCourse listHttpResponse) {
                        getView().showBoughtCourse(listHttpResponse);
                    }
                });
    }
}
