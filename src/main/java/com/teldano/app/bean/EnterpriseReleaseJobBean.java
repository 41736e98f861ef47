/*
 * Wraps a list of job records, each linking an enterprise to a job with two type levels and a
 * location; Lombok generates accessors.
 */
package com.teldano.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class EnterpriseReleaseJobBean {
    /**
     * Stays null until set, since no constructor or initializer fills it.
     */
    private List<JoblistBean> joblist;

    @Data
    public static class JoblistBean {
        private int enterpriseid;
        private String enterprisename;
        private int first_typeid;
        private String first_typename;
        private int second_typeid;
        private String second_typename;
        /**
         * Province and city ids are strings, while the type and job ids are ints.
         */
        private String provinceid;
        private String province_name;
        private String cityid;
        private String city_name;
        private int jobid;
        private String jobname;
        private String description;
    }
}
