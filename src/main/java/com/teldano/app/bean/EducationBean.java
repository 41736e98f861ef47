/*
 * Lombok-generated id and name pair; the constructor takes id first, then name.
 */
package com.teldano.app.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class EducationBean {
    private String id;
    private String name;
}
