/*
 * Models a paged message list; Lombok @Data generates accessors, equals, hashCode and toString for
 * the paging counters and the nested entries in content.
 */
package com.teldano.app.bean;

import java.util.List;

import lombok.Data;

/**
 * 功能：消息列表最外层bean
 */
@Data
public class MessageBean {
    private int pageSize;
    private int pageNo;
    private int pageNoSql;
    private int countUnit;
    private int countPage;
    private List<ContentBean> content;

    /**
     * One entry in content; here is_read is an int and delete_flag a String.
     */
    @Data
    public static class ContentBean {
        private int id;
        private int recommend_message;
        private String picture_url;
        private String title;
        private String content;
        private int is_vip;
        private String data_type;
        private String data_id;
        private int is_read;
        private String is_propelling;
        private String content_url;
        private String delete_flag;
        private long create_date;
        private long update_date;

    }
}
