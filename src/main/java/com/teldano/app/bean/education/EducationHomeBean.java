/*
 * Plain data holder for an education home screen: one TjBean plus lists of JpBean and ZbBean, with
 * getters, setters, equals, hashCode and toString generated by Lombok's @Data on the outer and
 * each nested class. No validation runs, so object and list fields stay null until set.
 */
package com.teldano.app.bean.education;

import java.util.List;

import lombok.Data;

/**
 * 教育 首页Bean
 */

@Data
public class EducationHomeBean {

    private TjBean tj;
    /**
     * Both lists default to null rather than empty, so callers iterating them must check first.
     */
    private List<JpBean> jp;
    private List<ZbBean> zb;

    /**
     * Declares exactly the same fields as JpBean, but the two types are unrelated, so a change to
     * one must be repeated in the other.
     */
    @Data
    public static class TjBean {
        private int courseId;
        private String courseName;
        private int courseSubId;
        private String courseSubName;
        private int courseClassifyId;
        private String courseClassifyName;
        /**
         * Binary floating point, so amounts like 0.1 are not stored exactly.
         */
        private double price;
        private String detail;
        private String introduce;
        private String image;
        private int studyCount;
        private int exerCount;
        /**
         * Because these flag fields are int rather than boolean, Lombok names the accessors
         * getIsFree and setIsFree, not isFree.
         */
        private int isFree;
        private int hours;
        private String author;
        private int isRecommend;
        private int isVip;
        private int isJp;
        private int deleteFlag;
        /**
         * Dates are kept as raw strings and never parsed or checked here.
         */
        private String createDate;
        private String updateDate;
        private String videoChapters;
        private String bookChapters;
        private int sc;
        private int gm;
    }

    @Data
    public static class JpBean {

        private int courseId;
        private String courseName;
        private int courseSubId;
        private String courseSubName;
        private int courseClassifyId;
        private String courseClassifyName;
        private double price;
        private String detail;
        private String introduce;
        private String image;
        private int studyCount;
        private int exerCount;
        private int isFree;
        private int hours;
        private String author;
        private int isRecommend;
        private int isVip;
        private int isJp;
        private int deleteFlag;
        private String createDate;
        private String updateDate;
        private String videoChapters;
        private String bookChapters;
        private int sc;
        private int gm;
    }

    @Data
    public static class ZbBean {

        private int liveId;
        private String liveName;
        private int classId;
        private int subId;
        private int hours;
        private int studyCount;
        private String image;
        private int isFree;
        private String url;
        /**
         * Nothing keeps this code and stateName consistent; each is set independently.
         */
        private int state;
        private String stateName;
        private String playDate;
        private int deleteFlag;
        private String createDate;
        private String updateDate;
    }
}
