/*
 * Runs the three company API calls behind the job publishing screen: loading the user's company,
 * creating a job post and editing an existing one. Each call is built with
 * NetWorks.configRetrofit, goes through SchedulerTransformer, and is observed by a BaseObserver
 * bound to the current view and this presenter. Successful results go back through
 * PublishContract.PublishView. Create and update both report through showUpdateJobData with
 * different fixed messages.
 */
package com.teldano.app.ui.fabu.talent;

import com.teldano.app.api.company.CompanyApiService;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.CompanyInfoDataBean;
import com.teldano.app.net.NetWorks;

public class PublishPresenter extends BasePresenter<PublishContract.PublishView> {
    /**
     * 获取公司信息。
     */
    public void getCompanyInfo(int userId, String userName) {
        // The returned bean goes to the view unchanged; the view decides whether a company exists.
        NetWorks.configRetrofit(CompanyApiService.class)
                .getCompanyInfo(userId, userName)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<CompanyInfoDataBean>(getView(), this) {
                    @Override
                    public void onSuccess(CompanyInfoDataBean companyInfoDataBean) {
                        PublishPresenter.this.getView().showCompanyInfoData(companyInfoDataBean);
                    }
                });
    }

    /**
     * 发布职位。
     */
    public void publishJob(int uid, String userName, String enterprise_id, String type, String job_name, String provinceid, String description) {
        // The API takes type before job_name, while the caller passes its own jobName and
        // jobTypeId in that same order.
        NetWorks.configRetrofit(CompanyApiService.class)
                .publishJob(uid, userName, enterprise_id, type, job_name, provinceid, description)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String s) {
                        // The response body is not used; the view only gets the fixed "发布成功" text.
                        PublishPresenter.this.getView().showUpdateJobData("发布成功");
                    }
                });
    }
    /**
     * 修改发布。
     */
    public void updateJob(int mJobId, String enterpriseid, String jobName, String jobTypeId, String mCityId2, String describe) {
        // Update sends the job id instead of the user id and name, and orders name before type,
        // unlike publishJob.
        NetWorks.configRetrofit(CompanyApiService.class)
                .updateRPublishJob(mJobId, enterpriseid, jobName, jobTypeId, mCityId2, describe)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String s) {
                        PublishPresenter.this.getView().showUpdateJobData("修改成功");
                    }
                });
    }


}
