/*
 * Version record; Lombok @Data supplies accessors, equals, hashCode and toString.
 */
package com.teldano.app.bean;

import lombok.Data;

/**
 * 功能：最新版本数据bean
 */
@Data
public class NewVersionBean {
    private int id;
    private int type;
    private String url;
    private String number;
    private int delete_flag;
    private long create_date;
    private long update_date;
}
