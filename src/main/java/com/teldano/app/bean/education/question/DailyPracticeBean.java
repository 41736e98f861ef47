/*
 * Holds paging counters plus a list of entries, each with a name, a string date and three int
 * counts; Lombok @Data generates the accessors for both classes.
 */
package com.teldano.app.bean.education.question;

import java.util.List;

import lombok.Data;

/**
 * Describe: 每日一练
 */
@Data
public class DailyPracticeBean {

    private int pageSize;
    private int pageNo;
    private int pageNoSql;
    private int countUnit;
    private int countPage;
    private String content;
    private List<ContentmapBean> contentmap;

    @Data
    public static class ContentmapBean {
        private String date;
        private String name;
        private int quesCount;
        private int count;
        private int id;
    }
}
