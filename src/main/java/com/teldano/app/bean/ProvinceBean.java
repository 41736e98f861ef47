package com.teldano.app.bean;

import java.util.List;

import lombok.Data;

/**
 * All provinces (HomeApi.getProvinces).
 */
@Data
public class ProvinceBean {

    private List<ContentBean> content;

    @Data
    public static class ContentBean {
        private String provinceid;
        private String province;
        /** Only on the device: the row the user picked. */
        private boolean select;
    }
}
