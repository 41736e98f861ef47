/*
 * Holds one VIP membership order as a plain data object. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString, so callers read and write the fields only through those
 * accessors.
 */
package com.teldano.app.bean.vip;

import lombok.Data;

@Data
public class JgVipOrder {
    private int orderId;                //'订单ID'
    private String orderName;            //'订单名称'
    private String orderCode;            //'订单码'
    private int orderType;                //'订单类型'
    private int orderUserId;            //'用户ID'
    private int vipInfoId;                //'会员信息id'
    private double orderPrice;            //'订单金额'
    private String payType;                //'订单支付类型'
    private int orderState;                //'订单状态'
    /**
     * Payment, creation and update times are kept as plain strings, so no date parsing happens
     * here.
     */
    private String payDate;                //'支付时间'
    private String payShCode;            //'支付凭证号'
    private String deleteFlag;            //'删除标志'
    private String createDate;            //'创建时间'
    private String updateDate;            //'修改时间'
}
