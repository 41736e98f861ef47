/*
 * Holds a user's totals, VIP flags and code, plus a list of ListBean records; Lombok's @Data
 * supplies all accessors.
 */
package com.teldano.app.bean.education;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class InvitationVipBean {

    private int zls;      //总人数
    /**
     * vipmoney is a double while ycg is an int, so the two amounts do not share a type.
     */
    private double vipmoney;  //vip佣金
    private boolean vip; //账号是成为vip
    private int ycg;     //月佣金
    private boolean sfyfhvip; //是否是有份活动vip
    /**
     * No empty list is created here, so this is null until set.
     */
    private List<ListBean> list;
    private String yqm;     //user邀请码

    @Data
    public static class ListBean {

        private int yqId;
        private int yqUserId;
        private String yqUserYqm;
        private int byqUserId;
        private String byqUserImages;
        private String byqUserName;
        private String byqUserStarts;
        private int deleteFlag;
        private String createDate;
        private String updateDate;

    }
}
