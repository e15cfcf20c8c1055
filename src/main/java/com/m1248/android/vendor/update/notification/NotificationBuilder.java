/*
 * Wraps a NotificationCompat.Builder and mirrors each setting onto a separate plain Notification,
 * so the content view, intent, flags, icon, ticker and time are held in both. Each setter returns
 * this for chaining, and clearActions resets the builder's action list through reflection.
 */
package com.m1248.android.vendor.update.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import java.lang.reflect.Field;

public class NotificationBuilder {
	protected Context context;
	protected NotificationCompat.Builder builder;
	protected Notification notification = new Notification();

	public NotificationBuilder(Context ctx) {
		// The field keeps the application context, while the builder is created from the context
		// that was passed in.
		this.context = ctx.getApplicationContext();
		builder = new NotificationCompat.Builder(ctx);
	}

	public void clearActions() {
		if (Build.VERSION.SDK_INT >= 16) {
			try {
				// On API 16 and above, the private mActions field is replaced with a new, empty
				// instance of its own class; any reflection failure is printed and leaves the
				// actions unchanged.
				Field p = NotificationCompat.Builder.class
						.getDeclaredField("mActions");
				p.setAccessible(true);
				Object old = p.get(builder);
				Object newO = old.getClass().newInstance();
				p.set(builder, newO);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public NotificationBuilder setContentView(RemoteViews contentView) {
		builder.setContent(contentView);
		notification.contentView = contentView;
		return this;
	}

	public NotificationBuilder setContentIntent(PendingIntent intent) {
		builder.setContentIntent(intent);
		notification.contentIntent = intent;
		return this;
	}

	public NotificationBuilder setOngoing(boolean ongoing) {
		builder.setOngoing(ongoing);
		if (ongoing) {
			// Ongoing and auto-cancel each toggle a single bit and leave the other flags as they
			// are; for example, setOngoing(false) clears only FLAG_ONGOING_EVENT.
			notification.flags |= Notification.FLAG_ONGOING_EVENT;
		} else {
			notification.flags &= ~Notification.FLAG_ONGOING_EVENT;
		}
		return this;
	}

	public NotificationBuilder setAutoCancel(boolean autoCancel) {
		builder.setAutoCancel(autoCancel);
		if (autoCancel) {
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
		} else {
			notification.flags &= ~Notification.FLAG_AUTO_CANCEL;
		}
		return this;
	}

	public NotificationBuilder setSmallIcon(int icon) {
		builder.setSmallIcon(icon);
		notification.icon = icon;
		return this;
	}

	public NotificationBuilder setTicker(CharSequence trickerText) {
		builder.setTicker(trickerText);
		notification.tickerText = trickerText;
		return this;
	}

	public NotificationBuilder setWhen(long when) {
		builder.setWhen(when);
		notification.when = when;
		return this;
	}
}
