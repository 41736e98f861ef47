/*
 * Fetches one page of the education home data for a course kind and passes it to the attached
 * view. The EducationApi client is built against a base address given here, the call runs through
 * SchedulerTransformer, and BaseObserver takes the view and this presenter. Only onSuccess is
 * overridden, and it passes the bean to showEducationHomeBean2.
 */
package com.teldano.app.ui.home.education;

import com.teldano.app.api2.EducationApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.education.EducationHomeDataBean;
import com.teldano.app.net.NetWorks;

/***
 * 描述： 建工教育
 *       Model 中介类
 */
public class EducationPresenter extends BasePresenter<EducationContract.EducationView> {

    /***
     * 加载数据
     * @param kindsId  课程类型
     */
    public void loadHomeData(int kindsId, int page, int pageSize) {
        // page and pageSize pass through unchanged; the view uses page to decide whether to
        // replace or append.
        NetWorks.configRetrofit(EducationApi.class, "http://api.edu.example/studyApp/")
                .getHomeData(kindsId, page, pageSize)
                .compose(new SchedulerTransformer<EducationHomeDataBean>())
                .subscribe(new BaseObserver<EducationHomeDataBean>(getView(), this) {
                    @Override
                    public void onSuccess(EducationHomeDataBean educationHomeDataBean) {
                        EducationPresenter.this.getView().showEducationHomeBean2(educationHomeDataBean);
                    }
                });
    }


}
