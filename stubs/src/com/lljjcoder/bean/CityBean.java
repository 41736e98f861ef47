// Stand-in for citypicker (not served): a city and its districts (id is its administrative code).
package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.Arrays;

public class CityBean {
    private final String id;
    private final String name;
    private final ArrayList<DistrictBean> cityList;

    public CityBean(String id, String name, DistrictBean... districts) {
        this.id = id;
        this.name = name;
        this.cityList = new ArrayList<>(Arrays.asList(districts));
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The districts of this city.
     */
    public ArrayList<DistrictBean> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}
