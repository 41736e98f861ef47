/*
 * Mutable record holder. Lombok supplies getters, setters, toString, equals and hashCode over all
 * fields, and a no-argument constructor, with accessor names keeping underscores, e.g.
 * getType_lb().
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
public class ManagerBean {
    /**
     * Numeric fields here are primitives, so unset ones read 0, never null.
     */
    private int id;
    private int user_id;
    private int type;
    private int type_lb;
    private String type_lb_name;
    private int type_zy;
    private String type_zy_name;
    private String name;
    private int sex;
    private long date_yxq;
    private long date_txrq;
    private String image_zs;
    private String remark;
    private int delete_flag;
    private long create_date;
    private long update_date;
}
