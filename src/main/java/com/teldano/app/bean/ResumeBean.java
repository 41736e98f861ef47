/*
 * Holds one resume record as a mutable value object. Each private field has a getter that returns
 * it as stored and a setter that overwrites it, with no validation, conversion or derived values.
 * Numeric fields start at 0 and text fields at null until set. Several coded values sit beside a
 * companion text field, and callers must set both, because no method keeps the pair in step.
 */
package com.teldano.app.bean;

public class ResumeBean {

    /**
     * Salary bounds are plain ints here, while the list and detail beans hold them as Strings, so
     * copying between these types needs an explicit conversion. Nothing checks that start is at
     * most end.
     */
    private int want_salary_start;
    private String work_type_string;
    private String degree;
    /**
     * work_date and birthday are longs here, but TalentDetailsBean holds the same names as
     * Strings, so values cannot be assigned across without conversion.
     */
    private long work_date;
    private int worked;
    private long birthday;
    private String portrait;
    /**
     * hits_record and collect_count are ints in this class, whereas collect_count is a String in
     * both paged list row types.
     */
    private int hits_record;
    private int collect_count;
    private String resume_name;
    private String work_status_string;
    /**
     * work_status pairs with work_status_string above. setWork_status does not touch the text
     * field, so changing one leaves the other stale until it is set too.
     */
    private int work_status;

    private String phone;
    private String self_evaluate;
    private String appellation;
    private int id;
    private int user_id;
    /**
     * work_type is the numeric partner of work_type_string. The same unsynchronised pairing holds
     * for position_type_id and workplace_number with their _string fields.
     */
    private int work_type;
    private String name;
    private int want_salary_end;
    private int position_type_id;
    private String position_type_id_string;
    /**
     * position_territory_ids and its _name companion are both held as single Strings, so this
     * class does no parsing of their contents.
     */
    private String position_territory_ids;
    private String position_territory_ids_name;
    /**
     * sex is an int here and a String in TalentDetailsBean.
     */
    private int sex;
    private String workplace_number;
    private String workplace_number_string;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWant_salary_start() {
        return want_salary_start;
    }

    public void setWant_salary_start(int want_salary_start) {
        this.want_salary_start = want_salary_start;
    }

    public int getWant_salary_end() {
        return want_salary_end;
    }

    public void setWant_salary_end(int want_salary_end) {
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

    /**
     * id and user_id are separate ints that default to 0, so from these getters alone an unset
     * bean cannot be told apart from one explicitly set to 0.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(int collect_count) {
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
