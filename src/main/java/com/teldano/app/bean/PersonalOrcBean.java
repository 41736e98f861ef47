package com.teldano.app.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * The business-licence OCR answer, read with Gson: {"log_id": .., "words_result_num": ..,
 * "words_result": {"单位名称": {"words": ".."}, "法人": {..}, "地址": {..}, "社会信用代码": {..}, ..}}.
 * Only the fields the licence screen may fill are kept.
 */
@Data
public class PersonalOrcBean {
    private long log_id;
    private int words_result_num;
    private WordsResultBean words_result;

    @Data
    public static class WordsResultBean {
        @SerializedName("单位名称")
        private WordsBean companyName;
        @SerializedName("法人")
        private WordsBean legalPerson;
        @SerializedName("地址")
        private WordsBean address;
        @SerializedName("社会信用代码")
        private WordsBean creditCode;
    }

    @Data
    public static class WordsBean {
        private String words;
    }
}
