/*
 * Mutable Lombok data holder with accessors, equality over all fields, toString and a no-argument
 * constructor.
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
public class MealBean {
    private int tcId;
    private String tcType;
    private String tcName;
    private double tcPrice;
    private int tcSx;
    private int tcNumber;
    private int deleteFlag;
    private long createDate;
    private long updateDate;
    /**
     * Lombok names these accessors isSelect() and setSelect(). The flag counts in equals and
     * hashCode, so toggling it changes equality.
     */
    private boolean isSelect;
}
