/*
 * Holds one course's detail data, with Lombok's @Data generating getters, setters, equals,
 * hashCode and toString for every field. Chapters and their sections implement the adapter
 * library's expandable multi-item interfaces so they can be shown as two-level rows in one list.
 * Attachment URLs are Parcelable so they can be passed between Android components.
 */
package com.teldano.app.bean.education.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import lombok.Data;

@Data
public class ClassDetailsBean {

    private int courseId;
    private String courseName;
    private int courseSubId;
    private String courseSubName;
    private int courseClassifyId;
    private String courseClassifyName;
    private double price;
    private String detail;
    private String introduce;
    private String image;
    private int studyCount;
    private int exerCount;
    private int isFree;
    private int hours;
    private String author;
    private int isRecommend;
    private int isVip;
    private int isJp;
    private int deleteFlag;
    private String createDate;
    private String updateDate;
    private String bookChapters;
    private int sc;
    private int gm;
    /**
     * Each chapter carries its own list of sections in videoSections.
     */
    private List<VideoChaptersBean> videoChapters;
    private String fileType;
    private List<UrlsBean> urls;

    /**
     * The generic parameter makes the base class's sub-item list hold sections. Nothing here
     * copies videoSections into that list, so a caller must add the sections as sub-items before
     * the chapter can expand to show them.
     */
    @Data
    public static class VideoChaptersBean extends AbstractExpandableItem<VideoChaptersBean.VideoSectionsBean> implements MultiItemEntity {

        private int chapterId;
        private String chapterName;
        private int chapterBookId;
        private int chapterPriority;
        private int deleteFlag;
        private String createDate;
        private Object updateDate;
        private Object book;
        private List<VideoSectionsBean> videoSections;

        // Chapters are the top-level expandable rows
        @Override
        public int getItemType() {
            // The adapter picks a row layout from this value. Chapters return 0 and sections
            // return 1, so each value must match the layout registered for it in the adapter.
            return 0;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Data
        public static class VideoSectionsBean extends AbstractExpandableItem implements MultiItemEntity{

                private int videoId;
                private String videoName;
                private String url;
                private int videoChapterId;
                private int isSk;
                private int videoPriority;
                private int deleteFlag;
                private String createDate;
                private String updateDate;
                private String videoChapter;
                private String dataurl;
                /**
                 * Starts out false and is not set anywhere in this class.
                 */
                private boolean select;

            // Sections are the child rows beneath a chapter
            @Override
            public int getItemType() {
                return 1;
            }

            @Override
            public int getLevel() {
                return 1;
            }
        }
    }

    @Data
    public static class UrlsBean implements Parcelable {

        private int id;
        private int type;
        private String url;
        private String name;

        @Override
        public int describeContents() {
            // Returns 0 because no fields are file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in the order id, type, url, name, and the Parcel constructor must read
            // them back in the same order. Any field added here needs a matching read at the same
            // position.
            dest.writeInt(this.id);
            dest.writeInt(this.type);
            dest.writeString(this.url);
            dest.writeString(this.name);
        }

        /**
         * The Parcel constructor below is reached only through CREATOR.
         */
        public UrlsBean() {
        }

        protected UrlsBean(Parcel in) {
            this.id = in.readInt();
            this.type = in.readInt();
            this.url = in.readString();
            this.name = in.readString();
        }

        /**
         * Android looks up this public static field by the name CREATOR when rebuilding a
         * UrlsBean, or an array of them, from a Parcel.
         */
        public static final Creator<UrlsBean> CREATOR = new Creator<UrlsBean>() {
            @Override
            public UrlsBean createFromParcel(Parcel source) {
                return new UrlsBean(source);
            }

            @Override
            public UrlsBean[] newArray(int size) {
                return new UrlsBean[size];
            }
        };
    }
}
