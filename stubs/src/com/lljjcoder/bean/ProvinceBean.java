// Stand-in for citypicker (not served): a province and its cities (id is its administrative code).
package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.Arrays;

public class ProvinceBean {
    private final String id;
    private final String name;
    private final ArrayList<CityBean> cityList;

    public ProvinceBean(String id, String name, CityBean... cities) {
        this.id = id;
        this.name = name;
        this.cityList = new ArrayList<>(Arrays.asList(cities));
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}
