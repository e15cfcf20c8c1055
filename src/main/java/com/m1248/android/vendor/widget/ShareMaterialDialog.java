/*
 * Bottom-anchored share dialog that shows an earnings amount and turns each share button press
 * into a call on a ShareActionListener, naming the platform as a SHARE_MEDIA value. The
 * constructor inflates the layout, binds the views with ButterKnife, fills in the amount text and
 * sets the content. onCreate then stretches the window to the display width. The listener is
 * supplied after construction through setListener; while it is null, the handlers that check it do
 * nothing.
 */
package com.m1248.android.vendor.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.PriceFormat;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareMaterialDialog extends Dialog implements View.OnClickListener {
    /**
     * Receiver of share actions; null until setListener is called.
     */
    private ShareActionListener listener;

    public void setListener(ShareActionListener listener) {
        this.listener = listener;
    }

    @BindView(R.color.umeng_socialize_comments_bg)
    TextView circle;
    @BindView(R.color.umeng_socialize_text_title)
    View copy;
    @BindView(R.color.umeng_socialize_grid_divider_line)
    TextView qq;
    @BindView(R.color.umeng_socialize_list_item_bgcolor)
    TextView qzone;
    @BindView(R.color.welcome_bg_1)
    TextView tvEarn;

    public ShareMaterialDialog(Context context, int amount) {
        // Defaults to the bottom dialog style from the base module's resources.
        this(context, com.m1248.android.base.R.style.Widget_Dialog_Bottom, amount);
    }

    public ShareMaterialDialog(Context context, int resId, int amount) {
        super(context, resId);
        initView(context, amount);
    }

    private void initView(Context context, int amount) {
        // requestWindowFeature must run before setContentView or the window throws, so it comes
        // first here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(com.m1248.android.base.R.layout.dialog_share_material, null);
        // Binds against the inflated view rather than the dialog because the content is not set
        // yet. tvEarn must be bound before the setText below.
        ButterKnife.bind(this, view);
        // amount is handed unchanged to PriceFormat.formatYuan, whose result becomes the displayed
        // text.
        tvEarn.setText(PriceFormat.formatYuan(amount));

        // Cancel is wired by hand to this dialog's onClick, not through ButterKnife.
        view.findViewById(com.m1248.android.base.R.id.btn_cancel).setOnClickListener(this);
        setContentView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Sets the width to the full display width in pixels, so together with bottom gravity the
        // dialog spans the screen from edge to edge.
        p.width = d.getWidth();
        dialogWindow.setAttributes(p);
    }

    @OnClick(2131624137)
    void clickMulti() {
        listener.onShareImage();
    }

    @OnClick(2131624139)
    void clickWechatCircle() {
        // The circle share uses the same image-share callback as clickMulti.
        if (listener != null) listener.onShareImage();
    }

    @OnClick(2131624138)
    void clickWechatFriend() {
        if (listener != null) listener.onShare(SHARE_MEDIA.WEIXIN);
    }

    @OnClick(2131624142)
    void clickWechatQQ() {
        if (listener != null) listener.onShare(SHARE_MEDIA.QQ);
    }

    @OnClick(2131624143)
    void clickWechatQZONE() {
        if (listener != null) listener.onShare(SHARE_MEDIA.QZONE);
    }

    @OnClick(2131624140)
    void clickWechatWeonp() {
        if (listener != null) listener.onShare(SHARE_MEDIA.SINA);
    }

    @OnClick(2131624150)
    void clickWechatCopy() {
        if (listener != null) listener.onCopy();
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is routed here; any other id is ignored.
        if (v.getId() == com.m1248.android.base.R.id.btn_cancel) dismiss();
    }

    /**
     * Callbacks a host implements to perform the actual share or copy; this dialog only reports
     * which action was chosen.
     */
    public interface ShareActionListener {
        void onShare(SHARE_MEDIA platform);

        void onShareImage();

        void onShareText();

        void onShareLink();

        void onCopy();
    }
}
