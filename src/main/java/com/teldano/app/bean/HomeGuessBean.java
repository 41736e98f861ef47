package com.teldano.app.bean;

import java.util.List;

import lombok.Data;

/**
 * The home "guess you like" rows (HomeAdapter). data_type 1 marks a row whose picture falls back
 * to bgerror.
 */
@Data
public class HomeGuessBean {

    private List<ContentBean> content;

    @Data
    public static class ContentBean {
        private String data_title;
        private String data_sketch;
        private int data_type;
        private String data_picture_url;
    }
}
