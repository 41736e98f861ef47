/*
 * Lombok @Data holder of profile and VIP state strings plus one boolean flag.
 */
package com.teldano.app.bean.vip;

import lombok.Data;

@Data
public class BuyVipBean {

    private String headimg;
    private String stateName;
    private String intro;
    private String name;
    private String nickname;
    private String state;
    private String info;
    private boolean isJG;
}
