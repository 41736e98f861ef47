// Stand-in for the JPush SDK (not served): no push cloud; tags, alias and the registration id live in local prefs, and deliver* hands messages to the app's JPushMessageReceiver.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

public class JPushInterface {
    /** The action the app's receiver declares in the manifest. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    /** Which callback an intent stands for: one of the KIND_* values. */
    public static final String EXTRA_KIND = "cn.jpush.android.KIND";
    public static final String KIND_MESSAGE = "message";
    public static final String KIND_NOTIFICATION_ARRIVED = "notification_arrived";
    public static final String KIND_NOTIFICATION_OPENED = "notification_opened";
    public static final String KIND_MULTI_ACTION = "multi_action";
    public static final String KIND_TAG_RESULT = "tag_result";
    public static final String KIND_ALIAS_RESULT = "alias_result";

    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_CONTENT_TYPE = "cn.jpush.android.CONTENT_TYPE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_ACTION_EXTRA = "cn.jpush.android.NOTIFIACATION_ACTION_EXTRA";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_TAGS = "cn.jpush.android.TAGS";

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_TAGS = "tags";

    /**
     * The body is empty here; the SDK uses this flag to turn on its verbose logging.
     */
    public static void setDebugMode(boolean debugMode) {
    }

    /**
     * This only makes sure a registration id exists; the SDK's init also starts its connection to
     * the push service.
     */
    public static void init(Context context) {
        getRegistrationID(context);
    }

    /** A per-install id, made on first use and kept. */
    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            // The id is made on the device at once, so it is never empty; the SDK's id comes from
            // its server and reads as an empty string until registration finishes.
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        return id;
    }

    // ---- alias and tags: kept locally, answered through the receiver ----

    public static void setAlias(Context context, int sequence, String alias) {
        // The alias is only saved on the device and the result is sent at once; the SDK sends
        // alias and tag changes to its server and answers after that round trip.
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        sendAliasResult(context, sequence, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
        sendAliasResult(context, sequence, null);
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        tags = tags == null ? Collections.<String>emptySet() : tags;
        storeTags(context, tags);
        sendTagResult(context, sequence, tags);
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
        tags = tags == null ? Collections.<String>emptySet() : tags;
        Set<String> all = storedTags(context);
        all.addAll(tags);
        storeTags(context, all);
        sendTagResult(context, sequence, tags);
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        tags = tags == null ? Collections.<String>emptySet() : tags;
        Set<String> all = storedTags(context);
        all.removeAll(tags);
        storeTags(context, all);
        sendTagResult(context, sequence, tags);
    }

    public static void cleanTags(Context context, int sequence) {
        storeTags(context, Collections.<String>emptySet());
        sendTagResult(context, sequence, null);
    }

    // ---- delivery: what a push would bring, handed to the app's receiver ----

    public static void deliverCustomMessage(Context context, CustomMessage message) {
        Intent intent = intent(context, KIND_MESSAGE);
        intent.putExtra(EXTRA_MSG_ID, message.messageId);
        intent.putExtra(EXTRA_TITLE, message.title);
        intent.putExtra(EXTRA_MESSAGE, message.message);
        intent.putExtra(EXTRA_CONTENT_TYPE, message.contentType);
        intent.putExtra(EXTRA_EXTRA, message.extra);
        context.sendBroadcast(intent);
    }

    public static void deliverNotificationArrived(Context context, NotificationMessage message) {
        context.sendBroadcast(notificationIntent(context, KIND_NOTIFICATION_ARRIVED, message));
    }

    public static void deliverNotificationOpened(Context context, NotificationMessage message) {
        context.sendBroadcast(notificationIntent(context, KIND_NOTIFICATION_OPENED, message));
    }

    public static void deliverMultiActionClicked(Context context, String actionExtra) {
        Intent intent = intent(context, KIND_MULTI_ACTION);
        intent.putExtra(EXTRA_NOTIFICATION_ACTION_EXTRA, actionExtra);
        context.sendBroadcast(intent);
    }

    private static Intent notificationIntent(Context context, String kind, NotificationMessage message) {
        Intent intent = intent(context, kind);
        intent.putExtra(EXTRA_MSG_ID, message.msgId);
        intent.putExtra(EXTRA_NOTIFICATION_ID, message.notificationId);
        intent.putExtra(EXTRA_NOTIFICATION_TITLE, message.notificationTitle);
        intent.putExtra(EXTRA_ALERT, message.notificationContent);
        intent.putExtra(EXTRA_EXTRA, message.notificationExtras);
        return intent;
    }

    private static Intent intent(Context context, String kind) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_KIND, kind);
        return intent;
    }

    private static Intent resultIntent(Context context, String kind, int sequence) {
        Intent intent = intent(context, kind);
        intent.putExtra(EXTRA_SEQUENCE, sequence);
        // Every result reports success here; the SDK reports failures, such as timeouts, with a
        // nonzero code.
        intent.putExtra(EXTRA_ERROR_CODE, 0);
        return intent;
    }

    private static void sendAliasResult(Context context, int sequence, String alias) {
        Intent intent = resultIntent(context, KIND_ALIAS_RESULT, sequence);
        intent.putExtra(EXTRA_ALIAS, alias);
        context.sendBroadcast(intent);
    }

    private static void sendTagResult(Context context, int sequence, Set<String> tags) {
        Intent intent = resultIntent(context, KIND_TAG_RESULT, sequence);
        if (tags != null) {
            intent.putStringArrayListExtra(EXTRA_TAGS, new ArrayList<>(tags));
        }
        context.sendBroadcast(intent);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Set<String> storedTags(Context context) {
        return new TreeSet<>(prefs(context).getStringSet(KEY_TAGS, Collections.<String>emptySet()));
    }

    private static void storeTags(Context context, Set<String> tags) {
        prefs(context).edit().putStringSet(KEY_TAGS, new TreeSet<>(tags)).apply();
    }
}
