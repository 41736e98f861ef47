/*
 * Mutable Lombok data holder with accessors, equality over all fields and a no-argument
 * constructor. Prices and dates are Strings here.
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
public class MealRecordBean {
    private int gmId;
    private int userId;
    private String gmType;
    private int tcId;
    private int tcNumber;
    private String tcPrice;
    /**
     * Boxed Long, so unlike the int fields it may hold null.
     */
    private Long syNumber;
    private String vipPrice;
    private int deleteFlag;
    private String createDate;
    private String updateDate;
    /**
     * Its accessors are isSelect() and setSelect(), the same names MealBean's flag gets.
     */
    private boolean select;
}
