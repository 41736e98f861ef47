package com.teldano.app.bean;

import lombok.Data;

/**
 * A forum post in a list. hfnum (replies) and hits_show (reads) are texts the list updates in
 * place; create_date is a millisecond timestamp, as in InteractiveDetailsBean.
 */
@Data
public class InteractiveBean {
    private int id;
    private String title;
    private String content;
    private long create_date;
    private String hfnum;
    private String hits_show;
}
