/*
 * Holds one company record as three nested Lombok data holders: an authentication part, a list of
 * category-like entries and a details part. Lombok's @Data generates getters, setters, equals,
 * hashCode and toString, so the classes carry no logic of their own.
 */
package com.teldano.app.bean;

import java.util.List;

import lombok.Data;

/**
 *@description  企业信息 data实体类
 */

@Data
public class CompanyInfoDataBean {
   
    private AuthentBean authent;
    /**
     * No initializer, so this list stays null until a setter assigns it.
     */
    private List<QylbBean> qylb;
    private QyxxBean qyxx;

    /**
     * Every field is a String, including coordinates, flags and dates, so callers must parse
     * numbers or dates themselves.
     */
    @Data
    public static class QyxxBean {
       
        private String id;
        private String user_id;
        private String username;
        private String enterprise_name;
        private String categoryid;
        private String enterprise_type;
        private String enterprise_scale;
        private String contacts;
        private String phone;
        private String longitude;
        private String latitude;
        private String picture_url;
        private String area_coding;
        private String address;
        private String certificate_type;
        private String certifications_type_id;
        private String enterprise_introduce;
        private String hits_show;
        private String hits_record;
        private String is_recommend;
        private String status;
        private String delete_flag;
        private String create_date;
        private String update_date;
        private String category;

    }

    /**
     * The int fields default to 0 when never set, so an unset id reads as 0.
     */
    @Data
    public static class QylbBean {
       
        private int id;
        private String type_name;
        private int father_id;
        private String father_ids;
        private String which_layer;
        private String all_layer;
        private int child;
        private String type_explain;
        private int weight;
        private String picture_url;
        private String picture_url_opt;
        private int delete_flag;
        private String create_date;
        private String update_date;

    }

    /**
     * Both values are plain text with no checks.
     */
    @Data
    public static class AuthentBean {
       
        private String companyname;
        private String status;

    }
}
