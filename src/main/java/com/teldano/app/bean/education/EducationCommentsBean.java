/*
 * Models a paged page of comment entries plus a vip flag. Lombok's @Data on the outer class and
 * both nested static classes generates their accessors, equals, hashCode and toString.
 */
package com.teldano.app.bean.education;

import java.util.List;

import lombok.Data;

@Data
public class EducationCommentsBean {

    /**
     * Lombok derives getObject and setObject from this capitalized field name.
     */
    private ObjectBean Object;
    private boolean vip;

    @Data
    public static class ObjectBean {

        private int pageSize;
        private int pageNo;
        private int pageNoSql;
        private int countUnit;
        private int countPage;
        private String contentmap;
        private List<ContentBean> content;

        /**
         * Being static, this class can be created without an enclosing ObjectBean instance.
         */
        @Data
        public static class ContentBean {

            private int commentsId;
            private int userId;
            private String userName;
            private String userImages;
            private String commentsContent;
            private int contentReview;
            private String contentType;
            private int kcId;
            private int deleteFlag;
            private String createDate;
            private String updateDate;
            /**
             * Primitive boolean fields get isSelect and setSelect accessors from Lombok, as vip
             * gets isVip.
             */
            private boolean select;
        }
    }
}
