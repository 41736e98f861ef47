/*
 * Holds plain mutable data: a page of course records with paging values, plus one separate course
 * record. The outer class composes a PageBean, which carries the paging values and a list of
 * ContentBean records, and a HotBean that declares the same fields as ContentBean. Lombok's @Data
 * generates the accessors, equals, hashCode and toString for every class here. No logic or
 * validation runs, so whatever a caller sets is stored and returned unchanged.
 */
package com.teldano.app.bean.education;

import java.util.List;

import lombok.Data;

/**
 * Both fields are object references and stay null until set, so callers must check for null before
 * reading through them. The generated equals and hashCode use every field and recurse into the
 * nested beans. Because the beans are mutable, a changed field changes the hash, which breaks
 * lookups in a hash-based set or map that already holds the bean.
 */
@Data
public class EducationHomeDataBean {
    /**
     * page
     */
    private PageBean page;
    /**
     * hot
     */
    private HotBean hot;

    /**
     * pageSize, pageNo and pageNoSql are ints that default to 0. countUnit, countPage and
     * contentmap are Strings, so nothing parses or checks them as numbers. content is null until
     * set, which is a different case from an empty list.
     */
    @Data
    public static class PageBean {
        /**
         * pageSize
         */
        private int pageSize;
        /**
         * pageNo
         */
        private int pageNo;
        /**
         * pageNoSql
         */
        private int pageNoSql;
        /**
         * countUnit
         */
        private String countUnit;
        /**
         * countPage
         */
        private String countPage;
        /**
         * contentmap
         */
        private String contentmap;
        /**
         * content
         */
        private List<ContentBean> content;

        /**
         * The flag-like fields (isFree, isRecommend, isVip, isJp, deleteFlag) are plain ints
         * rather than booleans, so any int value is accepted and an unset flag reads 0. createDate
         * and updateDate are kept as Strings, with no date parsing. urls is typed List<?>, so its
         * elements can only be read back as Object.
         */
        @Data
        public static class ContentBean {
            /**
             * courseId
             */
            private int courseId;
            /**
             * courseName
             */
            private String courseName;
            /**
             * courseSubId
             */
            private int courseSubId;
            /**
             * courseSubName
             */
            private String courseSubName;
            /**
             * courseClassifyId
             */
            private int courseClassifyId;
            /**
             * courseClassifyName
             */
            private String courseClassifyName;
            /**
             * price
             */
            private double price;
            /**
             * fileType
             */
            private String fileType;
            /**
             * detail
             */
            private String detail;
            /**
             * introduce
             */
            private String introduce;
            /**
             * image
             */
            private String image;
            /**
             * studyCount
             */
            private int studyCount;
            /**
             * exerCount
             */
            private int exerCount;
            /**
             * isFree
             */
            private int isFree;
            /**
             * hours
             */
            private int hours;
            /**
             * author
             */
            private String author;
            /**
             * isRecommend
             */
            private int isRecommend;
            /**
             * isVip
             */
            private int isVip;
            /**
             * isJp
             */
            private int isJp;
            /**
             * deleteFlag
             */
            private int deleteFlag;
            /**
             * createDate
             */
            private String createDate;
            /**
             * updateDate
             */
            private String updateDate;
            /**
             * videoChapters
             */
            private String videoChapters;
            /**
             * bookChapters
             */
            private String bookChapters;
            /**
             * sc
             */
            private int sc;
            /**
             * gm
             */
            private int gm;
            /**
             * urls
             */
            private List<?> urls;
        }
    }

    /**
     * Repeats ContentBean's fields one for one but shares no supertype with it. A field added to
     * one class must be added to the other by hand. Lombok's canEqual check means a HotBean never
     * equals a ContentBean, even when every field matches. The outer class holds this as a single
     * object, not a list.
     */
    @Data
    public static class HotBean {
        /**
         * courseId
         */
        private int courseId;
        /**
         * courseName
         */
        private String courseName;
        /**
         * courseSubId
         */
        private int courseSubId;
        /**
         * courseSubName
         */
        private String courseSubName;
        /**
         * courseClassifyId
         */
        private int courseClassifyId;
        /**
         * courseClassifyName
         */
        private String courseClassifyName;
        /**
         * price
         */
        private double price;
        /**
         * fileType
         */
        private String fileType;
        /**
         * detail
         */
        private String detail;
        /**
         * introduce
         */
        private String introduce;
        /**
         * image
         */
        private String image;
        /**
         * studyCount
         */
        private int studyCount;
        /**
         * exerCount
         */
        private int exerCount;
        /**
         * isFree
         */
        private int isFree;
        /**
         * hours
         */
        private int hours;
        /**
         * author
         */
        private String author;
        /**
         * isRecommend
         */
        private int isRecommend;
        /**
         * isVip
         */
        private int isVip;
        /**
         * isJp
         */
        private int isJp;
        /**
         * deleteFlag
         */
        private int deleteFlag;
        /**
         * createDate
         */
        private String createDate;
        /**
         * updateDate
         */
        private String updateDate;
        /**
         * videoChapters
         */
        private String videoChapters;
        /**
         * bookChapters
         */
        private String bookChapters;
        /**
         * sc
         */
        private int sc;
        /**
         * gm
         */
        private int gm;
        /**
         * urls
         */
        private List<?> urls;
    }
}
