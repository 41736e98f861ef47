/*
 * Holds the app id as a public, non-final static string, so any code can reassign it.
 */
package com.teldano.app.utils;

public class WeChatConfig {
    public static String appId = "YOUR_WECHAT_APP_ID";
}
