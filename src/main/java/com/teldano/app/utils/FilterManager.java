package com.teldano.app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * Sets this device's JPush tags ("ID", "VIP", "CSALL"...) and alias (the user id), which decide
 * the pushes it gets. Each operation goes out with a sequence number; JPush answers through
 * PushMessageReceiver, which hands the result to handleTagResult/handleAliasResult.
 */
public class FilterManager {

    /** Actions of FilterOptions.action (and of the action argument of apply). */
    public static final int ACTION_ADD = 1;
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_CLEAN = 4;

    /** The next free sequence number; every operation sent takes one. */
    public static int sequence = 1;
    /** The sequence number of the app-wide filter (HomeFragment's "CSALL" tag). */
    public static int filterKey = 0;

    private static final String TAG = "FilterManager";
    private static FilterManager sInstance;

    private Context mContext;
    /** Operations sent and not answered yet, by sequence number. */
    private final SparseArray<FilterOptions> mPending = new SparseArray<>();

    /**
     * One tag or alias operation. action is ACTION_*; isAliasAction picks the alias instead of the
     * tags. type and flag are the same two for applyFilter, and userId/userKey (when enabled) the
     * alias that apply sets along with the tags.
     */
    public static class FilterOptions {
        public Set<String> tags;
        public boolean enabled;
        public String userId;
        public String userKey;
        public int type;
        public boolean flag;
        public int action;
        public String alias;
        public boolean isAliasAction;
    }

    private FilterManager() {
    }

    public static synchronized FilterManager getInstance() {
        if (sInstance == null) {
            sInstance = new FilterManager();
        }
        return sInstance;
    }

    public void init(Context context) {
        if (context != null) {
            mContext = context.getApplicationContext();
        }
    }

    /**
     * Sends one operation under the given sequence number.
     */
    public void handleAction(Context context, int seq, FilterOptions options) {
        init(context);
        if (mContext == null || options == null) {
            return;
        }
        if (seq >= sequence) {
            sequence = seq + 1;
        }
        mPending.put(seq, options);
        if (options.isAliasAction) {
            if (options.action == ACTION_DELETE) {
                JPushInterface.deleteAlias(mContext, seq);
            } else if (!TextUtils.isEmpty(options.alias)) {
                JPushInterface.setAlias(mContext, seq, options.alias);
            } else {
                mPending.remove(seq);
            }
            return;
        }
        switch (options.action) {
            case ACTION_ADD:
                JPushInterface.addTags(mContext, seq, options.tags);
                break;
            case ACTION_SET:
                JPushInterface.setTags(mContext, seq, options.tags);
                break;
            case ACTION_DELETE:
                JPushInterface.deleteTags(mContext, seq, options.tags);
                break;
            case ACTION_CLEAN:
                JPushInterface.cleanTags(mContext, seq);
                break;
            default:
                mPending.remove(seq);
                break;
        }
    }

    /**
     * Tags with the given action, then, when options.enabled, the user id (userId or userKey) as
     * the alias.
     */
    public void apply(Context context, int action, FilterOptions options) {
        options.action = action;
        options.isAliasAction = false;
        handleAction(context, sequence, options);
        String user = !TextUtils.isEmpty(options.userId) ? options.userId : options.userKey;
        if (options.enabled && !TextUtils.isEmpty(user)) {
            FilterOptions alias = new FilterOptions();
            alias.isAliasAction = true;
            alias.action = ACTION_SET;
            alias.alias = user;
            handleAction(context, sequence, alias);
        }
    }

    /**
     * An operation written with type (the action) and flag (alias or tags), under the key's
     * sequence number.
     */
    public void applyFilter(Context context, int key, FilterOptions options) {
        options.action = options.type;
        options.isAliasAction = options.flag;
        handleAction(context, key, options);
    }

    /**
     * Drops the unanswered operations and clears the tags, so the next apply starts afresh.
     */
    public void reset(Context context) {
        init(context);
        mPending.clear();
        if (mContext != null) {
            FilterOptions clean = new FilterOptions();
            clean.action = ACTION_CLEAN;
            handleAction(mContext, sequence, clean);
        }
    }

    public void handleTagResult(Context context, JPushMessage message) {
        FilterOptions options = mPending.get(message.getSequence());
        mPending.remove(message.getSequence());
        if (message.getErrorCode() != 0) {
            Log.e(TAG, "tags failed: " + message.getErrorCode() + " " + (options == null ? "" : options.tags));
        }
    }

    /**
     * Records in "hasAlias" whether an alias is set, so CommonUtils.setPushTagAlias sends it once.
     */
    public void handleAliasResult(Context context, JPushMessage message) {
        FilterOptions options = mPending.get(message.getSequence());
        mPending.remove(message.getSequence());
        if (message.getErrorCode() != 0) {
            Log.e(TAG, "alias failed: " + message.getErrorCode() + " " + (options == null ? "" : options.alias));
            return;
        }
        SharedPrefsManager.getInstance().putBooleanIn("teldaNo", "hasAlias", !TextUtils.isEmpty(message.getAlias()));
    }
}
