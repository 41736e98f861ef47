/*
 * Holds an id and token pair, with accessors generated by Lombok.
 */
package com.teldano.app.bean.education;

import lombok.Data;

@Data
public class JGLoginBean {
    private String id;
    private String token;
}
