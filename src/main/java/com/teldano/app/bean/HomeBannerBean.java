/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for these banner
 * fields, whose dates are Strings.
 */
package com.teldano.app.bean;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class HomeBannerBean {

  private int id;
  private int type;
  private String image;
  private String url;
  private int isShow;
  private int linkId;
  private String row;
  private int deleteFlag;
  private String createDate;
  private String updateDate;
}
