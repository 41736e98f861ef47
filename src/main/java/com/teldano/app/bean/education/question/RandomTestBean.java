/*
 * Holds one classify record; Lombok's @Data generates getters, setters, equals, hashCode and
 * toString for its ten fields at build time.
 */
package com.teldano.app.bean.education.question;

import lombok.Data;

@Data
public class RandomTestBean {

    private int classifyId;
    private String classifyName;
    private int classifyFatherId;
    private String classifyImage;
    private String deleteFlag;
    private String createDate;
    private String updateDate;
    private String sonClassify;
    private int quesCount;
    private String classify;
}
