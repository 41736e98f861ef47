package com.teldano.app.bean;

import java.util.List;

import lombok.Data;

/**
 * The cities of one province (HomeApi.getCitiesByProvince).
 */
@Data
public class CityBean {

    private List<ContentBean> content;

    @Data
    public static class ContentBean {
        private String cityid;
        private String city;
        private String provinceid;
        /** Only on the device: the row the user picked. */
        private boolean select;
    }
}
