package com.teldano.app.bean.ann;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A person in the registration list: id, photo URL, name, ID card number and the time shown.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PersonnelBean {
    private int id;
    private String imageUrl;
    private String name;
    private String idCard;
    private String time;
}
