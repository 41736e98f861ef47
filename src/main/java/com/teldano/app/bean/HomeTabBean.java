package com.teldano.app.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A feature tab of the home page: its name, the line under it and its icon.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class HomeTabBean {
    private String name;
    private String funName;
    private int imageId;
}
