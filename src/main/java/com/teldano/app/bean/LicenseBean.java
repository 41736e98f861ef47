/*
 * Mutable holder of eleven String fields. Lombok adds accessors that keep the underscores, such as
 * getUser_id(), plus equals and hashCode over all fields and a no-argument constructor.
 */
package com.teldano.app.bean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class LicenseBean {
    private String id;
    private String user_id;
    private String company_name;
    private String name;
    private String identity_id;
    private String picture_url;
    private String status;
    private String end_time;
    private String  delete_flag;
    private String  create_date;
    private String  update_date;
}
