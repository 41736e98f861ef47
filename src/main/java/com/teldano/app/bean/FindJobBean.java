/*
 * Holds a list of job records, each a JoblistBean made of private fields behind public getter and
 * setter pairs. Data goes in only through setters and comes out through getters. No method
 * computes, validates or converts anything, so each value reads back exactly as it was last
 * stored. The only link between the outer object and its records is the list reference in joblist.
 * No call order is required, but getJoblist returns null until setJoblist has run.
 */
package com.teldano.app.bean;

import java.util.List;

public class FindJobBean {

    /**
     * setJoblist assigns the caller's list reference without copying it, so later changes the
     * caller makes to that list show through getJoblist, and a null passed in stays null.
     */
    private List<JoblistBean> joblist;

    /**
     * Returns the stored reference itself, so a caller that adds or removes elements changes this
     * bean's contents.
     */
    public List<JoblistBean> getJoblist() {
        return joblist;
    }

    public void setJoblist(List<JoblistBean> joblist) {
        this.joblist = joblist;
    }

    /**
     * Static nested type, so instances need no enclosing FindJobBean and can be created and filled
     * on their own. Field names mix snake_case and camelCase, and under JavaBeans naming each
     * getter yields a property spelled like its field: getEnterprise_id gives enterprise_id.
     * Renaming a field or accessor therefore changes any name-based mapping that relies on these
     * spellings.
     */
    public static class JoblistBean {

        /**
         * Unset int fields read as 0 and unset String fields as null, so a 0 here cannot be told
         * apart from a stored 0.
         */
        private int id;
        private String name;
        private int enterprise_id;
        private int clicknumber;
        private String department;
        private String trained_course;
        private int position_id;
        private String job_site;
        private int need_quantity;
        private int quantity_secret;
        /**
         * salary_min and salary_max are set independently. Nothing keeps salary_min at or below
         * salary_max, so a range such as 8000 to 5000 is stored as given.
         */
        private int salary_min;
        private int salary_max;
        private String work_describe;
        /**
         * job_end_date, create_date and update_date are long, while the other numeric fields are
         * int, so a long value bound for an int setter needs an explicit cast at the call site,
         * which can truncate it.
         */
        private long job_end_date;
        private int work_limit;
        private String major_require;
        private int degree_require;
        private int skill_degree;
        /**
         * Stored as one String rather than a list, so any splitting of several ids is left to
         * callers.
         */
        private String languages_capacity_ids;
        private String inquiry_address;
        private String inquisitorial;
        private int status;
        private String inquiry_phone;
        private String inquiry_email;
        /**
         * delete_flag is a plain int. Nothing here filters or reacts to its value, so a record
         * with any flag is held and returned like the rest.
         */
        private int delete_flag;
        private long create_date;
        private long update_date;
        /**
         * collectionid is a String although id, enterprise_id and position_id are ints, so code
         * comparing them must convert one side.
         */
        private String collectionid;
        private String imageurl;
        private String address;
        private String secondTypeName;
        private String firstTypeName;
        /**
         * count is unrelated to the size of the enclosing joblist; nothing ties the two together.
         */
        private int count;
        private String enterpriseName;  //企业名称
        private String certificatetype;
        private String phone;
        private String introduce;
        private String contacts;
        private String categoryname;

        /**
         * Each accessor below only reads or writes its own field, with no side effects, so
         * accessors can be called in any order and any number of times.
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

        public int getEnterprise_id() {
            return enterprise_id;
        }

        public void setEnterprise_id(int enterprise_id) {
            this.enterprise_id = enterprise_id;
        }

        public int getClicknumber() {
            return clicknumber;
        }

        public void setClicknumber(int clicknumber) {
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

        public int getNeed_quantity() {
            return need_quantity;
        }

        public void setNeed_quantity(int need_quantity) {
            this.need_quantity = need_quantity;
        }

        public int getQuantity_secret() {
            return quantity_secret;
        }

        public void setQuantity_secret(int quantity_secret) {
            this.quantity_secret = quantity_secret;
        }

        public int getSalary_min() {
            return salary_min;
        }

        public void setSalary_min(int salary_min) {
            this.salary_min = salary_min;
        }

        public int getSalary_max() {
            return salary_max;
        }

        public void setSalary_max(int salary_max) {
            this.salary_max = salary_max;
        }

        public String getWork_describe() {
            return work_describe;
        }

        public void setWork_describe(String work_describe) {
            this.work_describe = work_describe;
        }

        public long getJob_end_date() {
            return job_end_date;
        }

        /**
         * Takes any long, including zero or negative values, without checking it against
         * create_date or update_date.
         */
        public void setJob_end_date(long job_end_date) {
            this.job_end_date = job_end_date;
        }

        public int getWork_limit() {
            return work_limit;
        }

        public void setWork_limit(int work_limit) {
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

        public int getSkill_degree() {
            return skill_degree;
        }

        public void setSkill_degree(int skill_degree) {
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

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        /**
         * This pair keeps the camelCase name, so its property is enterpriseName, while
         * enterprise_id keeps underscores. The two are separate fields, and setting one leaves the
         * other unchanged.
         */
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
         * A field added to this class is reachable through the same property-style access as the
         * others only once it has its own getter and setter pair.
         */
        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }
    }
}
