/*
 * Holds one page of order results, with Lombok's @Data generating getters, setters, equals,
 * hashCode and toString for both the outer paging fields and the nested ContentBean, while content
 * carries the order rows as ContentBean objects.
 */
package com.teldano.app.bean.education.my;

import java.util.List;

import lombok.Data;

/**
 * 我的订单
 */

@Data
public class MyOrderBean {

    @Data
    public static class ContentBean {
        private int orderId;
        private String orderName;
        private int orderBookId;
        private String orderCode;
        private int orderType;
        private int orderUserId;
        private double orderPrice;
        private String payType;
        private int orderState;
        private String payDate;
        private String payShCode;
        private int deleteFlag;
        private String createDate;
        private String updateDate;
        private String image;
        private int hours;
    }

    private int pageSize;
    private int pageNo;
    private int pageNoSql;
    private int countUnit;
    private int countPage;
    private String contentmap;
    /**
     * No initializer is given, so this stays null until set, and callers should not assume an
     * empty list.
     */
    private List<ContentBean> content;
}
