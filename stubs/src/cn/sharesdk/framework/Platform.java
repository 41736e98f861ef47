// Stand-in for ShareSDK (not served): no vendor sign-in; authorize() hands back a fixed test identity, which system properties can change.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    /** System properties that change the identity authorize() hands back. */
    public static final String PROP_UNIONID = "sharesdk.stub.unionid";
    public static final String PROP_USER_NAME = "sharesdk.stub.userName";
    public static final String PROP_USER_ICON = "sharesdk.stub.userIcon";
    public static final String PROP_TOKEN = "sharesdk.stub.token";

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Signs in at once and reports onComplete on the main thread. */
    public void authorize() {
        String unionid = System.getProperty(PROP_UNIONID, "stub-unionid-0001");
        String userName = System.getProperty(PROP_USER_NAME, "Stub User");
        db.put("userID", unionid);
        db.put("unionid", unionid);
        db.put("nickname", userName);
        db.put("icon", System.getProperty(PROP_USER_ICON, "http://media.example/files/avatar.png"));
        db.put("token", System.getProperty(PROP_TOKEN, "stub-token"));
        final HashMap<String, Object> res = new HashMap<>();
        res.put("unionid", unionid);
        res.put("nickname", userName);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_AUTHORIZING, res);
                }
            }
        });
    }
}
