/*
 * Holds one page of talent records: the paging values pageNo, pageSize and pageNoSql sit beside a
 * list of ContentBean entries. Every member is a plain getter or setter, so values go in through
 * setters and come back unchanged through getters. Nothing is parsed or checked, and no field is
 * linked to another. Paging values are Strings, so a caller that needs arithmetic must parse them
 * itself and handle null or non-numeric text.
 */
package com.teldano.app.bean;

import java.util.List;

public class FindTalentBean {

    /**
     * Kept as text, so "2" and "02" are different stored values. Nothing here compares pageNo with
     * pageSize or with the size of content.
     */
    private String pageNo;
    private String pageSize;
    /**
     * pageNoSql is a separate field from pageNo, and setting one never updates the other.
     */
    private String pageNoSql;
    /**
     * setContent stores the list by reference with no copy, so its length may differ from pageSize
     * and a null passed in stays null.
     */
    private List<ContentBean> content;

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageNoSql() {
        return pageNoSql;
    }

    public void setPageNoSql(String pageNoSql) {
        this.pageNoSql = pageNoSql;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Static nested type, usable without an enclosing FindTalentBean. Several values come in
     * pairs: work_type with work_type_string, position_type_id with position_type_id_string, and
     * work_status with work_status_string. Each half has its own setter, so updating the int
     * leaves the String half unchanged until it is set too.
     */
    public static class ContentBean {

        private String name;
        /**
         * Salary bounds are Strings here, unlike the int salary fields of FindJobBean.JoblistBean,
         * so ordering them needs parsing first. No check keeps start at or below end.
         */
        private String want_salary_start;
        private String want_salary_end;
        private int position_type_id;
        private String position_type_id_string;
        /**
         * position_territory_ids, position_territory_ids_name and position_territory_name are
         * three independent Strings, and nothing derives one from another.
         */
        private String position_territory_ids;
        private String position_territory_ids_name;
        /**
         * create_date, update_date, work_date and birthday are longs and the other numeric fields
         * are ints; all of them read as 0 when never set.
         */
        private long create_date;
        private long update_date;
        private int sex;
        private int work_type;
        private String work_type_string;
        private String workplace_number;
        private String workplace_number_string;
        private String degree;
        private long work_date;
        private int worked;
        private long birthday;
        private String phone;
        private String portrait;
        private String self_evaluate;
        private String appellation;
        private int hits_record;
        private int id;
        private int user_id;
        /**
         * collect_count is a String while hits_record is an int, so the two cannot be combined or
         * compared without converting one.
         */
        private String collect_count;
        private String resume_name;
        private int work_status;
        private String work_status_string;
        private String position_territory_name;

        /**
         * The accessors are declared in a different order from the fields, which has no effect,
         * since each pair reads or writes only its own field.
         */
        public String getPosition_territory_name() {
            return position_territory_name;
        }

        public void setPosition_territory_name(String position_territory_name) {
            this.position_territory_name = position_territory_name;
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

        public void setUpdate_date(long update_date) {
            this.update_date = update_date;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWant_salary_start() {
            return want_salary_start;
        }

        public void setWant_salary_start(String want_salary_start) {
            this.want_salary_start = want_salary_start;
        }

        public String getWant_salary_end() {
            return want_salary_end;
        }

        public void setWant_salary_end(String want_salary_end) {
            this.want_salary_end = want_salary_end;
        }

        public int getPosition_type_id() {
            return position_type_id;
        }

        public void setPosition_type_id(int position_type_id) {
            this.position_type_id = position_type_id;
        }

        public String getPosition_type_id_string() {
            return position_type_id_string;
        }

        public void setPosition_type_id_string(String position_type_id_string) {
            this.position_type_id_string = position_type_id_string;
        }

        public String getPosition_territory_ids() {
            return position_territory_ids;
        }

        public void setPosition_territory_ids(String position_territory_ids) {
            this.position_territory_ids = position_territory_ids;
        }

        public String getPosition_territory_ids_name() {
            return position_territory_ids_name;
        }

        public void setPosition_territory_ids_name(String position_territory_ids_name) {
            this.position_territory_ids_name = position_territory_ids_name;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getWork_type() {
            return work_type;
        }

        public void setWork_type(int work_type) {
            this.work_type = work_type;
        }

        public String getWork_type_string() {
            return work_type_string;
        }

        public void setWork_type_string(String work_type_string) {
            this.work_type_string = work_type_string;
        }

        public String getWorkplace_number() {
            return workplace_number;
        }

        public void setWorkplace_number(String workplace_number) {
            this.workplace_number = workplace_number;
        }

        public String getWorkplace_number_string() {
            return workplace_number_string;
        }

        public void setWorkplace_number_string(String workplace_number_string) {
            this.workplace_number_string = workplace_number_string;
        }

        public String getDegree() {
            return degree;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public long getWork_date() {
            return work_date;
        }

        public void setWork_date(long work_date) {
            this.work_date = work_date;
        }

        public int getWorked() {
            return worked;
        }

        public void setWorked(int worked) {
            this.worked = worked;
        }

        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getSelf_evaluate() {
            return self_evaluate;
        }

        public void setSelf_evaluate(String self_evaluate) {
            this.self_evaluate = self_evaluate;
        }

        public String getAppellation() {
            return appellation;
        }

        public void setAppellation(String appellation) {
            this.appellation = appellation;
        }

        public int getHits_record() {
            return hits_record;
        }

        public void setHits_record(int hits_record) {
            this.hits_record = hits_record;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getCollect_count() {
            return collect_count;
        }

        public void setCollect_count(String collect_count) {
            this.collect_count = collect_count;
        }

        public String getResume_name() {
            return resume_name;
        }

        public void setResume_name(String resume_name) {
            this.resume_name = resume_name;
        }

        public int getWork_status() {
            return work_status;
        }

        public void setWork_status(int work_status) {
            this.work_status = work_status;
        }

        public String getWork_status_string() {
            return work_status_string;
        }

        /**
         * Like every setter here, it stores the value unchanged, so the getter returns null or an
         * empty String exactly as given.
         */
        public void setWork_status_string(String work_status_string) {
            this.work_status_string = work_status_string;
        }
    }
}
