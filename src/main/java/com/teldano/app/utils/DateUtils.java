package com.teldano.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates from the server come as millisecond timestamps (long, or their digits as a String) or as
 * date texts such as "2020-05-01 12:00:00". Text that is neither is shown as it is.
 */
public class DateUtils {

    private static final String DAY = "yyyy-MM-dd";
    private static final String[] TEXT_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};

    /** "2020-05-01": validity and publish dates; the same form the date pickers write. */
    public static String formatTimestamp(long millis) {
        return format(millis, DAY);
    }

    public static String formatTimestamp(String time) {
        Long millis = toMillis(time);
        return millis == null ? nonNull(time) : formatTimestamp(millis);
    }

    /** "1990": the year alone, e.g. for "1990年生". */
    public static String formatYear(long millis) {
        return format(millis, "yyyy");
    }

    public static String formatYear(String time) {
        Long millis = toMillis(time);
        return millis == null ? nonNull(time) : formatYear(millis);
    }

    /** "2020-05-01" from a timestamp or date text (VIP end date, birthday, purchase time). */
    public static String formatDateString(String time) {
        Long millis = toMillis(time);
        return millis == null ? nonNull(time) : format(millis, DAY);
    }

    /** "刚刚", "5分钟前", "3小时前", "2天前", then the date once a month has passed. */
    public static String formatTimeAgo(String time) {
        Long millis = toMillis(time);
        if (millis == null) {
            return nonNull(time);
        }
        long minutes = (System.currentTimeMillis() - millis) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return format(millis, DAY);
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * The time in milliseconds (before 1970 too), or null for empty or unreadable text.
     */
    private static Long toMillis(String time) {
        if (time == null || time.trim().isEmpty()) {
            return null;
        }
        String text = time.trim();
        if (text.matches("-?\\d+")) {
            return Long.parseLong(text);
        }
        for (String pattern : TEXT_FORMATS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                format.setLenient(false);
                return format.parse(text).getTime();
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
