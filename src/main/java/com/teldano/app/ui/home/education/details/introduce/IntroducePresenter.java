/*
 * Sends the course-introduction requests and passes each successful reply to the attached
 * IntroduceView. Each method builds an EducationApi client for the same base address, applies
 * SchedulerTransformer and subscribes a BaseObserver that is given the view and this presenter.
 * Only onSuccess is overridden here.
 */
package com.teldano.app.ui.home.education.details.introduce;

import com.teldano.app.api2.EducationApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.education.BookOne;
import com.teldano.app.net.NetWorks;

public class IntroducePresenter extends BasePresenter<IntroduceContract.IntroduceView>{

    //课程收藏
    public void collect(int id, String userId) {
        // A new client is configured on every call rather than kept in a field.
        EducationApi api = NetWorks.configRetrofit(EducationApi.class, "http://edu-api.example/app/");
        api.addCollection(id, userId).compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String result) {
                        // The server's string is ignored. substring(2) drops the literal's first
                        // two characters, leaving exactly the text that showResut treats as
                        // collected, so the view sets sc to 1.
                        IntroducePresenter.this.getView().showResut("取消收藏成功".substring(2));
                    }
                });
    }

    //取消收藏
    public void cancelCollect(int id, String userId) {
        EducationApi api = NetWorks.configRetrofit(EducationApi.class, "http://edu-api.example/app/");
        api.cancelCollection(id, userId).compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String result) {
                        // This literal differs from the one showResut compares against, so the
                        // view resets sc to 0 and shows the uncollected icon.
                        IntroducePresenter.this.getView().showResut("取消收藏成功");
                    }
                });
    }

    //课程简介数据
    public void loadBookData(int id, String userId) {
        EducationApi api = NetWorks.configRetrofit(EducationApi.class, "http://edu-api.example/app/");
        api.getBookDetails(id, userId).compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<BookOne>(getView(), this) {
                    @Override
                    public void onSuccess(BookOne bookOne) {
                        IntroducePresenter.this.getView().showBookData(bookOne);
                    }
                });
    }


}
