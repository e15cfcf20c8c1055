/*
 * Hands a download request to DownloadingService and relays the service's replies to a
 * DownloadListener. The caller builds the agent, sets optional fields, then calls start, which
 * binds and starts the service. Once bound, the connection packs every field into DownloadParams
 * and sends it as message 4 with replyMessenger attached. MessageHandler then maps numbered
 * replies onto listener callbacks and unbinds when reply 5 arrives. DownloadParams' toBundle and
 * fromBundle share one set of keys, so both sides rebuild the same values.
 */
package com.m1248.android.vendor.update.net;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.m1248.android.vendor.update.DownloadListener;
import com.midatia.common.kit.util.AppLogger;

public class DownloadAgent {
	private final static String TAG = DownloadAgent.class.getName();

	private Context context;
	private String componentName;
	private DownloadListener listener;
	private String title;
	private String url;
	private String md5;
	private String targetMd5;
	private String[] reportUrls;
	private boolean richNotification = false;
	private boolean silent = false;
	private boolean wifiOnly = false;
	private Messenger serviceMessenger;

	public DownloadAgent(Context ctx, String componentName, String title,
			String url, DownloadListener listener) {
		this.context = ctx.getApplicationContext();
		this.componentName = componentName;
		this.title = title;
		this.url = url;
		this.listener = listener;
	}

	public void start() {
		// Binding with BIND_AUTO_CREATE delivers the service messenger, and the separate
		// startService call keeps the service started, so the unbind on reply 5 does not stop it
		// by itself.
		Intent service = new Intent(context, DownloadingService.class);
		context.bindService(service, serviceConnection,
				android.content.Context.BIND_AUTO_CREATE);
		Intent intent = new Intent(context, DownloadingService.class);
		context.startService(intent);
	}

	/**
	 * This and the other optional setters are read only in onServiceConnected, so a value set
	 * after the service connects is never sent.
	 */
	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public void setTargetMd5(String targetMd5) {
		this.targetMd5 = targetMd5;
	}

	public void setReportUrls(String[] reportUrls) {
		this.reportUrls = reportUrls;
	}

	public void setRichNotification(boolean richNotification) {
		this.richNotification = richNotification;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public void setWifiOnly(boolean wifiOnly) {
		this.wifiOnly = wifiOnly;
	}

	/**
	 * The no-argument Handler attaches to the Looper of the thread that constructs the agent, so
	 * that thread needs a Looper, and replies are handled on it.
	 */
	final Messenger replyMessenger = new Messenger(new MessageHandler());

	private ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			AppLogger.log(TAG, "ServiceConnection.onServiceConnected");
			serviceMessenger = new Messenger(service);
			try {
				// message 4 hands the download request to the service
				Message msg = Message.obtain(null, 4);
				DownloadParams param = new DownloadParams(componentName, title,
						url);
				param.md5 = md5;
				param.targetMd5 = targetMd5;
				param.reportUrls = reportUrls;
				param.richNotification = richNotification;
				param.silent = silent;
				param.wifiOnly = wifiOnly;
				msg.setData(param.toBundle());
				msg.replyTo = replyMessenger;
				serviceMessenger.send(msg);
			} catch (RemoteException e) {
				// A failed send is only printed, so the listener receives no callback for it.
				e.printStackTrace();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			AppLogger.log(TAG, "ServiceConnection.onServiceDisconnected");
			serviceMessenger = null;
		}
	};

	class MessageHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			try {
				AppLogger.log(TAG, "DownloadAgent.handleMessage(" + msg.what + "): ");
				// replies sent back by DownloadingService
				switch (msg.what) {
				// Cases 1 to 3 return early and skip super.handleMessage; only case 5 and unknown
				// codes reach it.
				case 1:
					if (null != listener)
						listener.onStart();
					return;
				case 2:
					listener.onProgress(msg.arg1);
					return;
				case 3:
					if (null != listener)
						listener.onStatus(msg.arg1);
					return;
				case 5:
					// The binding is released before the listener hears the result, so this agent
					// exchanges no further messages with the service.
					context.unbindService(serviceConnection);

					if (null != listener) {
						// any result other than 1, 3 or 5 is reported as a failure
						if (msg.arg1 != 1 && msg.arg1 != 3 && msg.arg1 != 5) {
							listener.onEnd(0, 0, null);
							AppLogger.log(
									TAG,
									"DownloadAgent.handleMessage(DownloadingService.DOWNLOAD_COMPLETE_FAIL): ");
							break;
						}
						listener.onEnd(msg.arg1, msg.arg2,
								msg.getData().getString("filename"));
					}
					break;
				}
				super.handleMessage(msg);
			} catch (Exception e) {
				// An exception thrown by a listener callback is caught and logged here, so it does
				// not propagate out of the handler.
				e.printStackTrace();
				AppLogger.log(TAG, "DownloadAgent.handleMessage(" + msg.what
						+ "): " + e.getMessage());
			}
		}
	}

	public static class DownloadParams {
		public String componentName;
		public String title;
		public String url;
		public String md5;
		public String targetMd5;
		public String[] reportUrls = null;
		public boolean richNotification = false;
		public boolean silent = false;
		public boolean wifiOnly = false;

		public DownloadParams(String componentName, String title, String url) {
			this.componentName = componentName;
			this.title = title;
			this.url = url;
		}

		public Bundle toBundle() {
			Bundle bundle = new Bundle();
			bundle.putString("mComponentName", componentName);
			bundle.putString("mTitle", title);
			bundle.putString("mUrl", url);
			bundle.putString("mMd5", md5);
			bundle.putString("mTargetMd5", targetMd5);
			bundle.putStringArray("reporturls", reportUrls);
			bundle.putBoolean("rich_notification", richNotification);
			bundle.putBoolean("mSilent", silent);
			bundle.putBoolean("mWifiOnly", wifiOnly);
			return bundle;
		}

		/**
		 * Keys mirror toBundle exactly; absent booleans read as false, and absent strings or
		 * arrays read as null.
		 */
		public static DownloadParams fromBundle(Bundle bundle) {
			String componentName = bundle.getString("mComponentName");
			String title = bundle.getString("mTitle");
			String url = bundle.getString("mUrl");
			DownloadParams param = new DownloadParams(componentName, title, url);
			param.md5 = bundle.getString("mMd5");
			param.targetMd5 = bundle.getString("mTargetMd5");
			param.reportUrls = bundle.getStringArray("reporturls");
			param.richNotification = bundle.getBoolean("rich_notification");
			param.silent = bundle.getBoolean("mSilent");
			param.wifiOnly = bundle.getBoolean("mWifiOnly");
			return param;
		}
	}
}
