/*
 * Describes one video and its chapter, with the same fields as CheckResultBean.VideoBean. The two
 * classes are still separate types and not interchangeable.
 */
package com.teldano.app.bean.education.details;

import lombok.Data;

/** 相关视频或者介绍的bean视频部分 */
@Data
public class VideoUrlBean {
    private int videoId;
    private String videoName;
    private String url;
    private int videoChapterId;
    private int isSk;
    private int videoPriority;
    private int deleteFlag;
    private String createDate;
    private String updateDate;
    private VideoChapterBean videoChapter;

    /**
     * Chapter details nest as a static class that gets its own Lombok accessors.
     */
    @Data
    public static class VideoChapterBean {
        private int chapterId;
        private String chapterName;
        private int chapterBookId;
        private int chapterPriority;
        private int deleteFlag;
        private String createDate;
        private String updateDate;
        /**
         * Book and sections are held as plain strings rather than nested beans.
         */
        private String book;
        private String videoSections;
    }
}
