/*
 * Lombok @Data holder for one VIP order, pairing each code with its display name.
 */
package com.teldano.app.bean.vip;

import lombok.Data;

@Data
public class BuyVipListBean {

    private String vipTypeName;
    private String code;
    private String vipType;
    private String vipName;
    private int orderType;
    private String orderTypeName;
    private int payType;
    private String payTypeName;
    private double price;
    private double vipPrice;
    private int id;
    private int time;
    private String payDate;
    private String createDate;
    /**
     * For a boolean field named like this, Lombok generates isJg() and setJg() rather than
     * isIsJg().
     */
    private boolean isJg;
}
