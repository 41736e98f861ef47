/*
 * Sends a personal introduction and its id to the resume API and reports success to the attached
 * view. The call runs through SchedulerTransformer and BaseObserver, which get both the view and
 * this presenter. Only the success path is handled here.
 */
package com.teldano.app.ui.fabu.talent;

import com.teldano.app.api.resume.ApiService;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.net.NetWorks;

public class DescribePresenter extends BasePresenter<DescribeContract.DescribeView> {

    /**
     * 保存个人简历
     *
     * @param id           id
     * @param describeInfo 个人简历
     */
    public void submitDescribe(int id, String describeInfo) {
        NetWorks.configRetrofit(ApiService.class)
                .submitDescribe(id, describeInfo)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String result) {
                        // The server's result string is ignored; the view always gets the fixed
                        // "保存成功" message, which DescribeActivity shows before closing.
                        DescribePresenter.this.getView().showResult("保存成功");
                    }
                });
    }
}
