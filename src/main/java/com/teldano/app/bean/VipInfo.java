/*
 * Lombok data holder pairing an int vip value and a yxqdate string with a nested VipobjectBean,
 * whose price is a double and whose timestamps are longs.
 */
package com.teldano.app.bean;

import lombok.Data;

@Data
public class VipInfo {

    private int vip;
    private VipobjectBean vipobject;
    private String yxqdate;

    @Data
    public static class VipobjectBean {

        private int tcId;
        private String tcType;
        private String tcName;
        private double tcPrice;
        private int tcSx;
        private String tcNumber;
        private int deleteFlag;
        private long createDate;
        private long updateDate;
    }
}
