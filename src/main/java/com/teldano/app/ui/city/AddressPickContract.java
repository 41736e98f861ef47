package com.teldano.app.ui.city;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.CityBean;
import com.teldano.app.bean.ProvinceBean;

import java.util.List;

public interface AddressPickContract {

    /**
     * showProvinceData runs once per loadProvinces; showCityData runs once for the latest
     * loadCities, and the activity replaces its city list with each result.
     */
    interface AddressPickView extends BaseView{
        /**
         * 显示省份
         */
        void showProvinceData(List<ProvinceBean.ContentBean> provinceBeans);

        /**
         * 显示城市
         */
        void showCityData(List<CityBean.ContentBean> cityBeans);
    }
}
