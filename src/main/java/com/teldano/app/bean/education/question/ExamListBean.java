/*
 * Holds one page of an exam listing as plain data, with paging counters beside a list of
 * ContentBean entries, each of which may nest a QuesMapBean. Lombok generates accessors, equals,
 * hashCode and toString at every level. There is no logic, so the values are only as consistent as
 * whatever fills them.
 */
package com.teldano.app.bean.education.question;

import java.util.List;

@lombok.ToString
@lombok.Getter
@lombok.Setter
@lombok.Data
public class ExamListBean {

    private int pageSize;
    private int pageNo;
    private int pageNoSql;
    private int countUnit;
    private int countPage;
    private String contentmap;
    /**
     * Stays null until set, whereas the int counters above start at zero.
     */
    private List<ContentBean> content;

    @lombok.ToString
    @lombok.Getter
    @lombok.Setter
    @lombok.Data
    public static class ContentBean {

        private int examId;
        private int examTypeId;
        private int examClassifyId;
        private String examClassifyName;
        private int examSubId;
        private String examSubName;
        private String examName;
        private int examTopicCount;
        private int examMinutes;
        private int examScore;
        private int examYear;
        private int examPeopleCount;
        private String examIntroduce;
        private String examImage;
        private String singleJs;
        private String multiJs;
        private String judgeJs;
        private int quesCount;
        private String examQuesList;
        private double userScore;
        private int count;
        private double lastScore;
        private QuesMapBean quesMap;
        private int deleteFlag;
        private String createDate;
        private String updateDate;
        /**
         * The wildcard lets any list be stored, but its elements are read back only as Object.
         */
        private List<?> userItemScore;

        @lombok.ToString
        @lombok.Getter
        @lombok.Setter
        @lombok.Data
        public static class QuesMapBean {
        }
    }
}
