/*
 * Mutable data holder for one entry, carrying commen, hfnums, forum and user ids, name and picture
 * strings, a create_date and a list of nested PinglunhuineirongBean entries. Every field is
 * private, and its hand-written getter and setter only read or assign it, with no validation.
 * Accessor names keep the fields' underscore spellings, so JavaBeans-style property mapping sees
 * names such as user_id, forum_id and create_date.
 */
package com.teldano.app.bean;

import java.util.List;

public class CommentsListBean {

    /**
     * String fields start as null and are returned as stored, so callers must handle null for any
     * value never set.
     */
    private String commen;
    private String hfnums;

    /**
     * Primitive ids default to 0 when never set, so a stored 0 cannot be told apart from an absent
     * value.
     */
    private int forum_id;

    public String getHfnums() {
        return hfnums;
    }

    public void setHfnums(String hfnums) {
        this.hfnums = hfnums;
    }

    private String pinglunrentouxiang;

    public String getPinglunrentouxiang() {
        return pinglunrentouxiang;
    }

    public void setPinglunrentouxiang(String pinglunrentouxiang) {
        this.pinglunrentouxiang = pinglunrentouxiang;
    }

    private int user_id;
    private String pinglunrenname;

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

    private int id;
    /**
     * Stored as a plain long with no unit or conversion applied, and the setter accepts any value,
     * including negatives.
     */
    private long create_date;
    /**
     * Null until setPinglunhuineirong is called; the setter keeps the caller's list reference and
     * the getter hands back that same object, so changes made through either side show up in both.
     */
    private List<PinglunhuineirongBean> pinglunhuineirong;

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

    public void setForum_id(int forum_id) {
        this.forum_id = forum_id;
    }

    public List<PinglunhuineirongBean> getPinglunhuineirong() {
        return pinglunhuineirong;
    }

    public void setPinglunhuineirong(List<PinglunhuineirongBean> pinglunhuineirong) {
        this.pinglunhuineirong = pinglunhuineirong;
    }

    /**
     * Static nested type, so instances are created without an enclosing CommentsListBean and are
     * linked to one only by being placed in its list.
     */
    public static class PinglunhuineirongBean {

        private String commen;
        /**
         * As in the outer class, comments_id, id, user_id and reply_user_id default to 0 when
         * unset.
         */
        private int comments_id;

        public String getHuifurentouxiang() {
            return huifurentouxiang;
        }

        public void setHuifurentouxiang(String huifurentouxiang) {
            this.huifurentouxiang = huifurentouxiang;
        }

        private String huifurentouxiang;
        private int id;

        public String getHuifurenname() {
            return huifurenname;
        }

        public void setHuifurenname(String huifurenname) {
            this.huifurenname = huifurenname;
        }

        private String huifurenname;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        private int user_id;

        public int getReply_user_id() {
            return reply_user_id;
        }

        public void setReply_user_id(int reply_user_id) {
            this.reply_user_id = reply_user_id;
        }

        private int reply_user_id;



        /**
         * Held separately from the outer create_date, so setting one leaves the other unchanged.
         */
        private long create_date;
        private String beihuifurenname;
        private String beihuifurentouxiang;

        public String getBeihuifurentouxiang() {
            return beihuifurentouxiang;
        }

        public void setBeihuifurentouxiang(String beihuifurentouxiang) {
            this.beihuifurentouxiang = beihuifurentouxiang;
        }

        public int getComments_id() {
            return comments_id;
        }

        public void setComments_id(int comments_id) {
            this.comments_id = comments_id;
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

        public String getBeihuifurenname() {
            return beihuifurenname;
        }

        public void setBeihuifurenname(String beihuifurenname) {
            this.beihuifurenname = beihuifurenname;
        }
    }
}
