/*
 * Lombok data holder for a type name, type and string count.
 */
package com.teldano.app.bean.education.record;

import lombok.Data;

@Data
public class WrongTopicBean {

    private String typeName;
    private String count;
    private String type;
}
