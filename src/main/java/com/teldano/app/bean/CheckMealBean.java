/*
 * Lombok @Data generates accessors, equals, hashCode and toString for two string fields.
 */
package com.teldano.app.bean;

import lombok.Data;

@Data
public class CheckMealBean {
   private String number;
   private String type;
}
