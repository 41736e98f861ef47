/*
 * Holds one resume record plus integer completeness flags, as a plain data container whose
 * getters, setters, equals, hashCode and toString come from Lombok. The nested record keeps
 * snake_case field names, so Lombok derives accessors such as getUser_id and setConceal_name from
 * them.
 */
package com.teldano.app.bean;

import lombok.Data;

@Data
public class FaBuResumeBean {

    /**
     * Static, so it can be built on its own without an enclosing instance.
     */
    @Data
    public static class ResumeBean {
        /**
         * Primitive int fields start at 0 when never set, so an unset id reads the same as an id
         * of zero.
         */
        private int id;
        private int user_id;
        /**
         * 真实姓名
         */
        private String name;
        /**
         *是否匿名
         */
        private String conceal_name;
        /**
         * 应聘岗位
         */
        private String resume_name;
        /**
         * 个人简介
         */
        private String portrait;
        /**
         * 年龄
         */
        private int job_intension_id;
        /**
         * 文化教育
         */
        private String degree;
        /**
         * 1-男，2-女
         */
        private String sex;
        /**
         * A型 1
         * B型 2
         * AB型 3
         * 其他 4
         * */
        private String blood_type;
        /**
         * 身高
         */
        private String stature;
        /**
         * 出生日期
         */
        private String birthday;
        private String email;
        /**
         * 手机号
         */
        private String phone;
        /**
         * 所在地区
         */
        private String address;
        /**
         * 政治面貌
         */
        private String politics_status;
        /**
         * 1-未婚，2-已婚，3-离异
         */
        private String marriage_status;
        private String certificate_type;
        private String certificate_id;
        /**
         * 参加工作
         */
        private String work_date;
        /**
         * 学科专业
         */
        private String worked;
        /**
         * 在职情况
         * 1-离职，2-在职-暂不考虑，3-在职-考虑机会
         * */
        private String chat_tools;
        private String tools_id;
        /**
         * 求职类型
         */
        private String homepage;
        private String self_evaluate;
        /**
         * 期望薪资
         */
        private String appellation;
        /**
         * 意向地区 - 意向工作地点
         */
        private String place_of_domicile;
        /**
         * 体检状态-pos_id
         */
        private String education_status_id;
        /**
         * 能力特长--注意格式
         */
        private String my_advantage;
        /**
         * 诚信状态-pos_id
         */
        private String hits_record;
        /**
         * Like the other primitive fields, this reads 0 unless a value is assigned.
         */
        private int delete_flag;
        /**
         * 创建时间
         */
        private long create_date;
        private long update_date;
    }

    /**
     * Stays null until assigned, since nothing here creates it, so callers must check it before
     * reading nested fields.
     */
    private ResumeBean resume;
    /**
     * 求职投递的完整状态
     * 1-不完整 0-完整
     * */
    private int jobIntensionIsIntact;
    //个人介绍
    private int gerenjieshao;
    //简历完整状态
    private int resumeIsIntact;
}
