/*
 * Holds one nested object of string payment-request fields; Lombok @Data generates the getters,
 * setters, equals, hashCode and toString for both classes.
 */
package com.teldano.app.bean.education.my;

import lombok.Data;

/**
 * Describe: 微信支付持实体类
 */
@Data
public class WxPayBean {

    private OrdermessageBean ordermessage;

    @Data
    public static class OrdermessageBean {
        private String packageX;
        private String appid;
        private String sign;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
    }
}
