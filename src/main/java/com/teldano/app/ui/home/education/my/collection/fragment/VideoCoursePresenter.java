/*
 * Wraps two calls to the course service for the favorites screen: loading the user's collected
 * courses and cancelling one collection. Each call builds an API client, applies the scheduler
 * transformer, and subscribes with a BaseObserver bound to the view and this presenter. Only the
 * successful payload is passed to the view; every other outcome is left to BaseObserver.
 */
package com.teldano.app.ui.home.education.my.collection.fragment;

import com.teldano.app.api.education.course.MyCourseApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.education.my.VideoCourseBean;
import com.teldano.app.net.NetWorks;
import com.teldano.app.ui.home.education.my.collection.fragment.VideoCourseContract.VideoCourseView;

import java.util.List;

public class VideoCoursePresenter extends BasePresenter<VideoCourseView> {
    /**
     * The whole list comes back in one response, with no page arguments.
     */
    public void loadCollection(String userId) {
        NetWorks.configRetrofit(MyCourseApi.class, "http://edu-api.example/studyApp/").getCollectedCourses(userId)
                .compose(new SchedulerTransformer<List<VideoCourseBean>>())
                .subscribe(new BaseObserver<List<VideoCourseBean>>(getView(), this) {
                    @Override
                    public void onSuccess(List<VideoCourseBean> listHttpResponse) {
                        getView().showCollectionData(listHttpResponse);
                    }
                });
    }

    /**
     * Arguments are passed to cancelCollect as course id first and user id second.
     */
    public void deleteCollection(int courseId, String userId) {
        NetWorks.configRetrofit(MyCourseApi.class, "http://edu-api.example/studyApp/").cancelCollect(courseId, userId)
                .compose(new SchedulerTransformer<Integer>())
                .subscribe(new BaseObserver<Integer>(getView(), VideoCoursePresenter.this) {
                    @Override
                    public void onSuccess(Integer listHttpResponse) {
                        // The Integer payload is passed on as is; the fragment removes its row
                        // without reading it.
                        getView().showDeleteResult(listHttpResponse);
                    }
                });
    }
}
