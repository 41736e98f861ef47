package com.teldano.app.bean;

import java.util.List;

import lombok.Data;

/**
 * The specialities under a certificate kind (CertificateApi.findChildTypes).
 */
@Data
public class CertificateChildBean {

    private List<ContentBean> content;

    @Data
    public static class ContentBean {
        private int id;
        private String type_name;
    }
}
