/*
 * Supplies company information without any lookup: loadAnnInfo ignores its argument and hands the
 * view one bean built from fixed sample values.
 */
package com.teldano.app.ui.anntube.info;

import com.teldano.app.adapter.anntube.AnnInfoBean;
import com.teldano.app.base.BasePresenter;

public class AnnInfoPresenter extends BasePresenter<AnnInfoContract.AnnInfoView>{
    public void loadAnnInfo(String s) {
        getView().showAnnInfoData(new AnnInfoBean("","示例工程服务集团","456178521366878788","郑州市","106458763","纪晓岚","10000000000","示例省示例市示例区示例路","10000000000@mail.example"));
    }
}
