/*
 * Describes one VIP plan as a Lombok @Data bean whose accessors are generated at compile time.
 */
package com.teldano.app.bean.vip;

import lombok.Data;

@Data
public class VipListBean {
    private int vipId;             //'vip信息id'
    private String vipType;           //'vip类型'
    private String vipName;              //'vip名称'
    private double vipPrice;              //'vip金额'
    private int vipSx;            //'vip时效'
    private int vipMonth;           //'vip月卡时效'
    private int deleteFlag;         //'会员信息状态'
    private String createDate;             //'创建时间'
    private String updateDate;             //'修改时间'
    /**
     * This is the only field with no description comment, and it defaults to false until set.
     */
    private boolean select;
}
