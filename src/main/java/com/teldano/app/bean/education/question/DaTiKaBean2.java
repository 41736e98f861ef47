/*
 * Pairs a kinds string and an optional scoreParsing string with a list of per-question records,
 * each holding an id, an answer state, a number and a status as plain ints; all accessors are
 * hand-written and store or return references as given.
 */
package com.teldano.app.bean.education.question;

import java.util.List;

public class DaTiKaBean2  {
    private String kinds;
    /**
     * Read and written through getQuestionData and setQuestionData; the list is stored as passed,
     * not copied, so later changes made by the caller show up here.
     */
    private List<QuestionData> mQuestionData;
    private String scoreParsing;

    public String getScoreParsing() {
        return scoreParsing;
    }

    public void setScoreParsing(String scoreParsing) {
        this.scoreParsing = scoreParsing;
    }

    public DaTiKaBean2(String kinds, List<QuestionData> dataList, String scoreParsing) {
        this.kinds = kinds;
        mQuestionData = dataList;
        this.scoreParsing = scoreParsing;
    }

    /**
     * Leaves scoreParsing null.
     */
    public DaTiKaBean2(String kinds, List<QuestionData> mQuestionData) {
        this.kinds = kinds;
        this.mQuestionData = mQuestionData;
    }

    /**
     * Leaves every field null until the setters are called.
     */
    public DaTiKaBean2() {
    }

    public String getKinds() {
        return kinds;
    }

    public void setKinds(String kinds) {
        this.kinds = kinds;
    }

    /**
     * Returns the same list instance held by this object, which may be null.
     */
    public List<QuestionData> getQuestionData() {
        return mQuestionData;
    }

    /**
     * Replaces the list reference; passing null clears it without any check.
     */
    public void setQuestionData(List<QuestionData> questionData) {
        mQuestionData = questionData;
    }

    public static class QuestionData{
        private int questionId;
        private int userAnswerState;
        private int num;
        private int currentStatus;

        /**
         * All four ints start at 0.
         */
        public QuestionData() {
        }

        /**
         * currentStatus keeps its int default of 0.
         */
        public QuestionData(int questionId, int userAnswerState, int num) {
            this.questionId = questionId;
            this.userAnswerState = userAnswerState;
            this.num = num;
        }

        public QuestionData(int questionId, int userAnswerState, int num, int currentStatus) {
            this.questionId = questionId;
            this.userAnswerState = userAnswerState;
            this.num = num;
            this.currentStatus = currentStatus;
        }

        public int getCurrentStatus() {
            return currentStatus;
        }

        public void setCurrentStatus(int currentStatus) {
            this.currentStatus = currentStatus;
        }

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public int getUserAnswerState() {
            return userAnswerState;
        }

        public void setUserAnswerState(int userAnswerState) {
            this.userAnswerState = userAnswerState;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
