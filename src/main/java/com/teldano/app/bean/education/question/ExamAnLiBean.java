/*
 * Holds one exam question with a list of child questions, and lets Android pass it between
 * components as a Parcel. Lombok's @Data supplies getters, setters, equals, hashCode and toString
 * for both the outer type and the nested AlListBean. Each type writes its fields in writeToParcel
 * and reads them back in its Parcel constructor, so both sequences must name the same fields in
 * the same order and with the same types. The outer write nests the child list, which is rebuilt
 * through AlListBean's CREATOR.
 */
package com.teldano.app.bean.education.question;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ExamAnLiBean implements Parcelable {

    private int id;
    private int questionExamId;
    private int fatherId;
    private int questionType;
    private String questionTopic;
    private String refAnswer;
    private String answerResolv;
    private int deleteFlag;
    private String createDate;
    private String updateDate;
    /**
     * Child questions, parcelled with writeList, so each element must be Parcelable.
     */
    private List<AlListBean> alList;
    private int userAnswerState;
    private String typeName;
    private int sc;
    private String userAnswer;

    public ExamAnLiBean() {
    }

    /**
     * One entry of the outer list; its own alList is a plain String rather than a list, so nesting
     * stops at one level.
     */
    @Data
    public static class AlListBean implements Parcelable {

        private int id;
        private int questionExamId;
        private int fatherId;
        private int questionType;
        private String questionTopic;
        private String refAnswer;
        private String userAnswer;
        private String answerResolv;
        private int deleteFlag;
        private String createDate;
        private String updateDate;
        private String alList;
        private int sc;
        private int userAnswerState;

        public AlListBean() {
        }

        /**
         * Reads fields in the exact order writeToParcel writes them; userAnswer comes after alList
         * here, unlike in the field declarations.
         */
        protected AlListBean(Parcel in) {
            id = in.readInt();
            questionExamId = in.readInt();
            fatherId = in.readInt();
            questionType = in.readInt();
            questionTopic = in.readString();
            refAnswer = in.readString();
            answerResolv = in.readString();
            deleteFlag = in.readInt();
            createDate = in.readString();
            updateDate = in.readString();
            alList = in.readString();
            userAnswer = in.readString();
            sc = in.readInt();
            userAnswerState = in.readInt();
        }

        /**
         * Called by Parcel.readList in the outer constructor to rebuild each child entry.
         */
        public static final Creator<AlListBean> CREATOR = new Creator<AlListBean>() {
            @Override
            public AlListBean createFromParcel(Parcel in) {
                return new AlListBean(in);
            }

            @Override
            public AlListBean[] newArray(int size) {
                return new AlListBean[size];
            }
        };


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order must mirror the Parcel constructor above; null strings are allowed because
         * writeString accepts null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(questionExamId);
            dest.writeInt(fatherId);
            dest.writeInt(questionType);
            dest.writeString(questionTopic);
            dest.writeString(refAnswer);
            dest.writeString(answerResolv);
            dest.writeInt(deleteFlag);
            dest.writeString(createDate);
            dest.writeString(updateDate);
            dest.writeString(alList);
            dest.writeString(userAnswer);
            dest.writeInt(sc);
            dest.writeInt(userAnswerState);
        }

    }

    /**
     * Zero, since neither type holds file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(questionExamId);
        dest.writeInt(fatherId);
        dest.writeInt(questionType);
        dest.writeString(questionTopic);
        dest.writeString(refAnswer);
        dest.writeString(answerResolv);
        dest.writeInt(deleteFlag);
        dest.writeString(createDate);
        dest.writeString(updateDate);
        // writeList records the size, then each element's class name and its own writeToParcel
        // data; a null list is written as size -1.
        dest.writeList(alList);
        dest.writeInt(userAnswerState);
        dest.writeString(typeName);
        dest.writeInt(sc);
        dest.writeString(userAnswer);
    }

    /**
     * Mirrors writeToParcel: a field added to one must be added at the same position in the other,
     * or every later read is shifted.
     */
    protected ExamAnLiBean(Parcel in) {
        id = in.readInt();
        questionExamId = in.readInt();
        fatherId = in.readInt();
        questionType = in.readInt();
        questionTopic = in.readString();
        refAnswer = in.readString();
        answerResolv = in.readString();
        deleteFlag = in.readInt();
        createDate = in.readString();
        updateDate = in.readString();
        // Starts from an empty list, so a list written as null comes back empty rather than null.
        alList = new ArrayList<>();
        // The class loader lets readList resolve the class name stored for each element to
        // AlListBean and its CREATOR.
        in.readList(alList,AlListBean.class.getClassLoader());
        userAnswerState = in.readInt();
        typeName = in.readString();
        sc = in.readInt();
        userAnswer = in.readString();
    }

    /**
     * Android calls createFromParcel when unbundling an instance, and newArray when it needs a
     * typed array.
     */
    public static final Creator<ExamAnLiBean> CREATOR = new Creator<ExamAnLiBean>() {
        @Override
        public ExamAnLiBean createFromParcel(Parcel in) {
            return new ExamAnLiBean(in);
        }

        @Override
        public ExamAnLiBean[] newArray(int size) {
            return new ExamAnLiBean[size];
        }
    };
}
