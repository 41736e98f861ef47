/*
 * Same shape as the company kinds: content lists each personal certificate kind's id and name.
 */
package com.teldano.app.bean;

import java.util.List;

import lombok.Data;

/**
 * The kinds of personal certificates (CertificateApi.findPersonnelTypes).
 */
@Data
public class CertificatePersonalBean {

    private List<ContentBean> content;

    @Data
    public static class ContentBean {
        private int id;
        private String type_name;
    }
}
