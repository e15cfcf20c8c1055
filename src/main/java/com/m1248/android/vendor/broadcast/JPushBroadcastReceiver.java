/*
 * Receives JPush broadcasts, logs each intent with its extras, and dispatches by action. Custom
 * messages and arriving notifications are announced inside the app with a RECEIVE_PUSH local
 * broadcast carrying the template type from PushMessageParser, plus an EventBus EmptyHolder event.
 * A tapped notification is routed by MainActivity.HAS_CREATED and by whether the app's process is
 * in the foreground, and is then followed by a CLICK_PUSH local broadcast. Registration ids, rich
 * push callbacks and connection changes are only logged.
 */
package com.m1248.android.vendor.broadcast;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.m1248.android.vendor.activity.MainActivity;
import com.m1248.android.vendor.activity.MessageListActivity;
import com.m1248.android.vendor.data.EmptyHolder;
import com.midatia.common.kit.util.AppLogger;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JPushBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(final Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // bundleToString runs for every intent before the action is checked, so every push is
        // logged with all of its extras.
        AppLogger.log(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            AppLogger.log(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            AppLogger.log(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            handleBundle(context, bundle);
            // Message arrival and notification arrival both go through sendPushBroadcast, so
            // listeners cannot tell the two apart from the broadcast alone.
            sendPushBroadcast(context,intent );
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            AppLogger.log(TAG, "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            AppLogger.log(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            sendPushBroadcast(context,intent );
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            AppLogger.log(TAG, "[MyReceiver] 用户点击打开了通知");
            // Three routes: main screen created and app in front, the running UI is told through a
            // local broadcast; created but in the background, MessageListActivity handles it by
            // template type; not created, MainActivity is launched with the push extras.
            if (MainActivity.HAS_CREATED){
                if (isAppInForeground(context)) {
                    AppLogger.log(TAG, "[MyReceiver] Main已经启动~");
                    // The broadcast carries the full push bundle plus key_push=true, so the
                    // running UI receives the same extras MainActivity would get when launched for
                    // the push.
                    Intent i = new Intent("intent_key_push");
                    i.putExtras(bundle);
                    i.putExtra("key_push", true);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(i);
                }else {
                    MessageListActivity.getMessageList4Push(context, PushMessageParser.getTemplateType(intent));
                }
            }else{
                Intent mainIntent = new Intent(context, MainActivity.class);
                mainIntent.putExtras(bundle);
                mainIntent.putExtra("key_push",true);
                // NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TOP
                // removes activities above an existing MainActivity in that task.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(mainIntent);
            }

            // Sent after whichever of the three routes ran, including when MainActivity was just
            // launched.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.m1248.android.vendor.CLICK_PUSH"));
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            AppLogger.log(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Reads false when the extra is absent.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            AppLogger.log(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
        } else {
            AppLogger.log(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 判断当前前台任务是否属于本应用
    public static boolean isAppInForeground(Context context) {
        // Only a process whose name equals the package name counts, so the app's secondary
        // processes, named package:suffix, are ignored even when in the foreground.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks for a process of this app that is running in the foreground; no list means none.
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list == null) {
            return false;
        }
        String pkgName = null;
        for (ActivityManager.RunningAppProcessInfo info : list) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && context.getPackageName().equals(info.processName)) {
                pkgName = info.processName;
            }
        }
        // pkgName is only ever set to the package name, so this is true exactly when the loop
        // found a foreground process for it.
        if (!TextUtils.isEmpty(pkgName) && pkgName.equals(context.getPackageName())) {
            return true;
        }else{
            return false;
        }

    }

    /**
     * key_ctg holds the message type from PushMessageParser, or -1 when the JSON extra is missing
     * or malformed; the EventBus event carries no data and only signals that a push arrived.
     */
    private void sendPushBroadcast(Context context,Intent intent) {
        Intent i = new Intent("com.m1248.android.vendor.RECEIVE_PUSH");
        i.putExtra("key_ctg", PushMessageParser.getTemplateType(intent));
        LocalBroadcastManager.getInstance(context).sendBroadcast(i);
        EventBus.getDefault().post(new EmptyHolder());
    }

    private void handleBundle(Context ctx, Bundle bundle) {
    }

    // 打印所有的 intent extra 数据
    private static String bundleToString(Bundle bundle) {
        // The notification id and connection state are read with their own types because they are
        // not strings; the JSON extra is expanded into one line per inner key; every other key is
        // read as a string.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            }
            else if(key.equals(JPushInterface.EXTRA_EXTRA)){
                // An empty or absent extra is logged and left out of the returned string.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    AppLogger.log(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator it =  json.keys();

                    // Example: an extra of {"a":"1","b":"x"} adds two lines, value: [a - 1] and
                    // value: [b - x], each prefixed with the extra's own key, in the JSON
                    // iterator's order.
                    while (it.hasNext()){
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON drops only this key's lines; the other extras still appear.
                    AppLogger.log(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
