/*
 * Shows a new-version prompt built from an UpdateResponse passed in the launching intent, then
 * passes the user's choice to UpdateChecker.dispatchAction and closes itself. The extras supply
 * the response, an optional apk file path and a force flag. When force is set, the back key,
 * outside taps and the postpone button are all disabled, so only the update button can close the
 * dialog.
 */
package com.m1248.android.vendor.update;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.m1248.android.vendor.update.net.NetUtils;
import com.m1248.android.vendor.widget.CustomDialog;

import java.io.File;

public class UpdateDialogActivity extends Activity {

    private boolean force;
    private File apkFile;
    private UpdateResponse response;

    @Override
    public void onBackPressed() {
        if (!force) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras() must be non-null and must carry "response", or the title and message lines
        // below throw a NullPointerException.
        response = getIntent().getExtras().getParcelable("response");

        String filePath = getIntent().getExtras().getString("file");
        force = getIntent().getExtras().getBoolean("force");
        // A missing or empty path leaves apkFile null, and that null is what dispatchAction then
        // receives.
        if (!TextUtils.isEmpty(filePath)) {
            apkFile = new File(filePath);
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this)
                .setTitle("发现新版本:" + response.getVersion())
                .setMessage("新版大小:" + NetUtils.formatSize(response.getSize()) + "\n" + response.getDescription())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        di.dismiss();
                        UpdateDialogActivity.this.finish();
                        // Called after finish so that the activity closes with no transition
                        // animation.
                        overridePendingTransition(0, 0);
                        // 动作码 5：立即更新
                        UpdateChecker.dispatchAction(5, UpdateDialogActivity.this, response, apkFile);
                    }
                }).setCancelable(!force);
        if (!force) {
            builder.setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface di, int i) {
                    di.dismiss();
                    UpdateDialogActivity.this.finish();
                    overridePendingTransition(0, 0);
                    // 动作码 6：暂不更新
                    UpdateChecker.dispatchAction(6, UpdateDialogActivity.this, response, apkFile);
                }
            });
        }
        // Back or an outside tap is possible only when the dialog is not forced. It closes the
        // activity and dispatches no action code.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface di) {
                UpdateDialogActivity.this.finish();
                overridePendingTransition(0, 0);
            }
        }).show();
    }
}
