/*
 * Holds one exam's details and a user's results as a mutable data holder; Lombok's @Data generates
 * its getters, setters, equals, hashCode and toString.
 */
package com.teldano.app.bean.education.question;

import java.util.List;

import lombok.Data;

@Data
public class ExamDetailsBean {
    private int examId;
    private int examTypeId;
    private String examClassifyId;
    private String examClassifyName;
    private String examSubId;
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
    private String deleteFlag;
    private String createDate;
    private String updateDate;
    /**
     * The wildcard element type means callers reading this list get untyped elements and cannot
     * add to it without a cast.
     */
    private List<?> userItemScore;

    /**
     * With no fields, the generated equals treats any two instances as equal.
     */
    @Data
    public static class QuesMapBean {
    }
}
