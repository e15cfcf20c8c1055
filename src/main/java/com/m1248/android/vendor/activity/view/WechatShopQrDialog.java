/*
 * A title-less dialog that shows a shop QR image sized to the screen width. A long press saves
 * that image, and a button opens the app with package com.tencent.mm. The open button first calls
 * isWechatInstalled, then starts that app's launcher activity and dismisses the dialog. If the app
 * is missing or the launch throws, the dialog stays open and a toast is shown.
 */
package com.m1248.android.vendor.activity.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.ImageSaver;
import com.midatia.common.kit.util.InputUtils;

import java.util.List;

public class WechatShopQrDialog extends Dialog {

	public WechatShopQrDialog(@NonNull Context context) {
		super(context, R.style.Widget_Dialog_Trans);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View v=LayoutInflater.from(context).inflate(R.layout.dialog_wechat_shop_qrcode,null);
		ImageView iv_code= (ImageView) v.findViewById(R.id.iv_code);
		ViewGroup.LayoutParams layoutParams=iv_code.getLayoutParams();
		// The code image is square at 65% of the screen width; for example, 1080 px wide gives 702
		// x 702.
		layoutParams.width=(int)(InputUtils.getScreenWidth()*0.65f);
		layoutParams.height=(int)(InputUtils.getScreenWidth()*0.65f);
		iv_code.setLayoutParams(layoutParams);
		v.findViewById(R.id.iv_code).setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Saves the bundled mipmap ic_shop_qrcode rather than the view's drawable.
				// Returning true consumes the long press.
				ImageSaver.saveResourceImage(v.getContext(), R.mipmap.ic_shop_qrcode);
				return true;
			}
		});
		v.findViewById(R.id.tv_open_wechat).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isWechatInstalled(v.getContext())) {
					try {
						Intent i = new Intent();
						ComponentName cn = new ComponentName("com.tencent.mm",
								"com.tencent.mm.ui.LauncherUI");
						i.setAction(Intent.ACTION_MAIN);
						i.addCategory(Intent.CATEGORY_LAUNCHER);
						// NEW_TASK lets the launch work from a context that is not an Activity.
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						i.setComponent(cn);
						v.getContext().startActivity(i);
						// The dialog is dismissed only after startActivity returns without
						// throwing.
						dismiss();
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
						Application.showToastShort("您还未安装微信!");
					}
				} else {
					Application.showToastShort("您还未安装微信!");
				}
			}
		});
		setContentView(v);
	}
	/**
	 * Scans every installed package for the name com.tencent.mm and stops at the first match. A
	 * null list yields false.
	 */
	public static boolean isWechatInstalled(Context context) {
		boolean isWAppInstalled = false;
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> packageinfos = pm.getInstalledPackages(0);
		if (packageinfos != null) {
			for (int j = 0; j < packageinfos.size(); j++) {
				if (packageinfos.get(j).packageName.equals("com.tencent.mm")) {
					isWAppInstalled = true;
					break;
				}
			}
		}
		return isWAppInstalled;
	}
}
