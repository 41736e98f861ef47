package com.teldano.app.ui.home.certificate.search;

import com.teldano.app.api.CertificateApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.ManagerBean;
import com.teldano.app.net.NetWorks;

import java.util.List;

public class CertificateSearchPresenter extends BasePresenter<CertificateSearchContract.CertificateSearchView> {
    private int requestSeq;




    /**
     * 获取个人证书和企业证书管理员列表
     */
    public void loadManagerList(int type, int userId, String keyword, int page, int count) {
        // Each keystroke, refresh or load-more issues one request; only the reply to the latest
        // one reaches the view, so a late reply for an older keyword or page is dropped.
        final int seq = ++requestSeq;
        NetWorks.configRetrofit(CertificateApi.class)
                .selectCertificatesByType(type, userId, keyword, page, count)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<List<ManagerBean>>(getView(), CertificateSearchPresenter.this) {
                    @Override
                    public void onSuccess(List<ManagerBean> nodes) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // The list goes to the view unchanged, and the view decides whether to
                        // replace or append.
                        getView().showManagerData(nodes);
                    }
                });
    }

}
