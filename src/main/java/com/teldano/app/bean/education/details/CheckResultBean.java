/*
 * Holds a check response made of a message, an integer state and a video record, which itself
 * nests its chapter record. Lombok @Data supplies accessors, equals, hashCode and toString at each
 * level.
 */
package com.teldano.app.bean.education.details;

import lombok.Data;

/** 验证课程是否有视频 */
@Data
public class CheckResultBean {
    private String msg;
    private int state;
    private VideoBean video;

    /**
     * The nested classes are static, so they can be built without an outer instance.
     */
    @Data
    public static class VideoBean {
        private int    videoId;
        private String videoName;
        private String url;
        private int    videoChapterId;
        private int    isSk;
        private int    videoPriority;
        private int    deleteFlag;
        /**
         * Dates stay as strings, and nothing here parses them.
         */
        private String createDate;
        private String updateDate;
        private VideoChapterBean videoChapter;

        @Data
        public static class VideoChapterBean {
            private int    chapterId;
            private String chapterName;
            private int    chapterBookId;
            private int    chapterPriority;
            private int    deleteFlag;
            private String createDate;
            private String updateDate;
            /**
             * Book and sections are held as plain strings, not nested objects.
             */
            private String book;
            private String videoSections;
        }
    }
}
