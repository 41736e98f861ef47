/*
 * Holds the fields of one order as a plain data object, with Lombok generating accessors, equals,
 * hashCode and toString.
 */
package com.teldano.app.bean.education.my;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class AddOrderBean {

    private int orderId;
    private String orderName;
    private int orderBookId;
    private String orderCode;
    private int orderType;
    private int orderUserId;
    private double orderPrice;
    private int payType;
    private int orderState;
    private String payDate;
    private String payShCode;
    private int deleteFlag;
    private String createDate;
    /**
     * Typed as Object, unlike the String dates, so it can hold a value of any type.
     */
    private Object updateDate;

}
