/*
 * Carries one page of records as plain data: paging counters at the top, a list of entries, and a
 * nested course record for each entry. Lombok's @Data generates the getters, setters, equals,
 * hashCode and toString for all three classes, so the fields have no logic of their own.
 */
package com.teldano.app.bean.education.my;

import java.util.List;

import lombok.Data;

@Data
public class HaveSeeCourseBean {

    private int pageSize;
    private int pageNo;
    private int pageNoSql;
    private int countUnit;
    private int countPage;
    private String contentmap;
    /**
     * Each entry links a userId and bookId to an orderId, with the full course record nested in
     * book.
     */
    private List<ContentBean> content;

    @Data
    public static class ContentBean {

        private int userId;
        private int bookId;
        private String orderId;
        private String deleteFlag;
        private String createDate;
        private String updateDate;
        private BookBean book;

        @Data
        public static class BookBean {

            private int courseId;
            private String courseName;
            private String courseSubId;
            private String courseSubName;
            private String courseClassifyId;
            private String courseClassifyName;
            /**
             * price is a double, so sums of prices can carry binary rounding error.
             */
            private double price;
            private String detail;
            private String introduce;
            private String image;
            private int studyCount;
            private int exerCount;
            private int isFree;
            private String hours;
            private String author;
            private String isRecommend;
            private String isVip;
            private String isJp;
            private String deleteFlag;
            private String createDate;
            private String updateDate;
            private String videoChapters;
            private String bookChapters;
            private int sc;
            private int gm;
        }
    }
}
