/*
 * Holds the company certificate kinds in content. Lombok's @Data gives each field its getter and
 * setter.
 */
package com.teldano.app.bean;

import java.util.List;

import lombok.Data;

/**
 * The kinds of company certificates (CertificateApi.findCompanyCertificateTypes).
 */
@Data
public class CertificateCompanyBean {

    private List<ContentBean> content;

    @Data
    public static class ContentBean {
        private int id;
        private String type_name;
    }
}
