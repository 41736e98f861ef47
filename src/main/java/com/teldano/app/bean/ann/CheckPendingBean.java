/*
 * Carries one pending review entry; Lombok generates accessors, a no-arg constructor and an
 * all-fields constructor in declaration order.
 */
package com.teldano.app.bean.ann;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class CheckPendingBean {
    private int id;
    private String imageUrl;
    private String name;
    //身份证
    private String idCard;
    private String type;
    private String time;
    //审核状态
    private String status;
}
