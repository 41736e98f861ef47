/*
 * Carries one record of ints and strings, plus an optional nested record, across Android component
 * or process boundaries by flattening it into a Parcel. writeToParcel writes the fields in a fixed
 * sequence, and the Parcel constructor reads them back in that same sequence, so the two must
 * change together. The framework calls CREATOR to rebuild instances. The nested AlBean repeats the
 * outer layout but holds its last field as a plain string, so nesting stops at one level.
 */
package com.teldano.app.bean.education.record;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString.
 */
@Data
public class AnLiShouCangBean implements Parcelable {

    private int id;
    private String questionExamId;
    private String fatherId;
    private int questionType;
    private String questionTopic;
    private String refAnswer;
    private String userAnswer;
    private int userAnswerState;
    private String answerResolv;
    private String deleteFlag;
    private String createDate;
    private String updateDate;
    private int type;
    private int sc;
    private String alList;
    private AlBean al;

    /**
     * Leaves every int at 0 and every reference at null until the setters fill them.
     */
    public AnLiShouCangBean() {}

    /**
     * A Parcel stores no field names, so values are read purely by position. Swapping two reads,
     * such as questionType and questionTopic, shifts every later value and yields wrong data or a
     * failure.
     */
    protected AnLiShouCangBean(Parcel in) {
        id = in.readInt();
        questionExamId = in.readString();
        fatherId = in.readString();
        questionType = in.readInt();
        questionTopic = in.readString();
        refAnswer = in.readString();
        userAnswer = in.readString();
        userAnswerState = in.readInt();
        answerResolv = in.readString();
        deleteFlag = in.readString();
        createDate = in.readString();
        updateDate = in.readString();
        type = in.readInt();
        sc = in.readInt();
        alList = in.readString();
        // The AlBean class loader lets readParcelable find AlBean's CREATOR. A null al that was
        // written by writeParcelable comes back as null here.
        al = in.readParcelable(AlBean.class.getClassLoader());
    }

    /**
     * Must mirror the constructor's read order exactly. A new field needs a write here and a read
     * at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(questionExamId);
        dest.writeString(fatherId);
        dest.writeInt(questionType);
        dest.writeString(questionTopic);
        dest.writeString(refAnswer);
        dest.writeString(userAnswer);
        dest.writeInt(userAnswerState);
        dest.writeString(answerResolv);
        dest.writeString(deleteFlag);
        dest.writeString(createDate);
        dest.writeString(updateDate);
        dest.writeInt(type);
        dest.writeInt(sc);
        dest.writeString(alList);
        dest.writeParcelable(al, flags);
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Has the same fields as the outer class except al, which is a String here, so only primitive
     * and string reads and writes are needed.
     */
    @Data
    public static class AlBean implements Parcelable{

        private int id;
        private String questionExamId;
        private String fatherId;
        private int questionType;
        private String questionTopic;
        private String refAnswer;
        private String userAnswer;
        private int userAnswerState;
        private String answerResolv;
        private String deleteFlag;
        private String createDate;
        private String updateDate;
        private int type;
        private int sc;
        private String alList;
        private String al;

        public AlBean() {}

        /**
         * The final readString matches the writeString of al in writeToParcel.
         */
        protected AlBean(Parcel in) {
            id = in.readInt();
            questionExamId = in.readString();
            fatherId = in.readString();
            questionType = in.readInt();
            questionTopic = in.readString();
            refAnswer = in.readString();
            userAnswer = in.readString();
            userAnswerState = in.readInt();
            answerResolv = in.readString();
            deleteFlag = in.readString();
            createDate = in.readString();
            updateDate = in.readString();
            type = in.readInt();
            sc = in.readInt();
            alList = in.readString();
            al = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(questionExamId);
            dest.writeString(fatherId);
            dest.writeInt(questionType);
            dest.writeString(questionTopic);
            dest.writeString(refAnswer);
            dest.writeString(userAnswer);
            dest.writeInt(userAnswerState);
            dest.writeString(answerResolv);
            dest.writeString(deleteFlag);
            dest.writeString(createDate);
            dest.writeString(updateDate);
            dest.writeInt(type);
            dest.writeInt(sc);
            dest.writeString(alList);
            dest.writeString(al);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used when the outer constructor calls readParcelable for al. newArray sizes typed arrays
         * for array reads.
         */
        public static final Creator<AlBean> CREATOR = new Creator<AlBean>() {
            @Override
            public AlBean createFromParcel(Parcel in) {
                return new AlBean(in);
            }

            @Override
            public AlBean[] newArray(int size) {
                return new AlBean[size];
            }
        };
    }

    /**
     * Parcelable requires a public static field with this exact name. Without it, unparceling
     * AnLiShouCangBean fails at runtime.
     */
    public static final Creator<AnLiShouCangBean> CREATOR = new Creator<AnLiShouCangBean>() {
        @Override
        public AnLiShouCangBean createFromParcel(Parcel in) {
            return new AnLiShouCangBean(in);
        }

        @Override
        public AnLiShouCangBean[] newArray(int size) {
            return new AnLiShouCangBean[size];
        }
    };
}
