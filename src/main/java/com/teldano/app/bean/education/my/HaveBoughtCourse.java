/*
 * Holds one page of purchased courses: paging counters plus a list of ContentBean entries, each
 * with course details, its order code and pay date. Lombok generates accessors for both classes.
 */
package com.teldano.app.bean.education.my;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@ToString
@Data
public class HaveBoughtCourse {

    private int pageSize;
    private int pageNo;
    private int pageNoSql;
    private int countUnit;
    private int countPage;
    private String contentmap;
    private List<ContentBean> content;

    /**
     * Static nested, so instances need no enclosing HaveBoughtCourse object.
     */
    @Data
    @ToString
    public static class ContentBean {

        private String image;
        private int isRecommend;
        private int isJp;
        private int hours;
        private String introduce;
        private String author;
        private int isVip;
        private int studyCount;
        private String courseName;
        private int isFree;
        private double price;
        private String orderCode;
        private String detail;
        private int courseId;
        private String payDate;

    }
}
