/*
 * Fetches a user's recharge record response as a raw string through UserApi and passes it to the
 * view.
 */
package com.teldano.app.ui.me.meal.record;

import com.teldano.app.api.UserApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.net.NetWorks;

public class RecordPresenter extends BasePresenter<RecordContract.RecordView> {
    //获取套餐信息列表
    public void loadRecords(int userId) {
        NetWorks.configRetrofit(UserApi.class).getRechargeRecord(userId)
                .compose(new SchedulerTransformer<String>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String s) {
                        // Parsing into the is and not arrays is left to the view, so this
                        // presenter does not depend on the shape of the response.
                        getView().showRecorcList(s);
                    }
                });
    }
}
