/*
 * Holds one video course record as plain fields, with Lombok's @Data generating getters, setters,
 * equals, hashCode and toString.
 */
package com.teldano.app.bean.education.my;

import lombok.Data;

/**
 * 我的视频课程
 */

@Data
public class VideoCourseBean {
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
    /**
     * Flags prefixed with is are ints, not booleans, so Lombok names their accessors getIsFree and
     * setIsFree.
     */
    private int isFree;
    private int hours;
    private String author;
    private int isRecommend;
    private int isVip;
    private int isJp;
    private int deleteFlag;
    private String createDate;
    private String updateDate;
    /**
     * Chapter data is held as raw strings, and nothing here parses them.
     */
    private String videoChapters;
    private String bookChapters;
    private int sc;
    private int gm;
}
