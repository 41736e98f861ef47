/*
 * Fetches and saves the job intention for JobIntentionActivity. Each method builds an ApiService
 * through NetWorks, applies SchedulerTransformer, and subscribes with a BaseObserver built from
 * the current view and this presenter. Only the success callback is written here, and it passes
 * the reply to the matching view method.
 */
package com.teldano.app.ui.fabu.job.jobintention;

import com.teldano.app.api.resume.ApiService;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.JobIntentionBean;
import com.teldano.app.bean.TerritoryBean;
import com.teldano.app.net.NetWorks;

/**
 * function:求职意向的Presenter
 */
public class JobIntentionPresenter extends BasePresenter<JobIntentionContract.JobIntentionView> {
    /**
     * The reply goes to showJobIntentionData; the id is the one the activity received at launch.
     */
    public void loadJobIntention(int id) {
        NetWorks.configRetrofit(ApiService.class)
                .getJobIntention(id)
                .compose(new SchedulerTransformer<JobIntentionBean>())
                .subscribe(new BaseObserver<JobIntentionBean>(getView(), this) {
                    @Override
                    public void onSuccess(JobIntentionBean bean) {
                        JobIntentionPresenter.this.getView().showJobIntentionData(bean);
                    }
                });
    }

    /**
     * page and size are passed through unchanged; the activity asks for page 1 with size 30.
     */
    public void loadTerritories(int page,int size){
        NetWorks.configRetrofit(ApiService.class)
                .getTerritoryList(page,size)
                .compose(new SchedulerTransformer<TerritoryBean>())
                .subscribe(new BaseObserver<TerritoryBean>(getView(),this) {
                    @Override
                    public void onSuccess(TerritoryBean bean) {
                        JobIntentionPresenter.this.getView().showTerritoryData(bean);
                    }
                });
    }

    /**
     * Parameters map one-to-one onto the service call; the reply string is ignored and the view
     * gets the same fixed success message each time.
     */
    public void saveJobIntention(int id,String workId,String cityid,String territoy,int jobId,String moneyStart,String moneyEnd){
        NetWorks.configRetrofit(ApiService.class)
                .saveJobIntention(id,workId,cityid,territoy,jobId,moneyStart,moneyEnd)
                .compose(new SchedulerTransformer<String>())
                .subscribe(new BaseObserver<String>(getView(),this) {
                    @Override
                    public void onSuccess(String s) {
                        JobIntentionPresenter.this.getView().showSaveData("保存成功");
                    }
                });
    }
}
