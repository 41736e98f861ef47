/*
 * Persists string, int and list values in one named store through SharedPrefsManager, each under
 * its own key, with a static setter and getter for every key. The calls are independent: nothing
 * ties the keys together, and a getter returns the last value its setter wrote or else a fixed
 * default. The two list entries round-trip as JSON through the single Gson from GsonUtils.
 */
package com.teldano.app.utils;

import android.text.TextUtils;

import com.teldano.app.bean.education.details.ClassDetailsBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 说明：偏好设置类
 */
public class AppPreferences {

    /**
     * 当前正在学习的bookid
     */
    public static void setCurrentBookId(String value) {
        // Every key here is stored in the "teldaNo" file. Renaming the file or a key hides
        // values saved earlier.
        SharedPrefsManager.getInstance().putStringIn("teldaNo", "currentBookId", value);
    }

    /**
     * 当前正在学习的bookid
     */
    public static String getCurrentBookId() {

        // Returns the empty string when no book id has been saved.
        return SharedPrefsManager.getInstance().getStringIn("teldaNo", "currentBookId", "");
    }

    /**
     * 当前正在看的视频地址
     */
    public static void setCurrentUrl(String value) {
        SharedPrefsManager.getInstance().putStringIn("teldaNo", "currentUrl", value);
    }

    public static String getCurrentUrl() {
        return SharedPrefsManager.getInstance().getStringIn("teldaNo", "currentUrl", "");

    }

    /**
     * 当前正在看的视频标题
     */
    public static void setCurrentTitle(String value) {
        SharedPrefsManager.getInstance().putStringIn("teldaNo", "currentTitle", value);
    }

    public static String getCurrentTitle() {
        return SharedPrefsManager.getInstance().getStringIn("teldaNo", "currentTitle", "");

    }

    /**
     * 所有的视频地址
     */
    public static void setCurrentUrls(String value) {
        // The string is stored as given, not serialized. getCurrentUrls parses it as a JSON array
        // of UrlsBean, so the value must already be in that form.
        SharedPrefsManager.getInstance().putStringIn("teldaNo", "currentUrls", value);
    }

    /**
     * 当前正在观看的视频id
     */
    public static void setCurrentVideoId(int value) {
        SharedPrefsManager.getInstance().putIntIn("teldaNo", "currentVideoId", value);
    }

    /**
     * 当前正在观看的视频id
     */
    public static int getCurrentVideoId() {
        // Returns 0 when nothing is stored, so a saved 0 cannot be told apart from an unset value.
        return SharedPrefsManager.getInstance().getIntIn("teldaNo", "currentVideoId", 0);
    }

    /**
     * Each call returns a new mutable list, which is empty when nothing is stored. A stored string
     * that is not a JSON array makes Gson throw.
     */
    public static List<ClassDetailsBean.UrlsBean> getCurrentUrls() {
        List<ClassDetailsBean.UrlsBean> urls = new ArrayList<>();
        String json = SharedPrefsManager.getInstance().getStringIn("teldaNo", "currentUrls", "");
        if (!TextUtils.isEmpty(json)) {
            urls.addAll(Arrays.asList(GsonUtils.getGson().fromJson(json, ClassDetailsBean.UrlsBean[].class)));
        }
        return urls;
    }


    /**
     * 正在观看的视频的id
     */
    public static void setCurrentIds(List<Integer> idList) {
        // The same Gson writes here and reads in getCurrentIds. A list of 3 and 7 is stored as the
        // text [3,7] and read back as a two-element list.
        SharedPrefsManager.getInstance().putStringIn("teldaNo", "currentIds", GsonUtils.getGson().toJson(idList));

    }

    public static List<Integer> getCurrentIds() {
        List<Integer> idList = new ArrayList<>();
        String json = SharedPrefsManager.getInstance().getStringIn("teldaNo", "currentIds", "");
        if (!TextUtils.isEmpty(json)) {
            idList.addAll(Arrays.asList(GsonUtils.getGson().fromJson(json, Integer[].class)));
        }
        return idList;
    }

    public static void setFileType(String value) {
        SharedPrefsManager.getInstance().putStringIn("teldaNo", "fileType", value);
    }

    public static String getFileType() {
        // Unlike the other string getters, this one defaults to "1" rather than the empty string.
        return SharedPrefsManager.getInstance().getStringIn("teldaNo", "fileType", "1");
    }

    public static void setImagePath(String value) {
        SharedPrefsManager.getInstance().putStringIn("teldaNo", "imagePath", value);
    }

    public static String getImagePath() {
        return SharedPrefsManager.getInstance().getStringIn("teldaNo", "imagePath", "");
    }
}
