/*
 * Holds a user record as plain data: the outer class only wraps one nested UsermessageBean, and
 * Lombok @Data generates the getters, setters, equals, hashCode and toString for both classes.
 */
package com.teldano.app.bean;

import lombok.Data;

@Data
public class UserInfoBean {

    @Data
    public static class UsermessageBean {

        private int id;
        private String name;
        private String nickname;
        private int sex;
        private String bol;
        private String isPassword;
        private String headimg;
        /**
         * The VIP fields here are Strings, while the create and update dates are longs; Lombok
         * keeps the underscores in accessor names, giving getVip_status.
         */
        private String vip_status;
        private String vip_endtime;
        private String vip_webid;
        private String offine_webid;
        private String job_seeker_or_advertises_for;
        private String phone;
        private String login_token;
        private String token;
        private String company_name;
        private String ename;
        private String authentication;
        private int delete_flag;
        private long create_date;
        private long update_date;
        private String webname;
        private String picture_url;
        private int status;

    }

    private UsermessageBean usermessage;
}
