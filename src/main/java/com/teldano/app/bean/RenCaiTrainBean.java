/*
 * Holds one learning item together with an integer shoucangrenid, using hand-written accessors and
 * no Lombok. The outer object only keeps a reference to a LearningDataBean. Every getter returns
 * the stored field as is, and every setter overwrites it with no checks, so null and any int are
 * accepted. Nothing here defines equals, hashCode or toString, so two instances with the same
 * values are equal only when they are the same object.
 */
package com.teldano.app.bean;

public class RenCaiTrainBean {

    /**
     * Stays null until setLearningData is called, so callers of getLearningData must handle null;
     * the field name starts with a capital letter while its accessors are getLearningData and
     * setLearningData.
     */
    private LearningDataBean LearningData;
    /**
     * Defaults to 0 when never set, so an unset value looks the same as an explicit zero.
     */
    private int shoucangrenid;

    public int getShoucangrenid() {
        return shoucangrenid;
    }

    public void setShoucangrenid(int shoucangrenid) {
        this.shoucangrenid = shoucangrenid;
    }

    public LearningDataBean getLearningData() {
        return LearningData;
    }

    /**
     * Stores the given reference itself, so later changes to that LearningDataBean show through
     * this object.
     */
    public void setLearningData(LearningDataBean LearningData) {
        this.LearningData = LearningData;
    }

    /**
     * Flat record of one learning item with plain accessors; codes and flags are ints, text, URLs,
     * money and hit counts are Strings, and the two dates are longs.
     */
    public static class LearningDataBean {
        private int id;
        private int type;
        private int data_type1;
        private int data_type2;
        /**
         * cityid is kept as a String, so it is stored and compared as text.
         */
        private String cityid;
        private String data_title;
        private String data_title1;
        private String video_image_url;
        private String date_details_url;
        private String date_details;
        /**
         * money is a String; any arithmetic needs parsing first, and null or non-numeric text is
         * stored unchanged.
         */
        private String money;
        private String synopsis;
        private String author;
        private String author_introduce;
        private String author_picture_url;
        private String try_and_see_time;
        private String previous_format;
        /**
         * hits_record and hits_show are separate Strings; setting one never updates the other.
         */
        private String hits_record;
        private String hits_show;
        /**
         * is_charge and delete_flag are ints that default to 0 when never set.
         */
        private int is_charge;
        private int delete_flag;
        /**
         * create_date and update_date are longs defaulting to 0; no unit or conversion is applied
         * here.
         */
        private long create_date;
        private long update_date;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * The cityid and try_and_see_time accessors sit ahead of the others, out of field order;
         * they are the same plain read and write.
         */
        public String getCityid() {
            return cityid;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public String getTry_and_see_time() {
            return try_and_see_time;
        }

        public void setTry_and_see_time(String try_and_see_time) {
            this.try_and_see_time = try_and_see_time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getData_type1() {
            return data_type1;
        }

        public void setData_type1(int data_type1) {
            this.data_type1 = data_type1;
        }

        public int getData_type2() {
            return data_type2;
        }

        public void setData_type2(int data_type2) {
            this.data_type2 = data_type2;
        }

        public String getData_title() {
            return data_title;
        }

        public void setData_title(String data_title) {
            this.data_title = data_title;
        }

        public String getData_title1() {
            return data_title1;
        }

        public void setData_title1(String data_title1) {
            this.data_title1 = data_title1;
        }

        public String getVideo_image_url() {
            return video_image_url;
        }

        public void setVideo_image_url(String video_image_url) {
            this.video_image_url = video_image_url;
        }

        public String getDate_details_url() {
            return date_details_url;
        }

        public void setDate_details_url(String date_details_url) {
            this.date_details_url = date_details_url;
        }

        public String getDate_details() {
            return date_details;
        }

        public void setDate_details(String date_details) {
            this.date_details = date_details;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getAuthor_introduce() {
            return author_introduce;
        }

        public void setAuthor_introduce(String author_introduce) {
            this.author_introduce = author_introduce;
        }

        public String getAuthor_picture_url() {
            return author_picture_url;
        }

        public void setAuthor_picture_url(String author_picture_url) {
            this.author_picture_url = author_picture_url;
        }

        public String getPrevious_format() {
            return previous_format;
        }

        public void setPrevious_format(String previous_format) {
            this.previous_format = previous_format;
        }

        public String getHits_show() {
            return hits_show;
        }

        public void setHits_show(String hits_show) {
            this.hits_show = hits_show;
        }

        public String getHits_record() {
            return hits_record;
        }

        public void setHits_record(String hits_record) {
            this.hits_record = hits_record;
        }

        public int getIs_charge() {
            return is_charge;
        }

        public void setIs_charge(int is_charge) {
            this.is_charge = is_charge;
        }

        /**
         * delete_flag is an int here, whereas MessageBean.ContentBean keeps its delete_flag as a
         * String.
         */
        public int getDelete_flag() {
            return delete_flag;
        }

        public void setDelete_flag(int delete_flag) {
            this.delete_flag = delete_flag;
        }

        public long getCreate_date() {
            return create_date;
        }

        public void setCreate_date(long create_date) {
            this.create_date = create_date;
        }

        public long getUpdate_date() {
            return update_date;
        }

        /**
         * Like every setter in this class it returns void, so calls cannot be chained.
         */
        public void setUpdate_date(long update_date) {
            this.update_date = update_date;
        }
    }
}
