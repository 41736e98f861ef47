/*
 * Holds one job-intention record as plain fields, and Lombok @Data generates its accessors,
 * equals, hashCode and toString.
 */
package com.teldano.app.bean;

import lombok.Data;

/**
 * The generated equals and hashCode cover every field, so two records match only when all their
 * values agree.
 */
@Data
public class JobIntentionBean {

    private int id;
    private int work_status;
    private String position_territory_ids;
    private String position_territory_name;
    private int position_type_id;
    private String position_type_name;
    private String workplace;
    private String workplace_number;
    private String work_type;
    private String want_salary_start;
    private String want_salary_end;
    private int salary_show;
    private int resume_id;
    private int delete_flag;
    private long create_date;
    private long update_date;
}
