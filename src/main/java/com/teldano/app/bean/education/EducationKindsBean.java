/*
 * Holds one classification record with its child classifications nested one level deep, using
 * Lombok to generate accessors, equals, hashCode and toString, so the fields themselves carry no
 * logic.
 */
package com.teldano.app.bean.education;

import java.util.List;

import lombok.Data;

@Data
public class EducationKindsBean {

    private int classifyId;
    private String classifyName;
    private int classifyFatherId;
    private String classifyImage;
    private int deleteFlag;
    private String createDate;
    private String updateDate;
    private String quesCount;
    private String classify;
    /**
     * Each child is a SonClassifyBean.
     */
    private List<SonClassifyBean> sonClassify;

    @Data
    public static class SonClassifyBean {

        private int classifyId;
        private String classifyName;
        private int classifyFatherId;
        private String classifyImage;
        private int deleteFlag;
        private String createDate;
        private String updateDate;
        /**
         * Typed as a String here, not a list, so nesting stops at this level.
         */
        private String sonClassify;
        private String quesCount;
        private String classify;
        /**
         * Only the child type has this flag.
         */
        private boolean select;
    }
}
