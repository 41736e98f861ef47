/*
 * Runs the three network requests behind the course detail screen and passes results to the
 * attached view. Each method builds an EducationApi client for one fixed base address, applies
 * SchedulerTransformer, and subscribes with a BaseObserver given both the view and this presenter;
 * only onSuccess is overridden here.
 */
package com.teldano.app.ui.home.education.details;

import com.teldano.app.api2.EducationApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.education.BookOne;
import com.teldano.app.net.NetWorks;

public class ClassDetailsPresenter extends BasePresenter<ClassDetailsContract.ClassDetailsView> {
    public ClassDetailsPresenter() {
    }
    /**
     * 取消收藏课件
     * @param id
     * @param userId
     */
    public void cancelCollect(int id, String userId) {
        // The response body is ignored; a fixed cancel text is passed, which showResut treats as
        // not favourite.
        NetWorks.configRetrofit(EducationApi.class, "http://app-api.example/studyApp/").cancelCollection(id,userId)
                .compose(new SchedulerTransformer<String>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String data) {
                        ClassDetailsPresenter.this.getView().showResut("取消收藏成功");
                    }
                });
    }
    /**
     * 收藏课件
     * @param id
     * @param userId
     */
    public void collect(int id, String userId) {
        NetWorks.configRetrofit(EducationApi.class, "http://app-api.example/studyApp/").addCollection(id,userId)
                .compose(new SchedulerTransformer<String>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String data) {
                        // This exact text is the only value showResut accepts as favourite.
                        ClassDetailsPresenter.this.getView().showResut("收藏成功");
                    }
                });
    }
    public void loadBookData(int id, String userId) {
        NetWorks.configRetrofit(EducationApi.class, "http://app-api.example/studyApp/").getBookDetails(id,userId)
                .compose(new SchedulerTransformer<BookOne>())
                .subscribe(new BaseObserver<BookOne>(getView(), this) {
                    @Override
                    public void onSuccess(BookOne data) {
                       // The course object goes straight to the view; showBookData does nothing
                       // when it is null.
                       ClassDetailsPresenter.this.getView().showBookData(data);
                    }
                });
    }
}
