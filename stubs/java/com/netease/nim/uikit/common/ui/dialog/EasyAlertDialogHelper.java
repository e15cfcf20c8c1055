// Stand-in for NetEase NIM UIKit (uikit module of the NIM demo), not served here; written from this app's calls.
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * OK/cancel confirmation dialog.
 */
public class EasyAlertDialogHelper {

    public interface OnDialogActionListener {
        void doCancelAction();

        void doOkAction();
    }

    public static AlertDialog createOkCancelDiolag(Context context, CharSequence title, CharSequence message,
                                                   boolean cancelable, final OnDialogActionListener listener) {
        // Builds a plain platform AlertDialog with the system OK and Cancel labels, where the
        // library shows its own EasyAlertDialog.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.doOkAction();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.doCancelAction();
                    }
                })
                .create();
    }
}
