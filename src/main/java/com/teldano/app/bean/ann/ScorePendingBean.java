/*
 * Same fields as the pending check entry but with an int status; Lombok generates accessors and
 * both constructors.
 */
package com.teldano.app.bean.ann;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ScorePendingBean {

    private int id;
    private String imageUrl;
    private String name;
    private String idCard;
    private String type;
    private String time;
    private int status;
}
