/*
 * Unlike the certificate kinds, each course kind carries only type_name, with no id.
 */
package com.teldano.app.bean;

import java.util.List;

import lombok.Data;

/**
 * Training course kinds (HomeTeachCatRVAdapter).
 */
@Data
public class TrainClassKindsBean {

    private List<ContentBean> content;

    @Data
    public static class ContentBean {
        private String type_name;
    }
}
