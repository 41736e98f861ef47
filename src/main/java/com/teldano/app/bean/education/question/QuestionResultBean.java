/*
 * Holds one question record, including user-answer fields and a list of answer options, and lets
 * both travel between Android components as Parcelable objects. QuestionResultBean writes its
 * scalar fields in a fixed sequence and then its option list. Its Parcel constructor reads them
 * back in the same sequence, and CREATOR hands that constructor to the framework. Each
 * OptionListBean in the list is flattened by its own writeToParcel and rebuilt through its own
 * CREATOR, which is found with the nested class's class loader. An option's select flag is carried
 * through the parcel; its updateDate is not.
 */
package com.teldano.app.bean.education.question;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class QuestionResultBean implements Parcelable {

    private int questionId;
    private String questionTopic;
    private int questionType;
    private String typeName;
    private int questionExerId;
    private String answerResolv;
    private String refAnswer;
    private int deleteFlag;
    private String createDate;
    private String updateDate;
    private int sc;
    private String userAnswer;
    private int userAnswerState;
    private String dayExer;
    /**
     * Null when the object is built with the no-arg constructor and never set; once the Parcel
     * constructor returns, it is a non-null list.
     */
    private List<OptionListBean> optionList;

    public String getDayExer() {
        return dayExer;
    }

    public void setDayExer(String dayExer) {
        this.dayExer = dayExer;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public int getUserAnswerState() {
        return userAnswerState;
    }

    public void setUserAnswerState(int userAnswerState) {
        this.userAnswerState = userAnswerState;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getQuestionTopic() {
        return questionTopic;
    }

    public void setQuestionTopic(String questionTopic) {
        this.questionTopic = questionTopic;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getQuestionExerId() {
        return questionExerId;
    }

    public void setQuestionExerId(int questionExerId) {
        this.questionExerId = questionExerId;
    }

    public String getAnswerResolv() {
        return answerResolv;
    }

    public void setAnswerResolv(String answerResolv) {
        this.answerResolv = answerResolv;
    }

    public String getRefAnswer() {
        return refAnswer;
    }

    public void setRefAnswer(String refAnswer) {
        this.refAnswer = refAnswer;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getSc() {
        return sc;
    }

    public void setSc(int sc) {
        this.sc = sc;
    }

    public List<OptionListBean> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<OptionListBean> optionList) {
        this.optionList = optionList;
    }

    /**
     * Returns 0 because no field is a file descriptor, so the parcel needs no special content
     * flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores values without field names, so the Parcel constructor must read these
        // back in exactly this order and with these types. Adding or reordering a field here
        // without the same change there shifts every later read.
        dest.writeInt(this.questionId);
        dest.writeString(this.questionTopic);
        dest.writeInt(this.questionType);
        dest.writeString(this.typeName);
        dest.writeInt(this.questionExerId);
        dest.writeString(this.answerResolv);
        dest.writeString(this.refAnswer);
        dest.writeInt(this.deleteFlag);
        dest.writeString(this.createDate);
        dest.writeString(this.updateDate);
        dest.writeInt(this.sc);
        dest.writeString(this.userAnswer);
        dest.writeInt(this.userAnswerState);
        dest.writeString(this.dayExer);
        // writeList records the list's size and then each element. Each OptionListBean element is
        // written through its own writeToParcel.
        dest.writeList(this.optionList);
    }

    /**
     * Used when filling an instance through the setters; ints start at 0 and references at null.
     */
    public QuestionResultBean() {
    }

    /**
     * Mirrors writeToParcel one read per write. For example, the third write is questionType as an
     * int, so the third read must be readInt into questionType.
     */
    protected QuestionResultBean(Parcel in) {
        this.questionId = in.readInt();
        this.questionTopic = in.readString();
        this.questionType = in.readInt();
        this.typeName = in.readString();
        this.questionExerId = in.readInt();
        this.answerResolv = in.readString();
        this.refAnswer = in.readString();
        this.deleteFlag = in.readInt();
        this.createDate = in.readString();
        this.updateDate = in.readString();
        this.sc = in.readInt();
        this.userAnswer = in.readString();
        this.userAnswerState = in.readInt();
        this.dayExer = in.readString();
        // The list is created before reading so that readList has a target to fill. The rebuilt
        // object therefore holds a new ArrayList, not the list object that was written.
        this.optionList = new ArrayList<OptionListBean>();
        // The nested class's loader lets the parcel locate OptionListBean when it recreates each
        // element.
        in.readList(this.optionList, OptionListBean.class.getClassLoader());
    }

    /**
     * The framework looks up this public static field, which must be named exactly CREATOR, to
     * rebuild instances and to allocate arrays of them.
     */
    public static final Creator<QuestionResultBean> CREATOR = new Creator<QuestionResultBean>() {
        @Override
        public QuestionResultBean createFromParcel(Parcel source) {
            return new QuestionResultBean(source);
        }

        @Override
        public QuestionResultBean[] newArray(int size) {
            return new QuestionResultBean[size];
        }
    };

    /**
     * One answer option of the question. Its select flag is written to the parcel along with the
     * stored option fields.
     */
    public static class OptionListBean implements Parcelable {

        private int optionId;
        private String optionTopic;
        private int optionQuesId;
        private String optionOrder;
        private int deleteFlag;
        private String createDate;
        // not written to the parcel
        private Object updateDate;

        /**
         * Starts as false and is carried across the parcel as a single byte.
         */
        private boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getOptionId() {
            return optionId;
        }

        public void setOptionId(int optionId) {
            this.optionId = optionId;
        }

        public String getOptionTopic() {
            return optionTopic;
        }

        public void setOptionTopic(String optionTopic) {
            this.optionTopic = optionTopic;
        }

        public int getOptionQuesId() {
            return optionQuesId;
        }

        public void setOptionQuesId(int optionQuesId) {
            this.optionQuesId = optionQuesId;
        }

        public String getOptionOrder() {
            return optionOrder;
        }

        public void setOptionOrder(String optionOrder) {
            this.optionOrder = optionOrder;
        }

        public int getDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(int deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.optionId);
            dest.writeString(this.optionTopic);
            dest.writeInt(this.optionQuesId);
            dest.writeString(this.optionOrder);
            dest.writeInt(this.deleteFlag);
            dest.writeString(this.createDate);
            // true is stored as byte 1 and false as byte 0. The constructor maps any nonzero byte
            // back to true.
            dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        }

        public OptionListBean() {
        }

        /**
         * Reads the six option fields and the select byte in the order writeToParcel wrote them.
         * updateDate is not read, so it stays null on the rebuilt option.
         */
        protected OptionListBean(Parcel in) {
            this.optionId = in.readInt();
            this.optionTopic = in.readString();
            this.optionQuesId = in.readInt();
            this.optionOrder = in.readString();
            this.deleteFlag = in.readInt();
            this.createDate = in.readString();
            this.select = in.readByte() != 0;
        }

        /**
         * Used when the parcel rebuilds each element of QuestionResultBean's optionList, and when
         * it allocates arrays of options.
         */
        public static final Creator<OptionListBean> CREATOR = new Creator<OptionListBean>() {
            @Override
            public OptionListBean createFromParcel(Parcel source) {
                return new OptionListBean(source);
            }

            @Override
            public OptionListBean[] newArray(int size) {
                return new OptionListBean[size];
            }
        };
    }
}
