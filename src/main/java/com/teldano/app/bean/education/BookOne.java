/*
 * Holds one course record as a mutable data holder with no hand-written logic; Lombok's @Data
 * generates getters, setters, equals, hashCode and toString over every field.
 */
package com.teldano.app.bean.education;

import java.util.List;

import lombok.Data;

@Data
public class BookOne {
    private int courseId;
    private String courseName;
    private int courseSubId;
    private String courseSubName;
    private int courseClassifyId;
    private String courseClassifyName;
    private double price;
    private String fileType;
    private String detail;
    private String introduce;
    private String image;
    private int studyCount;
    private int exerCount;
    /**
     * Flag-like fields such as isFree are plain ints, not booleans, so Lombok names their
     * accessors getIsFree and setIsFree.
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
    private String videoChapters;
    private String bookChapters;
    private int sc;
    private int gm;
    /**
     * The wildcard lets any list be assigned, but elements read back only as Object and nothing
     * except null can be added through it.
     */
    private List<?> urls;
}
