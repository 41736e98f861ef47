/*
 * Holds one entry with its title, content and numbers, plus a list of CommentsBean records,
 * exposed only through getter and setter pairs. Values are stored and returned unchanged, with no
 * checks, conversions or links between fields. Callers can therefore fill it through the setters
 * in any order.
 */
package com.teldano.app.bean;

import java.util.List;

public class InteractiveDetailsBean {

    /**
     * sznum and zfnum are Strings while dianjiliangtianjiatiaoshu is an int, so arithmetic across
     * them needs parsing first.
     */
    private String sznum;

    private int dianjiliangtianjiatiaoshu;

    private int user_id;

    private String hits_show;

    private int id;

    private String title;

    private int category;

    private long create_date;

    private int shoucangid;

    private String zfnum;

    private String content;

    /**
     * setComments stores the list by reference as passed, and null stays null, so callers
     * iterating it must check for null first.
     */
    private List<CommentsBean> comments;

    public String getSznum() {
        return sznum;
    }

    public void setSznum(String sznum) {
        this.sznum = sznum;
    }

    public int getDianjiliangtianjiatiaoshu() {
        return dianjiliangtianjiatiaoshu;
    }

    public void setDianjiliangtianjiatiaoshu(int dianjiliangtianjiatiaoshu) {
        this.dianjiliangtianjiatiaoshu = dianjiliangtianjiatiaoshu;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getHits_show() {
        return hits_show;
    }

    public void setHits_show(String hits_show) {
        this.hits_show = hits_show;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public long getCreate_date() {
        return create_date;
    }

    public void setCreate_date(long create_date) {
        this.create_date = create_date;
    }

    public int getShoucangid() {
        return shoucangid;
    }

    public void setShoucangid(int shoucangid) {
        this.shoucangid = shoucangid;
    }

    public String getZfnum() {
        return zfnum;
    }

    public void setZfnum(String zfnum) {
        this.zfnum = zfnum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    /**
     * Static nested type, so instances can be built without a parent. A comment's forum_id and the
     * parent's id are set separately, and nothing here makes forum_id match the entry whose list
     * holds the comment.
     */
    public static class CommentsBean {

        private int user_id;
        private int forum_id;
        /**
         * hfnum is a String. create_date is a long that defaults to 0, so an unset date reads as 0
         * rather than null.
         */
        private String hfnum;
        private String pinglunrenname;
        private String pinglunrentouxiang;
        private String commen;
        private int id;
        private long create_date;

        /**
         * The getters and setters are declared out of field order, and each only reads or writes
         * its own field.
         */
        public String getHfnum() {
            return hfnum;
        }

        public void setHfnum(String hfnum) {
            this.hfnum = hfnum;
        }

        public String getPinglunrentouxiang() {
            return pinglunrentouxiang;
        }

        public void setPinglunrentouxiang(String pinglunrentouxiang) {
            this.pinglunrentouxiang = pinglunrentouxiang;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getPinglunrenname() {
            return pinglunrenname;
        }

        public void setPinglunrenname(String pinglunrenname) {
            this.pinglunrenname = pinglunrenname;
        }

        public String getCommen() {
            return commen;
        }

        public void setCommen(String commen) {
            this.commen = commen;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getCreate_date() {
            return create_date;
        }

        public void setCreate_date(long create_date) {
            this.create_date = create_date;
        }

        public int getForum_id() {
            return forum_id;
        }

        /**
         * Accepts any int, including 0 or negative values, without looking it up against existing
         * entries.
         */
        public void setForum_id(int forum_id) {
            this.forum_id = forum_id;
        }
    }


}
