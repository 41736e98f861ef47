/*
 * Holds one page of answer records: paging counters sit beside a list of nested ContentBean rows,
 * and Lombok's @Data generates accessors, equals, hashCode and toString for both classes.
 */
package com.teldano.app.bean.education.record;

import java.util.List;

import lombok.Data;

@Data
public class RecordBean {

    private int pageSize;
    private int pageNo;
    private int pageNoSql;
    private int countUnit;
    private int countPage;
    /**
     * Typed as Object, so readers must cast whatever value is stored here.
     */
    private Object contentmap;
    private List<ContentBean> content;

    @Data
    public static class ContentBean {

        private int answerId;
        private int userId;
        private int typeId;
        private String examName;
        private int examId;
        private int classifyId;
        private int subId;
        private double score;
        private String examDate;
        private String totalTime;
        private String historyAnswer;
        private int isDone;
        private int deleteFlag;
        private String createDate;
        private String updateDate;
        private int totalCount;
        private int answerCount;
    }
}
