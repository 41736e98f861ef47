package com.teldano.app.bean.login;

import lombok.Data;

/**
 * The account after a WeChat sign-in (LoginApi.otherLogin). bol is "0" on the first sign-in and
 * "1" after; isPassword tells whether a password is set; phone is empty until one is bound.
 */
@Data
public class UserBean {
    private int id;
    private String nickname;
    private String phone;
    private String login_token;
    private String isPassword;
    private String bol;
    private int vip_status;
    private String webname;
    private String vip_webid;
}
