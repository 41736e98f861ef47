/*
 * Holds one detailed resume record in which nearly every value, including dates, counts and codes,
 * is kept as a String; only id and user_id are ints. Accessors store and return values unchanged,
 * with no parsing or checks, and an isCollect field sits beside the resume fields. Copying from
 * ResumeBean or the list rows therefore means converting types field by field.
 */
package com.teldano.app.bean;

public class TalentDetailsBean {

    /**
     * Salary bounds are text, and nothing here compares them or checks that they are numeric.
     */
    private String want_salary_start;
    private String work_type_string;
    private String degree;
    /**
     * work_date, worked and birthday are Strings here, whereas ResumeBean and both list row types
     * hold work_date and birthday as longs and worked as an int.
     */
    private String work_date;
    private String worked;
    private String birthday;
    private String portrait;
    /**
     * hits_record and collect_count are text, so a count read back must be parsed before any
     * arithmetic, and a null value must be handled by the caller.
     */
    private String hits_record;
    private String collect_count;
    private String resume_name;
    private String work_status_string;
    /**
     * work_status is a String here rather than an int. Like its _string partner it is set on its
     * own, so code and label can disagree.
     */
    private String work_status;

    private String phone;
    private String self_evaluate;
    private String appellation;
    /**
     * id and user_id stay ints defaulting to 0, which makes them the only fields in this class
     * that can never be null.
     */
    private int id;
    private int user_id;
    /**
     * work_type and position_type_id are Strings in this class only; the other resume holders use
     * ints.
     */
    private String work_type;
    private String name;
    private String want_salary_end;
    private String position_type_id;
    private String position_type_id_string;
    private String position_territory_ids;
    private String position_territory_ids_name;
    /**
     * sex is text here but an int in the other resume holders.
     */
    private String sex;
    /**
     * workplace_number is a String in all four resume holders, unlike most of the neighbouring
     * codes.
     */
    private String workplace_number;
    private String workplace_number_string;
    /**
     * isCollect has no counterpart in the other beans. It is stored and returned as a String, not
     * a boolean, so it can also be null.
     */
    private String isCollect;

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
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

    public String getPosition_type_id() {
        return position_type_id;
    }

    public void setPosition_type_id(String position_type_id) {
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getWork_type() {
        return work_type;
    }

    public void setWork_type(String work_type) {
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

    public String getWork_date() {
        return work_date;
    }

    public void setWork_date(String work_date) {
        this.work_date = work_date;
    }

    public String getWorked() {
        return worked;
    }

    public void setWorked(String worked) {
        this.worked = worked;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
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

    public String getHits_record() {
        return hits_record;
    }

    public void setHits_record(String hits_record) {
        this.hits_record = hits_record;
    }

    /**
     * Returns 0 for a bean whose id was never set.
     */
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

    public String getWork_status() {
        return work_status;
    }

    public void setWork_status(String work_status) {
        this.work_status = work_status;
    }

    public String getWork_status_string() {
        return work_status_string;
    }

    public void setWork_status_string(String work_status_string) {
        this.work_status_string = work_status_string;
    }
}
