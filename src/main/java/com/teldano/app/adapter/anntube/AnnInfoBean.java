/*
 * Plain data holder for an organisation's profile fields. Lombok generates the accessors, equals,
 * hashCode and toString, plus an empty constructor and an all-fields constructor whose parameter
 * order follows the field order.
 */
package com.teldano.app.adapter.anntube;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class AnnInfoBean {
    private String imageUrl;
    private String companyName;
    private String code;
    private String city;
    private String ziShiCode;
    private String contract;
    private String phone;
    private String address;
    private String emial;
}
