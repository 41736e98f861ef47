/*
 * Sends the three requests the directory screen needs. Each builds a Retrofit service with
 * NetWorks.configRetrofit, applies SchedulerTransformer, and subscribes a BaseObserver holding the
 * view and this presenter. onSuccess passes the bean unchanged to the matching view method. The
 * details and access-check requests use the study app base URL, and the version check uses
 * HomeApi's default configuration.
 */
package com.teldano.app.ui.home.education.details.directory;

import com.teldano.app.api.HomeApi;
import com.teldano.app.api2.EducationApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.NewVersionBean;
import com.teldano.app.bean.education.details.CheckResultBean;
import com.teldano.app.bean.education.details.ClassDetailsBean;
import com.teldano.app.net.NetWorks;

public class DirectoryPresenter extends BasePresenter<DirectoryContract.DirectoryView> {

    //课程详情目录
    public void loadClassDetails(int id, String uid) {
        // Requests the chapter list for a book and user; the view handles a null bean and fills
        // the directory.
        NetWorks.configRetrofit(EducationApi.class, "http://app-api.example/studyApp/").getVideoChapters(id, uid)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<ClassDetailsBean>(getView(), this) {
                    @Override
                    public void onSuccess(ClassDetailsBean classDetailsBean) {
                        DirectoryPresenter.this.getView().showClassDetailsBean(classDetailsBean);
                    }
                });
    }

    //检查是否允许查看此视频，状态5为bookId不匹配
    public void loadCheckResult(int videoId, int bookId, String uid) {
        // The bean's state decides whether the player opens; the fragment must set currentVideId
        // before calling this.
        NetWorks.configRetrofit(EducationApi.class, "http://app-api.example/studyApp/").checkVideoAllow(videoId, bookId, uid)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<CheckResultBean>(getView(), this) {
                    @Override
                    public void onSuccess(CheckResultBean bean) {
                        DirectoryPresenter.this.getView().showCheckResult(bean);
                    }
                });
    }


    /**
     * The type string is passed through as given; the fragment sends "0" and reads the number and
     * URL from the response.
     */
    public void checkUpdate(String type) {
        NetWorks.configRetrofit(HomeApi.class).getLatestVersion(type)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<NewVersionBean>(getView(), this) {
                    @Override
                    public void onSuccess(NewVersionBean bean) {
                        DirectoryPresenter.this.getView().showCheckUpdate(bean);
                    }
                });
    }

}
