/*
 * Wraps a single image URL string with Lombok-generated accessors.
 */
package com.teldano.app.bean;

import lombok.Data;

/**
 * 功能：图片类
 */
@Data
public class PhotoBean {
    private String imageurl;
}
