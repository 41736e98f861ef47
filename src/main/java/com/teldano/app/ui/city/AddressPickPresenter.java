/*
 * Fetches provinces, and the cities of a given province, through the network API, and passes the
 * content list of each successful response to the view. Both calls go through the same scheduler
 * transformer and hand the view and presenter to BaseObserver.
 */
package com.teldano.app.ui.city;

import com.teldano.app.api.HomeApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.CityBean;
import com.teldano.app.bean.ProvinceBean;
import com.teldano.app.net.NetWorks;

public class AddressPickPresenter extends BasePresenter<AddressPickContract.AddressPickView> {
    /**
     * Counts city requests. Each loadCities call takes the next number, and a response is shown
     * only if its number is still the latest.
     */
    private int cityRequestSeq;

    /**
     * 获取所有省份
     */
    public void loadProvinces(){
        NetWorks.configRetrofit(HomeApi.class).getProvinces()
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<ProvinceBean>(getView(),this) {
                    @Override
                    public void onSuccess(ProvinceBean provinceBean) {
                        getView().showProvinceData(provinceBean.getContent());
                    }
                });
    }

    /**
     * 根据省份ID获取对应的城市
     */
    public void loadCities(String provinceId){
        // Each province click issues one request; only the response to the latest one updates the
        // city list the view shows.
        final int seq = ++cityRequestSeq;
        NetWorks.configRetrofit(HomeApi.class).getCitiesByProvince(provinceId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<CityBean>(getView(),this) {
                    @Override
                    public void onSuccess(CityBean cityBean) {
                        // Example: tapping province A gets seq 1, then tapping B gets seq 2. If
                        // A's response arrives last, 1 differs from 2 and it is dropped.
                        if (seq != cityRequestSeq) {
                            return;
                        }
                        getView().showCityData(cityBean.getContent());
                    }
                });
    }
}
