/*
 * Holds a page of course records as plain data, with Lombok's @Data generating the getters,
 * setters, equals, hashCode and toString, and each ContentBean in content carrying one course.
 */
package com.teldano.app.bean.education;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class HomeTuiJianBean {

    /**
     * These counters are primitives, so an unset value reads as 0, never null.
     */
    private int pageSize;
    private int pageNo;
    private int pageNoSql;
    /**
     * countUnit and countPage are Strings, unlike the int paging fields, so arithmetic on them
     * needs parsing first.
     */
    private String countUnit;
    private String countPage;
    private String contentmap;
    /**
     * No initializer is given, so this stays null until set.
     */
    private List<ContentBean> content;

    @Data
    public static class ContentBean {

        private int courseId;
        private String courseName;
        private int courseSubId;
        private String courseSubName;
        private int courseClassifyId;
        private String courseClassifyName;
        /**
         * A double, so sums of prices can carry binary rounding error.
         */
        private double price;
        private String fileType;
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
        /**
         * The wildcard type means elements read back as Object, and only null can be added through
         * this reference.
         */
        private List<?> urls;

    }
}
