/*
 * Holds eight string values with Lombok-generated accessors, equals and toString; every field
 * starts null.
 */
package com.teldano.app.bean.education.question;

/**
 * 我的题库
 */

@lombok.ToString
@lombok.Getter
@lombok.Setter
@lombok.Data
public class QuestionBankBean {

    private String mnsjzs;
    private String lnztzs;
    private String mryl;
    private String mnsj;
    private String wcts;
    private String mrylzs;
    private String lnzt;
    private String bfb;


}
