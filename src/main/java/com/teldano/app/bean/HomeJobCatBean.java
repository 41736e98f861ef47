package com.teldano.app.bean;

import java.util.List;

import lombok.Data;

/**
 * The job categories under one parent (JobApi.getHomeCategories).
 */
@Data
public class HomeJobCatBean {

    private List<ZwlxBean> zwlx;

    @Data
    public static class ZwlxBean {
        private int id;
        private String type_name;
        /** Only on the device: the row the user picked. */
        private boolean select;
    }
}
