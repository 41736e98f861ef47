package com.teldano.app.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A course entry of the home page: its name, icon and the course kind it opens.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class HomeJGBean {
    private String name;
    private int imageId;
    private int type;
}
