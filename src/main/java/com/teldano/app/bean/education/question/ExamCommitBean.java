/*
 * Holds one exam submission as plain data: an id and a nested exam record with its settings, the
 * user's timing and scores, and its metadata. Lombok generates accessors, equals, hashCode and
 * toString at each level.
 */
package com.teldano.app.bean.education.question;

import java.util.List;

import lombok.Data;

@Data
public class ExamCommitBean {

    private SjBean sj;
    private int id;

    @Data
    public static class SjBean {

        private int examId;
        private int examTypeId;
        private int examClassifyId;
        private String examClassifyName;
        private int examSubId;
        private String examSubName;
        private String examName;
        private int examTopicCount;
        private int examMinutes;
        private int examSeconds;
        private int usedSeconds;
        private int examScore;
        private int examYear;
        private int examPeopleCount;
        private String examIntroduce;
        private String examImage;
        private String singleJs;
        private String multiJs;
        private String judgeJs;
        private String alJs;
        private int quesCount;
        private String quesList;
        /**
         * Scores here are doubles, so they can be fractional even though examScore is an int.
         */
        private double userScore;
        private int count;
        private double lastScore;
        private QuesMapBean quesMap;
        private String deleteFlag;
        private String createDate;
        private String updateDate;
        /**
         * Nothing initializes this list, so it stays null until it is set.
         */
        private List<Double> userItemScore;

        /**
         * Declares no fields, so its generated methods have no data to use.
         */
        @Data
        public static class QuesMapBean {
        }
    }
}
