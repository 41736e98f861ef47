/*
 * Fetches and deletes the user's interactive posts through UserApi and hands the results to the
 * view. Each request is built with NetWorks.configRetrofit, passed through SchedulerTransformer
 * and subscribed with a BaseObserver that holds the view and this presenter. Only onSuccess is
 * overridden here.
 */
package com.teldano.app.ui.me.fabu.interactive;

import com.teldano.app.api.UserApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.InteractiveBean;
import com.teldano.app.net.NetWorks;

import java.util.List;

public class CommunicationPresenter extends BasePresenter<CommunicationContract.CommunicationView> {

    /**
     * id is the user id read by the fragment, pageNum the 1-based page, and pageSize the number of
     * rows per page.
     */
    public void getCommunicationList(int id,int pageNum,int pageSize){
        NetWorks.configRetrofit(UserApi.class)
                .getInteractiveList(id,pageNum,pageSize)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<List<InteractiveBean>>(getView(),this) {
                    @Override
                    public void onSuccess(List<InteractiveBean> data) {
                        // The fragment decides whether these rows replace or extend its list,
                        // using its own pageNum.
                        getView().showCommunicationData(data);
                    }
                });
    }

    public void deleteCommunication(int id){
        NetWorks.configRetrofit(UserApi.class)
                .deleteForum(id)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String data) {
                        // The server's string is ignored and a fixed message is sent instead; the
                        // fragment passes it to showToast and then removes the row.
                        getView().showDeleteData("删除成功");
                    }
                });
    }
}
