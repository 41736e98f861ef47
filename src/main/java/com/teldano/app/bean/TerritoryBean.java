/*
 * Holds one page of territory-type entries together with its paging fields. Lombok @Data generates
 * the accessors, equals, hashCode and toString for both this class and ContentBean.
 */
package com.teldano.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class TerritoryBean {

    private int pageSize;
    private int pageNo;
    private int pageNoSql;
    private String countUnit;
    private String countPage;
    private List<ContentBean> content;

    @Data
    public static class ContentBean {

        private int id;
        private String type_name;
        private int father_id;
        private String father_ids;
        private String which_layer;
        private String all_layer;
        private int child;
        private String type_explain;
        private int weight;
        private String picture_url;
        private String picture_url_opt;
        private int delete_flag;
        /**
         * create_date is a String here while update_date is a long, so callers read the two
         * differently.
         */
        private String create_date;
        private long update_date;
    }
}
