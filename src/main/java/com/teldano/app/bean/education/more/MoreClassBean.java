/*
 * Holds one page of a course listing: paging numbers plus a list of course entries. Lombok
 * generates getters, setters, equals, hashCode and toString for this class and for the nested
 * entry class. Equality covers every field, so two pages compare equal only when their paging
 * numbers match and each course entry matches field by field.
 */
package com.teldano.app.bean.education.more;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @Desciption 更多科目列表数据
 */
@Data
@EqualsAndHashCode
@ToString
public class MoreClassBean {

    private int pageSize;
    
    /**
     * 当前页码
     */
    private int pageNo;
    
    /**
     * Kept next to pageNo as a separate int. Nothing in this class ties the two values together.
     */
    private int pageNoSql;
    private int countUnit;
    
    /**
     * 总页码
     */
    private int countPage;
    /**
     * Typed as Object, so a caller must check and cast it before use.
     */
    private Object contentmap;
    /**
     * Has no initializer, so it is null until a setter or deserializer fills it. Callers should
     * check for null before iterating.
     */
    private List<ContentBean> content;
    
    /**
     * Static, so entries can be created without an enclosing page instance. Its generated equals
     * compares all fields, including price as a double.
     */
    @Data
    @ToString
    @EqualsAndHashCode
    public static class ContentBean {
        
        /**
         * 课程编号
         */
        private int courseId;
        
        
        /**
         * 课程名称
         */
        private String courseName;
        
        
        /**
         * 课程科目id
         */
        private int courseSubId;
        
        
        /**
         * 课程科目名称
         */
        private String courseSubName;
        
        
        /**
         * 科目种类id
         */
        private int courseClassifyId;
        
        
        /**
         * 课程种类名称
         */
        private String courseClassifyName;
        
        
        /**
         * 价格
         */
        private double price;
        
        
        /**
         * 详情
         */
        private String detail;
        
        /**
         * 简介
         */
        private String introduce;
        
        /**
         * 封面
         */
        private String image;
        
        private int studyCount;
        
        /**
         * 练习数量
         */
        private int exerCount;
        
        /**
         * Yes/no style values here and below are stored as int, not boolean. Their meaning comes
         * from whoever fills them.
         */
        private int isFree;
        
        
        /**
         * 时间
         */
        private int hours;
        private String author;
        
        /**
         * 是否推荐
         */
        private int isRecommend;
        
        /**
         * 是否需要vip
         */
        private int isVip;
        
        private int isJp;
        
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
         * Both chapter fields are untyped Object, like contentmap, and need a cast before use.
         */
        private Object videoChapters;
        private Object bookChapters;
        
        /**
         * 收藏总数量
         */
        private int sc;
        
        /**
         * Part of the generated equals and toString, like every other field.
         */
        private int gm;
        
        
    }
}
