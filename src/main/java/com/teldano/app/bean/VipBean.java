/*
 * Lombok data holder for VIP purchase strings, plus a nested UsermessageBean whose VIP fields are
 * numeric, unlike UserInfoBean's.
 */
package com.teldano.app.bean;

import lombok.Data;

@Data
public class VipBean {

    private String vip_date;
    private String vip_type;
    private String total_amount;
    private UsermessageBean usermessage;

    @Data
    public static class UsermessageBean {

        private long vip_webid;
        private int vip_status;
        private long vip_endtime;
    }
}
