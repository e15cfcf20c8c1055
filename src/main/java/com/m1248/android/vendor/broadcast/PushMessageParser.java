/*
 * Turns the JSON extra of a JPush broadcast into a message type number. JPushBroadcastReceiver
 * uses it for the RECEIVE_PUSH key_ctg extra and for opening the message list from a tapped
 * notification.
 */
package com.m1248.android.vendor.broadcast;

import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.m1248.android.vendor.model.message.Message;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageParser {

	/**
	 * 根据推送消息的模板码，获取对应的消息类型，解析失败时返回 -1
	 * 
	 * @param intent 推送广播
	 */
	public static int getTemplateType(Intent intent) {
		Bundle bundle = intent.getExtras();
		// -1 stays the result when parsing fails; a missing extra string also yields -1.
		int templateCode = -1;
		String extra = bundle != null ? bundle.getString(JPushInterface.EXTRA_EXTRA) : null;
		if (extra == null) {
			return templateCode;
		}
		try {
			JSONObject json = new JSONObject(extra);
			// Message.templateCode2Type maps the templateCode field; an absent field arrives as
			// optString's empty string, and whatever the mapping returns becomes the result.
			templateCode = Message.templateCode2Type(json.optString("templateCode"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return templateCode;
	}
}
