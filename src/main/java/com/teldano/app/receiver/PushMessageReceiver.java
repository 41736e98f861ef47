/*
 * Handles push SDK callbacks. Custom messages are rebroadcast locally to the main screen when it
 * is in the foreground, and an opened notification whose extras carry both a message id and a type
 * launches the message web screen with that data. Alias and tag results go to FilterManager before
 * the superclass sees them; arrivals and notification button clicks are only logged.
 */
package com.teldano.app.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.message.content.MessageWebActivity;
import com.teldano.app.utils.FilterManager;
import com.teldano.app.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e("极光", "接收 "+ customMessage);
        // Only custom messages take this path; notifications are handled by the callbacks below.
        broadcastToActivity(context,customMessage);
    }



    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e("极光", "[打开通知消息    自定义消息 ] " + notificationMessage.notificationExtras);
        String messageId = "";
        String messageType = "";
        try {
            // Either key may be missing and then stays an empty string. The screen opens only when
            // both values are non-empty.
            JSONObject extras = new JSONObject(notificationMessage.notificationExtras);
            if(extras.has("message_id")){
                messageId = extras.getString("message_id");
            }

            if(extras.has("message_type")){
                messageType = extras.getString("message_type");
            }
            if (!TextUtils.isEmpty(messageId)&&!TextUtils.isEmpty(messageType)){
                Intent versionIntent = new Intent(context, MessageWebActivity.class);
                Bundle data = new Bundle();
                data.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE",notificationMessage.notificationTitle);
                data.putString("cn.jpush.android.ALERT",notificationMessage.notificationContent);
                // A non-numeric message_id such as "abc" makes parseInt throw
                // NumberFormatException, which the Throwable branch logs, so no screen opens.
                data.putInt("mId", Integer.parseInt(messageId));
                // isRead is fixed at 0 for every message opened this way.
                data.putInt("isRead", 0);
                data.putString("message_type", messageType);
                versionIntent.putExtras(data);
                // NEW_TASK is required because this context is not an Activity; CLEAR_TOP closes
                // anything above an existing MessageWebActivity in that task.
                versionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(versionIntent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            Log.e("极光", "打开通知消息失败", throwable);
        }




    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e("极光", "[onMultiActionClicked] 用户点击了通知栏按钮");
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        Log.e("极光", "通知栏按钮: " + nActionExtra);
        // A missing extra returns early; the known values are only logged and trigger no action.
        if (null == nActionExtra) {
            Log.d("极光", "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            Log.e("极光", "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e("极光", "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e("极光", "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e("极光", "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }

    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e("极光", "收到通知消息 " +notificationMessage);


    }


    @Override
    public void onAliasOperatorResult(Context arg0, JPushMessage jPushMessage) {
        // FilterManager handles the result first, then the superclass default runs.
        FilterManager.getInstance().handleAliasResult(arg0,jPushMessage);

        super.onAliasOperatorResult(arg0, jPushMessage);
    }
    @Override
    public void onTagOperatorResult(Context arg0, JPushMessage jPushMessage) {
        FilterManager.getInstance().handleTagResult(arg0,jPushMessage);
        super.onTagOperatorResult(arg0, jPushMessage);
    }
    /**
     * send msg to MainActivity
     */
    private void broadcastToActivity(Context context, CustomMessage msg) {
        // When the main screen is not in the foreground, the message is dropped rather than
        // queued.
        if (MainActivity.isForeground) {
            String message = msg.message;
            String extrasParam = msg.extra;
            Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            // Extras are attached, as the raw string, only when they parse to a non-empty JSON
            // object. "{}" is left out, and malformed text is ignored while the message itself is
            // still broadcast.
            if (!StringUtil.isEmpty(extrasParam)) {
                try {
                    JSONObject extrasJson = new JSONObject(extrasParam);
                    if (extrasJson.length() > 0) {
                        msgIntent.putExtra("extras", extrasParam);
                    }
                } catch (JSONException e) {

                }

            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }
}
