/*
 * Fetches a course's video chapters and checks whether a video may be played, then forwards each
 * successful reply unchanged to PlayView. Both methods build an EducationApi client for one base
 * address, apply SchedulerTransformer and subscribe a BaseObserver that holds the view and this
 * presenter. Only onSuccess is overridden in either request.
 */
package com.teldano.app.ui.home.education.details.play;

import com.teldano.app.api2.EducationApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.education.details.CheckResultBean;
import com.teldano.app.bean.education.details.ClassDetailsBean;
import com.teldano.app.net.NetWorks;

public class PlayPresenter extends BasePresenter<PlayContract.PlayView> {

    //课程明细信息数据
    public void loadClassDetails(int id, String userId) {
        // The course id and user id are passed to getVideoChapters as given, and the reply arrives
        // in showClassDetailsBean.
        EducationApi api = NetWorks.configRetrofit(EducationApi.class, "http://edu-api.example/app/");
        api.getVideoChapters(id, userId).compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<ClassDetailsBean>(getView(), this) {
                    @Override
                    public void onSuccess(ClassDetailsBean classDetailsBean) {
                        PlayPresenter.this.getView().showClassDetailsBean(classDetailsBean);
                    }
                });
    }

    //课程检查结果
    public void loadCheckResult(int schId, int coSchId, String userId) {
        EducationApi api = NetWorks.configRetrofit(EducationApi.class, "http://edu-api.example/app/");
        // The three arguments pass straight through to checkVideoAllow in the same order, and the
        // parsed reply goes to showCheckResult.
        api.checkVideoAllow(schId, coSchId, userId).compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<CheckResultBean>(getView(), this) {
                    @Override
                    public void onSuccess(CheckResultBean checkResultBean) {
                        PlayPresenter.this.getView().showCheckResult(checkResultBean);
                    }
                });
    }
}
