/*
 * Static helpers used across the app: toasts, network checks, a click throttle, number and time
 * formatting, phone validation, push tag and alias registration, dp conversion, channel lookup,
 * checks for installed payment and chat apps, and RenderScript blurring. Two static fields keep
 * state between calls: the reused Toast and the last click time. Because of them, the toast and
 * click helpers behave differently on the first call than on later ones. The push helper reads a
 * flag through SharedPrefsManager, so that singleton must have been initialised beforehand.
 */
package com.teldano.app.utils;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
    /**
     * One Toast is reused for every showToast call, so a new message replaces the shown text
     * instead of queueing another toast. It keeps the context passed on the first call.
     */
    public static Toast toast;
    /**
     * Time in milliseconds of the previous isFastDoubleClick call. It starts at 0, so the first
     * call is never counted as fast.
     */
    private static long lastClickTime;

    /**
     * 显示Toast消息
     */
    public static void showToast(Context context, String msg) {
        if (toast == null) {
            // Created only once; later calls skip this and just change the text.
            toast = toast.makeText(context, msg, toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.show();
    }

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which yields false.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isAvailable();
    }

    /**
     * 快速点击
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Example: calls at 5000 and 5600 ms give a gap of 600, which is under 1000, so the result
        // is true. The time is recorded even for a fast click, so a steady series of taps 800 ms
        // apart keeps returning true.
        boolean isFast = timeD < 1000;
        lastClickTime = time;
        return isFast;
    }

    /**
     * 人性化的数字
     */
    public static String formatNumber(double number) {
        // Rounds to one decimal with half-even rounding. Locale.US fixes '.' as the separator so
        // that parseDouble below can read the result.
        DecimalFormat df = new DecimalFormat("#.0", new DecimalFormatSymbols(Locale.US));
        String str = df.format(number);
        NumberFormat nf = NumberFormat.getNumberInstance();
        // Reformats in the default locale, which adds grouping and drops a trailing zero: 1234.56
        // becomes "1234.6" and then "1,234.6" in an English locale, and 5 becomes "5.0" and then
        // "5".
        return nf.format(Double.parseDouble(str));
    }

    /**
     * 验证手机格式，格式错误时提示并返回 true
     */
    public static boolean validatePhoneNumber(Context context, String number) {
        // Returns true for an invalid number and false for a valid one, showing a toast only when
        // the number is invalid. Length is checked first so the toast names the rule that failed.
        if (number.length() != 11) {
            Toast.makeText(context, "手机号码应为11位", Toast.LENGTH_SHORT).show();
            return true;
        } else {
            // Requires one of the listed leading digit groups followed by eight more digits, e.g.
            // "13812345678" passes and "12012345678" fails.
            String num = "^((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(17[013678])|(18[0-9]))\\d{8}$";
            Pattern p = Pattern.compile(num);
            Matcher m = p.matcher(number);
            if (!m.matches()) {
                Toast.makeText(context, "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
                return true;
            }
            return false;
        }
    }

    /**
     * 设置推送别名和标签
     */
    public static void setPushTagAlias(Context context, int role, final int userId) {
        // init runs before any handleAction call in this method.
        FilterManager.getInstance().init(context);

        // One options object is reused: it is first sent as a tag action (action 1), then changed
        // in place into an alias action (action 2) that still carries the same tag set.
        FilterManager.FilterOptions option = new FilterManager.FilterOptions();
        option.tags = new TreeSet<>();

        option.isAliasAction = false;
        option.action = 1;

        if ("http://api.example/app/".equals("http://api.example/app/")) {
            if (role == 0) {
                // Role 0 gets the ID tag; every other role value gets VIP.
                option.tags.add("ID");
            } else {
                option.tags.add("VIP");
            }
            FilterManager.getInstance().handleAction(context, FilterManager.sequence, option);

            // The alias is sent only while the "hasAlias" flag in the "teldaNo" file is false
            // or absent.
            Boolean hasAlias = SharedPrefsManager.getInstance().getBooleanIn("teldaNo", "hasAlias", false);
            // getBooleanIn reads through the context stored by SharedPrefsManager.init, so init
            // must have run first.
            if (!hasAlias) {
                // The alias is the user id in decimal, e.g. 42 becomes "42".
                option.alias = userId + "";
                option.isAliasAction = true;
                option.action = 2;
                FilterManager.getInstance().handleAction(context, FilterManager.sequence, option);
            }
        } else {
            if (role == 0) {
                // Same flow as above but with CS-prefixed tags and alias, e.g. user 42 gets alias
                // "CS42".
                option.tags.add("CSID");
            } else {
                option.tags.add("CSVIP");
            }
            FilterManager.getInstance().handleAction(context, FilterManager.sequence, option);

            Boolean hasAlias = SharedPrefsManager.getInstance().getBooleanIn("teldaNo", "hasAlias", false);
            if (!hasAlias) {
                option.alias = "CS" + userId;
                option.isAliasAction = true;
                option.action = 2;
                FilterManager.getInstance().handleAction(context, FilterManager.sequence, option);
            }
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位转成为 px
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel for positive values: 10.3 dp at
        // density 2.0 gives 20.6 + 0.5 = 21.1, so 21.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 网络连接判断
     */
    public static boolean isNetworkConnected(Context context) {
        // Unlike isNetworkAvailable, this checks the Wi-Fi and mobile networks by type rather than
        // the active network.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // Checks the Wi-Fi network, then the mobile network. Missing mobile info counts as
        // UNKNOWN, which returns false.
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED) {
            return true;
        }
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        NetworkInfo.State mobile = NetworkInfo.State.UNKNOWN;
        if (mobileInfo != null) {
            mobile = mobileInfo.getState();
        }

        if (NetworkInfo.State.CONNECTED == mobile) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取渠道名称
     */
    public static String getAppChannel(Context context) {
        try {
            // metaData holds the manifest meta-data entries; getString returns the APP_CHANNEL
            // value, or null if the key is absent.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("APP_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Only NameNotFoundException is caught, and it yields an empty channel.
            return "";
        }
    }

    /**
     * 格式化时间00:00:00
     */
    public static String formatTime(long onceTime) {
        String newTime = "";
        // Input is in milliseconds; the fraction of a second is dropped.
        int time = (int) (onceTime / 1000);
        int seconds = time % 60;
        int minutes = (time / 60) % 60;
        int hour = time / 3600;
        StringBuilder mFormatBuilder = new StringBuilder("");
        // Hours appear only when at least one, padded to two digits below 10 and unpadded from 10
        // up. For example, 3725000 ms gives "01:02:05", 36000000 gives "10:00:00", and 65000 gives
        // "01:05" with no hour field.
        if (hour > 9) {
            mFormatBuilder.append(hour);
            mFormatBuilder.append(":");
        } else if (hour > 0) {
            mFormatBuilder.append("0");
            mFormatBuilder.append(hour);
            mFormatBuilder.append(":");
        }
        // Minutes and seconds always take two digits, and zero yields "00".
        if (minutes > 9) {
            mFormatBuilder.append(minutes);
            mFormatBuilder.append(":");
        } else if (minutes > 0) {
            mFormatBuilder.append("0");
            mFormatBuilder.append(minutes);
            mFormatBuilder.append(":");
        } else {
            mFormatBuilder.append("00");
            mFormatBuilder.append(":");
        }
        if (seconds > 9) {
            mFormatBuilder.append(seconds);
        } else if (seconds > 0) {
            mFormatBuilder.append("0");
            mFormatBuilder.append(seconds);
        } else {
            mFormatBuilder.append("00");
        }
        newTime = mFormatBuilder.toString();
        return newTime;
    }

    /**
     * 判断是否安装支付宝
     *
     * @return true 表示已安装
     */
    public static boolean isAlipayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity returns null when no installed activity handles the alipays URI.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 判断是否安装微信
     *
     * @return true 表示已安装
     */
    public static boolean isWeChatInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // Fetches every installed package and compares the names one by one, stopping at the first
        // match.
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        if (packageInfoList != null) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                if (packageInfoList.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 图片模糊效果
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float blurType, int scaledWidth, int scaledHeight) {
        // Scale the source bitmap to the requested size
        Bitmap outBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);
        // Bitmap that receives the blurred result
        Bitmap outputBitmap = Bitmap.createBitmap(outBitmap);
        //  Step 1. Create a RenderScript object and the intrinsic blur script
        RenderScript mRs = RenderScript.create(context);
        // U8_4 means four unsigned bytes per pixel, matching ARGB_8888 bitmaps.
        ScriptIntrinsicBlur mTheIntrinsic = ScriptIntrinsicBlur.create(mRs, Element.U8_4(mRs));

        // Step 2. Create the input/output allocations.
        Allocation input = Allocation.createFromBitmap(mRs, outBitmap);
        Allocation outputAllocation = Allocation.createFromBitmap(mRs, outputBitmap);

        // Step 3. Use the script to process.
        if (Build.VERSION.SDK_INT >= 17) {
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25; a blurType outside that
            // range makes setRadius throw.
            mTheIntrinsic.setRadius(blurType);
        }
        mTheIntrinsic.setInput(input);
        // Runs the blur over every pixel of the input and writes the result into outputAllocation.
        mTheIntrinsic.forEach(outputAllocation);

        // Step 4. Copy the result to the output bitmap
        outputAllocation.copyTo(outputBitmap);
        // The allocations, script and context are released only after copyTo, since the result
        // must be read out before they are destroyed.
        input.destroy();
        outputAllocation.destroy();
        mTheIntrinsic.destroy();
        mRs.destroy();
        return outputBitmap;
    }
}
