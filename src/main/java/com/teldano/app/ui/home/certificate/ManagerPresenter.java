/*
 * Fetches one page of certificates for a type, user and name filter through CertificateApi and
 * gives the rows to the attached view. SchedulerTransformer is applied to the call before
 * subscribing. Only success is handled here; BaseObserver receives both the view and this
 * presenter for the other outcomes.
 */
package com.teldano.app.ui.home.certificate;

import com.teldano.app.api.CertificateApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.ManagerBean;
import com.teldano.app.net.NetWorks;

import java.util.List;

public class ManagerPresenter extends BasePresenter<ManagerContract.ManagerView> {

    public void loadManagerList(int type, int userId, String name, int page, int pageSize) {
        // A CertificateApi instance is configured on every call instead of being kept in a field.
        CertificateApi mApi = NetWorks.configRetrofit(CertificateApi.class);

        mApi.selectCertificatesByType(type, userId, name, page, pageSize)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<List<ManagerBean>>(getView(), this) {
                    @Override
                    public void onSuccess(List<ManagerBean> data) {
                        // getView() is read when the data is delivered, not when the request
                        // started.
                        getView().showManagerData(data);
                    }
                });
    }

}
