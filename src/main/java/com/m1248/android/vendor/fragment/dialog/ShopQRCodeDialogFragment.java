/*
 * Shows the shop QR code dialog: onCreateDialog returns a new WechatShopQrDialog for the host
 * activity, so the fragment manager owns its lifecycle.
 */
package com.m1248.android.vendor.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;

import com.m1248.android.vendor.activity.view.WechatShopQrDialog;

public class ShopQRCodeDialogFragment extends AppCompatDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new WechatShopQrDialog(getActivity());
    }
}
