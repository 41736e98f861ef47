/*
 * Flat message record with Lombok-generated accessors; unlike MessageBean.ContentBean it stores
 * is_read as a String, so moving values between the two needs a conversion.
 */
package com.teldano.app.bean;

import lombok.Data;

@Data
public class MessageWebBean {
    private int id;
    private int recommend_message;
    private String picture_url;
    private String title;
    private String content;
    private int is_vip;
    private String data_type;
    private String data_id;
    private String is_read;
    private String is_propelling;
    private String content_url;
    private String delete_flag;
    private long create_date;
    private long update_date;
}
