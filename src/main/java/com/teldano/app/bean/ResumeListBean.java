/*
 * Carries one page of resume entries: three int paging fields and a list of nested ContentBean
 * rows, each a flat copy of resume fields plus a create_date. The outer class neither fills nor
 * checks the list or the paging numbers; whoever builds it sets them and reads them back
 * unchanged. ContentBean is static, so rows are created without an outer instance and can be built
 * before the page holder exists.
 */
package com.teldano.app.bean;

import java.util.List;

public class ResumeListBean {

    /**
     * pageSize, pageNo and pageNoSql are independent ints defaulting to 0. None is derived from
     * another, so setting pageNo leaves pageNoSql as it was.
     */
    private int pageSize;
    private int pageNo;
    private int pageNoSql;
    /**
     * content stays null until setContent is called, so readers of an unfilled page must handle
     * null rather than an empty list.
     */
    private List<ContentBean> content;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageNoSql() {
        return pageNoSql;
    }

    public void setPageNoSql(int pageNoSql) {
        this.pageNoSql = pageNoSql;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing rows through the returned
     * reference changes this page.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Stores the given reference as is. A later change to the caller's list shows up here, and
     * passing null clears the content.
     */
    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Shares its simple name with TalentTuiJianBean.ContentBean but is a distinct type, so code
     * that uses both must qualify them by their outer class.
     */
    public static class ContentBean {

        /**
         * Salary bounds are Strings in this row type, unlike the ints of ResumeBean, so no numeric
         * range check or comparison happens here.
         */
        private String want_salary_start;
        private String work_type_string;
        private String degree;
        private long work_date;
        private int worked;
        private long birthday;
        private String portrait;
        private int hits_record;
        /**
         * collect_count is a String here, though ResumeBean holds it as an int.
         */
        private String collect_count;
        private String resume_name;
        private String work_status_string;
        /**
         * work_status and work_status_string are set separately and never reconciled, so a row can
         * carry a code and a label that disagree.
         */
        private int work_status;
        private String phone;
        private String self_evaluate;
        private String appellation;
        private int id;
        private int user_id;
        /**
         * The int codes work_type and position_type_id each have a _string partner. As with
         * work_status, neither setter updates its partner.
         */
        private int work_type;
        private String name;
        private String want_salary_end;
        private int position_type_id;
        private String position_type_id_string;
        private String position_territory_ids;
        private String position_territory_ids_name;
        /**
         * sex defaults to 0 when never set, the same value an explicit setSex(0) leaves, so the
         * getter cannot tell the two apart.
         */
        private int sex;
        private String workplace_number;
        private String workplace_number_string;
        /**
         * create_date is a String here but a long in TalentTuiJianBean.ContentBean, and ResumeBean
         * has no such field.
         */
        private String create_date;

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the text as stored. Callers wanting a number must parse it and handle null or
         * non-numeric values themselves.
         */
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

        public void setWork_status_string(String work_status_string) {
            this.work_status_string = work_status_string;
        }
    }
}
