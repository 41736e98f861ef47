/*
 * Holds one favourited question with its options and the user's answer, and lets Android pass it
 * between components as a Parcelable. Lombok's @Data generates the accessors, equals and hashCode.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order and with
 * the same types, or every later value is read from the wrong position. The option list travels
 * inside the question through writeTypedList and is rebuilt with the nested CREATOR.
 */
package com.teldano.app.bean.education.record;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

/**
 * 问题收藏实体
 */
@Data
public class QuestionShouCangBean implements Parcelable{

    private int questionId;

    private String questionTopic;

    private int questionType;

    private String typeName;

    private int questionExerId;

    private String answerResolv;

    private String refAnswer;

    private int type;

    private int deleteFlag;

    private String createDate;

    private String updateDate;

    private int sc;

    private String userAnswer;

    private int userAnswerState;

    private String dayExer;

    /**
     * May be null; writeTypedList records a null list and createTypedArrayList then returns null
     * rather than an empty list.
     */
    private List<OptionListBean> optionList;

    @Data
    public static class OptionListBean implements Parcelable{

        private int optionId;

        private String optionTopic;

        private int optionQuesId;

        private String optionOrder;

        private int deleteFlag;

        private String createDate;

        private String updateDate;

        /**
         * Not written to the parcel, so an option rebuilt from a Parcel always starts with select
         * false.
         */
        private boolean select;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order of these writes must match the reads in the Parcel constructor below
            // exactly.
            dest.writeInt(this.optionId);
            dest.writeString(this.optionTopic);
            dest.writeInt(this.optionQuesId);
            dest.writeString(this.optionOrder);
            dest.writeInt(this.deleteFlag);
            dest.writeString(this.createDate);
            dest.writeString(this.updateDate);
        }

        /**
         * Parcel uses this to rebuild options, including when the outer constructor calls
         * createTypedArrayList.
         */
        public static final Creator<OptionListBean> CREATOR = new Creator<OptionListBean>() {
            public OptionListBean createFromParcel(Parcel source) {
                return new OptionListBean(source);
            }

            public OptionListBean[] newArray(int size) {
                return new OptionListBean[size];
            }
        };

        public OptionListBean() {
        }

        /**
         * Reads the seven fields back in the order writeToParcel wrote them.
         */
        protected OptionListBean(Parcel in) {
            this.optionId = in.readInt();
            this.optionTopic = in.readString();
            this.optionQuesId = in.readInt();
            this.optionOrder = in.readString();
            this.deleteFlag = in.readInt();
            this.createDate = in.readString();
            this.updateDate = in.readString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.questionId);
        dest.writeString(this.questionTopic);
        dest.writeInt(this.questionType);
        dest.writeString(this.typeName);
        dest.writeInt(this.questionExerId);
        dest.writeString(this.answerResolv);
        dest.writeString(this.refAnswer);
        dest.writeInt(this.type);
        dest.writeInt(this.deleteFlag);
        dest.writeString(this.createDate);
        dest.writeString(this.updateDate);
        dest.writeInt(this.sc);
        dest.writeString(this.userAnswer);
        dest.writeInt(this.userAnswerState);
        dest.writeString(this.dayExer);
        // Writes the list size, then each option through its own writeToParcel.
        dest.writeTypedList(this.optionList);
    }

    /**
     * Parcel uses this to rebuild a question from its written fields; newArray supplies typed
     * arrays.
     */
    public static final Creator<QuestionShouCangBean> CREATOR = new Creator<QuestionShouCangBean>() {
        public QuestionShouCangBean createFromParcel(Parcel source) {
            return new QuestionShouCangBean(source);
        }

        public QuestionShouCangBean[] newArray(int size) {
            return new QuestionShouCangBean[size];
        }
    };

    public QuestionShouCangBean() {
    }

    /**
     * Mirrors writeToParcel field by field, so a new field must be added at the same position in
     * both methods.
     */
    protected QuestionShouCangBean(Parcel in) {
        this.questionId = in.readInt();
        this.questionTopic = in.readString();
        this.questionType = in.readInt();
        this.typeName = in.readString();
        this.questionExerId = in.readInt();
        this.answerResolv = in.readString();
        this.refAnswer = in.readString();
        this.type = in.readInt();
        this.deleteFlag = in.readInt();
        this.createDate = in.readString();
        this.updateDate = in.readString();
        this.sc = in.readInt();
        this.userAnswer = in.readString();
        this.userAnswerState = in.readInt();
        this.dayExer = in.readString();
        // Builds a new ArrayList through OptionListBean.CREATOR, or returns null if a null list
        // was written.
        this.optionList = in.createTypedArrayList(OptionListBean.CREATOR);
    }
}
