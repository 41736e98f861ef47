/*
 * Holds the data for one job view: a single JobBean plus a list of JobListBean entries, both
 * reached through plain get/set pairs on JobDetailsBean. The two nested classes carry almost the
 * same fields, so adding a field to one usually means deciding about the other. No method here
 * computes, validates or converts anything. Every value comes back exactly as it was set, and
 * unset fields keep Java defaults: 0 for int and long, null for String and List. Nothing is
 * synchronized, so sharing one instance across threads needs outside coordination.
 */
package com.teldano.app.bean;

import java.util.List;

/**
 * The class declares no constructor, so the implicit no-argument one leaves both job and jobList
 * null until the setters run.
 */
public class JobDetailsBean {


    /**
     * The main job record, which stays null until setJob is called.
     */
    private JobBean job;
    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it show up
     * through getJobList.
     */
    private List<JobListBean> jobList;

    /**
     * Returns the stored JobBean or null, so callers reading its fields should check for null
     * first.
     */
    public JobBean getJob() {
        return job;
    }

    /**
     * Replaces the stored job; passing null is accepted and clears it.
     */
    public void setJob(JobBean job) {
        this.job = job;
    }

    /**
     * Returns the same List object that was set, or null if none was; an empty list and a null
     * list are distinct states that callers must both handle.
     */
    public List<JobListBean> getJobList() {
        return jobList;
    }

    /**
     * Stores the given list as is, with no copy, null check or element check, so null elements are
     * kept.
     */
    public void setJobList(List<JobListBean> jobList) {
        this.jobList = jobList;
    }

    /**
     * As a static nested class, it can be created without a JobDetailsBean instance; it holds one
     * job together with its enterprise, category and contact details as flat fields.
     */
    public static class JobBean  {

        /**
         * Identifiers here are primitive int, so an unset id reads as 0 rather than null.
         */
        private int id;
        private String name;
        /**
         * Field names keep their underscores, and the accessors follow the JavaBean pattern, so
         * the property is seen as enterprise_id; renaming a field or accessor changes that
         * property name.
         */
        private int enterprise_id;
        /**
         * Held as a String, so nothing here ensures it is numeric; code that adds to it must parse
         * it and handle null.
         */
        private String clicknumber;
        private String department;
        private String trained_course;
        private int position_id;
        private String job_site;
        /**
         * need_quantity and quantity_secret are Strings, and no parsing or checking happens in
         * this class.
         */
        private String need_quantity;
        private String quantity_secret;
        /**
         * The salary bounds are two independent Strings, and nothing keeps salary_min at or below
         * salary_max; a caller comparing them must parse both and handle either being null.
         */
        private String salary_min;
        private String salary_max;
        private String work_describe;
        /**
         * The end date is a String with no enforced format, unlike create_date and update_date,
         * which are long values.
         */
        private String job_end_date;
        private String work_limit;
        private String major_require;

        /**
         * degree_require is an int and defaults to 0 when unset, while skill_degree beside it is a
         * String and defaults to null.
         */
        private int degree_require;
        private String skill_degree;

        /**
         * Stored as one String; any splitting into separate ids is left to callers.
         */
        private String languages_capacity_ids;
        private String inquiry_address;
        private String inquisitorial;
        /**
         * status and delete_flag are plain ints with no range check, so any value the caller sets
         * is kept.
         */
        private int status;
        private String inquiry_phone;
        private String inquiry_email;
        private int delete_flag;
        /**
         * create_date and update_date are long and default to 0; nothing here orders them or fills
         * them in automatically.
         */
        private long create_date;
        private long update_date;

        /**
         * Kept as a String, unlike the int id fields above.
         */
        private String collectionid;

        /**
         * Stored as a plain String; nothing here checks that it is well formed.
         */
        private String imageurl;
        private String address;
        private String secondTypeName;
        private String firstTypeName;

        /**
         * count is a String in this class but an int in JobListBean, so moving a value between the
         * two needs an explicit conversion and a plan for null or non-numeric text.
         */
        private String count;

        /**
         * Enterprise and contact details are flat String fields on the job itself, with no nested
         * enterprise object, so each JobBean carries its own values.
         */
        private String enterpriseName;
        private String certificatetype;
        private String phone;
        private String introduce;
        private String contacts;
        private String categoryname;

        /**
         * Like every accessor in this class, it returns the field directly with no defaulting or
         * conversion.
         */
        public int getId() {
            return id;
        }

        /**
         * Setters accept any value, including negative numbers for int fields and null for
         * Strings.
         */
        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns null when no name was set; there is no fallback text.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getEnterprise_id() {
            return enterprise_id;
        }

        public void setEnterprise_id(int enterprise_id) {
            this.enterprise_id = enterprise_id;
        }

        /**
         * Returns the String unchanged, so a caller showing it as a number must parse it itself.
         */
        public String getClicknumber() {
            return clicknumber;
        }

        public void setClicknumber(String clicknumber) {
            this.clicknumber = clicknumber;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getTrained_course() {
            return trained_course;
        }

        public void setTrained_course(String trained_course) {
            this.trained_course = trained_course;
        }

        public int getPosition_id() {
            return position_id;
        }

        public void setPosition_id(int position_id) {
            this.position_id = position_id;
        }

        public String getJob_site() {
            return job_site;
        }

        public void setJob_site(String job_site) {
            this.job_site = job_site;
        }

        public String getNeed_quantity() {
            return need_quantity;
        }

        public void setNeed_quantity(String need_quantity) {
            this.need_quantity = need_quantity;
        }

        public String getQuantity_secret() {
            return quantity_secret;
        }

        public void setQuantity_secret(String quantity_secret) {
            this.quantity_secret = quantity_secret;
        }

        /**
         * Returns the raw String as set, so formatting or currency handling is up to the caller.
         */
        public String getSalary_min() {
            return salary_min;
        }

        public void setSalary_min(String salary_min) {
            this.salary_min = salary_min;
        }

        /**
         * Paired with getSalary_min; either bound can come back empty or null, and neither is
         * replaced.
         */
        public String getSalary_max() {
            return salary_max;
        }

        public void setSalary_max(String salary_max) {
            this.salary_max = salary_max;
        }

        public String getWork_describe() {
            return work_describe;
        }

        public void setWork_describe(String work_describe) {
            this.work_describe = work_describe;
        }

        /**
         * No date parsing happens here; the String comes back in whatever form it was stored.
         */
        public String getJob_end_date() {
            return job_end_date;
        }

        public void setJob_end_date(String job_end_date) {
            this.job_end_date = job_end_date;
        }

        public String getWork_limit() {
            return work_limit;
        }

        public void setWork_limit(String work_limit) {
            this.work_limit = work_limit;
        }

        public String getMajor_require() {
            return major_require;
        }

        public void setMajor_require(String major_require) {
            this.major_require = major_require;
        }

        /**
         * Returns 0 both when the field is unset and when 0 was set explicitly.
         */
        public int getDegree_require() {
            return degree_require;
        }

        public void setDegree_require(int degree_require) {
            this.degree_require = degree_require;
        }

        public String getSkill_degree() {
            return skill_degree;
        }

        public void setSkill_degree(String skill_degree) {
            this.skill_degree = skill_degree;
        }

        public String getLanguages_capacity_ids() {
            return languages_capacity_ids;
        }

        public void setLanguages_capacity_ids(String languages_capacity_ids) {
            this.languages_capacity_ids = languages_capacity_ids;
        }

        public String getInquiry_address() {
            return inquiry_address;
        }

        public void setInquiry_address(String inquiry_address) {
            this.inquiry_address = inquiry_address;
        }

        public String getInquisitorial() {
            return inquisitorial;
        }

        public void setInquisitorial(String inquisitorial) {
            this.inquisitorial = inquisitorial;
        }

        /**
         * Returns the int as stored; this class does not define what each status value means.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getInquiry_phone() {
            return inquiry_phone;
        }

        public void setInquiry_phone(String inquiry_phone) {
            this.inquiry_phone = inquiry_phone;
        }

        public String getInquiry_email() {
            return inquiry_email;
        }

        public void setInquiry_email(String inquiry_email) {
            this.inquiry_email = inquiry_email;
        }

        /**
         * Only reads the flag; nothing in this class filters or hides records based on it.
         */
        public int getDelete_flag() {
            return delete_flag;
        }

        public void setDelete_flag(int delete_flag) {
            this.delete_flag = delete_flag;
        }

        /**
         * Returns the long as stored; this class does not fix its unit.
         */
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

        public String getCollectionid() {
            return collectionid;
        }

        public void setCollectionid(String collectionid) {
            this.collectionid = collectionid;
        }

        /**
         * Returns the stored String; the class does not build it or add a prefix.
         */
        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSecondTypeName() {
            return secondTypeName;
        }

        public void setSecondTypeName(String secondTypeName) {
            this.secondTypeName = secondTypeName;
        }

        public String getFirstTypeName() {
            return firstTypeName;
        }

        public void setFirstTypeName(String firstTypeName) {
            this.firstTypeName = firstTypeName;
        }

        /**
         * Returns the String as set, or null when it was never set, which differs from
         * JobListBean.getCount returning 0.
         */
        public String getCount() {
            return count;
        }

        /**
         * Accepts any text, including an empty string or null, with no numeric check.
         */
        public void setCount(String count) {
            this.count = count;
        }

        /**
         * Comes from the flat enterprise fields on this record, not from any lookup.
         */
        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public String getCertificatetype() {
            return certificatetype;
        }

        public void setCertificatetype(String certificatetype) {
            this.certificatetype = certificatetype;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getCategoryname() {
            return categoryname;
        }

        /**
         * Like every other setter in JobBean, it assigns the argument with no trimming, copy or
         * check.
         */
        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }
    }

    /**
     * Mirrors JobBean field for field, with the same names and types except count, which is an int
     * here; it is the element type of jobList.
     */
    public static class JobListBean {

        private int id;
        private String name;
        private int enterprise_id;
        private String clicknumber;
        private String department;
        private String trained_course;
        private int position_id;
        private String job_site;
        private String need_quantity;
        private String quantity_secret;
        /**
         * As in JobBean, the salary bounds are separate Strings with no ordering rule between
         * them.
         */
        private String salary_min;
        private String salary_max;
        private String work_describe;
        private String job_end_date;
        private String work_limit;
        private String major_require;
        private int degree_require;
        private String skill_degree;
        private String languages_capacity_ids;
        private String inquiry_address;
        private String inquisitorial;
        private int status;
        private String inquiry_phone;
        private String inquiry_email;
        private int delete_flag;
        /**
         * Same long timestamps as JobBean; an unset value reads as 0 and cannot be told apart from
         * an explicit 0.
         */
        private long create_date;
        private long update_date;
        private String collectionid;

        private String imageurl;
        private String address;
        private String secondTypeName ;
        private String firstTypeName ;
        /**
         * As a primitive int, count can never be null here; an absent value reads as 0, so a true
         * zero and a missing count look the same.
         */
        private int count ;

        private String enterpriseName;
        private String certificatetype;
        private String phone;
        private String introduce;
        private String contacts;
        private String categoryname;

        /**
         * Same contract as JobBean.getId: a primitive int that is 0 when unset.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * enterprise_id is an int in both nested classes, so it can be copied across directly,
         * unlike count.
         */
        public int getEnterprise_id() {
            return enterprise_id;
        }

        public void setEnterprise_id(int enterprise_id) {
            this.enterprise_id = enterprise_id;
        }

        public String getClicknumber() {
            return clicknumber;
        }

        public void setClicknumber(String clicknumber) {
            this.clicknumber = clicknumber;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getTrained_course() {
            return trained_course;
        }

        public void setTrained_course(String trained_course) {
            this.trained_course = trained_course;
        }

        public int getPosition_id() {
            return position_id;
        }

        public void setPosition_id(int position_id) {
            this.position_id = position_id;
        }

        public String getJob_site() {
            return job_site;
        }

        public void setJob_site(String job_site) {
            this.job_site = job_site;
        }

        public String getNeed_quantity() {
            return need_quantity;
        }

        public void setNeed_quantity(String need_quantity) {
            this.need_quantity = need_quantity;
        }

        public String getQuantity_secret() {
            return quantity_secret;
        }

        public void setQuantity_secret(String quantity_secret) {
            this.quantity_secret = quantity_secret;
        }

        /**
         * Returns the same raw String as JobBean.getSalary_min, with no parsing here.
         */
        public String getSalary_min() {
            return salary_min;
        }

        public void setSalary_min(String salary_min) {
            this.salary_min = salary_min;
        }

        public String getSalary_max() {
            return salary_max;
        }

        public void setSalary_max(String salary_max) {
            this.salary_max = salary_max;
        }

        public String getWork_describe() {
            return work_describe;
        }

        public void setWork_describe(String work_describe) {
            this.work_describe = work_describe;
        }

        /**
         * Returns the same unformatted String as in JobBean.
         */
        public String getJob_end_date() {
            return job_end_date;
        }

        public void setJob_end_date(String job_end_date) {
            this.job_end_date = job_end_date;
        }

        public String getWork_limit() {
            return work_limit;
        }

        public void setWork_limit(String work_limit) {
            this.work_limit = work_limit;
        }

        public String getMajor_require() {
            return major_require;
        }

        public void setMajor_require(String major_require) {
            this.major_require = major_require;
        }

        public int getDegree_require() {
            return degree_require;
        }

        public void setDegree_require(int degree_require) {
            this.degree_require = degree_require;
        }

        public String getSkill_degree() {
            return skill_degree;
        }

        public void setSkill_degree(String skill_degree) {
            this.skill_degree = skill_degree;
        }

        public String getLanguages_capacity_ids() {
            return languages_capacity_ids;
        }

        public void setLanguages_capacity_ids(String languages_capacity_ids) {
            this.languages_capacity_ids = languages_capacity_ids;
        }

        public String getInquiry_address() {
            return inquiry_address;
        }

        public void setInquiry_address(String inquiry_address) {
            this.inquiry_address = inquiry_address;
        }

        public String getInquisitorial() {
            return inquisitorial;
        }

        public void setInquisitorial(String inquisitorial) {
            this.inquisitorial = inquisitorial;
        }

        /**
         * A plain int read with no mapping to labels.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getInquiry_phone() {
            return inquiry_phone;
        }

        public void setInquiry_phone(String inquiry_phone) {
            this.inquiry_phone = inquiry_phone;
        }

        public String getInquiry_email() {
            return inquiry_email;
        }

        public void setInquiry_email(String inquiry_email) {
            this.inquiry_email = inquiry_email;
        }

        /**
         * Reads the flag as stored; this class does not filter the elements of jobList on it.
         */
        public int getDelete_flag() {
            return delete_flag;
        }

        public void setDelete_flag(int delete_flag) {
            this.delete_flag = delete_flag;
        }

        /**
         * A primitive long, so it never returns null; 0 stands for both an unset value and an
         * explicit 0.
         */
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

        public String getCollectionid() {
            return collectionid;
        }

        public void setCollectionid(String collectionid) {
            this.collectionid = collectionid;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSecondTypeName() {
            return secondTypeName;
        }

        public void setSecondTypeName(String secondTypeName) {
            this.secondTypeName = secondTypeName;
        }

        public String getFirstTypeName() {
            return firstTypeName;
        }

        public void setFirstTypeName(String firstTypeName) {
            this.firstTypeName = firstTypeName;
        }

        /**
         * Returns a primitive int, while JobBean.getCount returns a String, so code that handles
         * both the list and the main job must convert between them.
         */
        public int getCount() {
            return count;
        }

        /**
         * Accepts any int, including negative values; nothing clamps it.
         */
        public void setCount(int count) {
            this.count = count;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public String getCertificatetype() {
            return certificatetype;
        }

        public void setCertificatetype(String certificatetype) {
            this.certificatetype = certificatetype;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        /**
         * Returns null when unset, matching JobBean.getCategoryname.
         */
        public String getCategoryname() {
            return categoryname;
        }

        /**
         * Stores the reference as given, like every other setter in JobListBean.
         */
        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }
    }
}
