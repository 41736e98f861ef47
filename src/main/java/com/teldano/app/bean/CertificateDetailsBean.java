package com.teldano.app.bean;

import lombok.Data;

/**
 * One stored certificate, for editing it. Dates are millisecond timestamps (0 when unset), as in
 * ManagerBean; sex is 1 for male, 2 for female.
 */
@Data
public class CertificateDetailsBean {
    private int id;
    private int type_lb;
    private String type_lb_name;
    private int type_zy;
    private String type_zy_name;
    private String name;
    private int sex;
    private long date_yxq;
    private long date_txrq;
    private long date_qy_fzrq;
    private String image_zs;
    private String remark;
}
