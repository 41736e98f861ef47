/*
 * Holds one subject entry: its id, name, parent category id, image, timestamps and a selection
 * flag. Lombok generates getters, setters, equals, hashCode, toString and a no-argument
 * constructor.
 */
package com.teldano.app.bean.education.more;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@EqualsAndHashCode
@ToString
public class SubjectsBean {
    
    /**
     * 课程科目id
     */
    private int classifyId;
    
    /**
     * 科目名称
     */
    private String classifyName;
    
    
    /**
     * 科目父分类ID
     */
    private int classifyFatherId;
    private String classifyImage;
    
    /**
     * 是否删除
     */
    private int deleteFlag;
    
    /**
     * 创建时间
     */
    private String createDate;
    
    /**
     * 更新时间
     */
    private String updateDate;
    
    /**
     * 属于哪个种类的
     */
    private String sonClassify;
    /**
     * Kept as a String, not a number.
     */
    private String quesCount;
    private String classify;
    private boolean select;

    /**
     * Sets only id, name and selection. Every other reference field stays null and every int stays
     * 0.
     */
    public SubjectsBean(int classifyId, String classifyName, boolean select) {
        this.classifyId = classifyId;
        this.classifyName = classifyName;
        this.select = select;
    }

}
