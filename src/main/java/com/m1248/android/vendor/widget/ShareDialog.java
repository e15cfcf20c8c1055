/*
 * Builds a dialog at the bottom of the screen that offers share targets. A share type given to the
 * constructor decides which buttons and spacer views are visible, and each tap is passed on to an
 * OnShareActionListener. The constructor inflates the layout and binds it with ButterKnife before
 * onCreate runs. onCreate then stretches the window to the full display width at the bottom. The
 * share handlers only call the listener when one is set and leave the dialog open; the cancel
 * button is the only one shown here that dismisses it.
 */
package com.m1248.android.vendor.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.base.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareDialog extends Dialog implements View.OnClickListener {
    /**
     * ButterKnife.bind in setupLayoutForType fills these fields; they are null until that call.
     */
    @BindView(R.id.tv_wechat_circle)
    TextView circle;
    @BindView(R.id.tv_qq)
    TextView qq;
    @BindView(R.id.tv_qq_2)
    View qq2;
    @BindView(R.id.tv_qzone)
    TextView qzone;
    @BindView(R.id.tv_multi_image)
    View multiImage;
    @BindView(R.id.tv_empty_2_1)
    View empty21;
    @BindView(R.id.tv_empty_2_2)
    View empty22;
    @BindView(R.id.tv_empty_3_1)
    View empty31;
    @BindView(R.id.tv_empty_3_2)
    View empty32;
    @BindView(R.id.tv_empty_3_3)
    View empty33;
    @BindView(R.id.tv_client)
    View client;
    @BindView(R.id.tv_contact)
    View contact;
    @BindView(R.id.tv_copy)
    View copy;
    @BindView(R.id.tv_copy_2)
    View copy2;
    @BindView(R.id.ly_line_three)
    View lineThree;
    /**
     * Receives the taps on share targets; while it is null, those taps do nothing.
     */
    private OnShareActionListener shareListener;

    public ShareDialog(Context context, int shareType) {
        // Uses the bottom dialog style unless a theme is passed in.
        this(context, shareType, R.style.Widget_Dialog_Bottom);
    }

    public ShareDialog(Context context, int shareType, int themeResId) {
        super(context, themeResId);
        setupLayoutForType(context, shareType);
    }

    int shareType;
    private void setupLayoutForType(Context context, int shareType) {
        // This has to come before the setContentView call below, because window features cannot be
        // requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置内容布局
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_share, null);
        // Binds the annotated fields and the @OnClick methods to views inside the inflated layout;
        // the cancel button is connected by hand to onClick instead.
        ButterKnife.bind(this, view);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);

        this.shareType = shareType;
        // each share type shows its own set of targets
        if (shareType == 4) {
            // Type 4 shows multiImage, qq, client, contact, copy and lineThree. Types 1 and 2 use
            // the qq2 and copy2 variants instead and hide multiImage and lineThree; type 2 also
            // shows client and contact.
            multiImage.setVisibility(View.VISIBLE);
            qq2.setVisibility(View.GONE);
            qq.setVisibility(View.VISIBLE);
            client.setVisibility(View.VISIBLE);
            contact.setVisibility(View.VISIBLE);
            copy.setVisibility(View.VISIBLE);
            copy2.setVisibility(View.GONE);
            lineThree.setVisibility(View.VISIBLE);

            empty21.setVisibility(View.GONE);
            empty22.setVisibility(View.GONE);
            empty31.setVisibility(View.VISIBLE);
            empty32.setVisibility(View.VISIBLE);
            empty33.setVisibility(View.VISIBLE);
        } else if (shareType == 2) {
            multiImage.setVisibility(View.GONE);
            qq2.setVisibility(View.VISIBLE);
            qq.setVisibility(View.GONE);
            client.setVisibility(View.VISIBLE);
            contact.setVisibility(View.VISIBLE);
            copy.setVisibility(View.GONE);
            copy2.setVisibility(View.VISIBLE);
            lineThree.setVisibility(View.GONE);

            empty21.setVisibility(View.GONE);
            empty22.setVisibility(View.GONE);
            empty31.setVisibility(View.VISIBLE);
            empty32.setVisibility(View.VISIBLE);
            empty33.setVisibility(View.VISIBLE);
        } else if (shareType == 1) {
            // Type 1 shows the fewest targets and also makes empty21 and empty22 visible.
            multiImage.setVisibility(View.GONE);
            qq2.setVisibility(View.VISIBLE);
            qq.setVisibility(View.GONE);
            client.setVisibility(View.GONE);
            contact.setVisibility(View.GONE);
            copy.setVisibility(View.GONE);
            copy2.setVisibility(View.VISIBLE);
            lineThree.setVisibility(View.GONE);

            empty21.setVisibility(View.VISIBLE);
            empty22.setVisibility(View.VISIBLE);
            empty31.setVisibility(View.VISIBLE);
            empty32.setVisibility(View.VISIBLE);
            empty33.setVisibility(View.VISIBLE);
        } else if (shareType == 3) {
            // Type 3 shows multiImage and qq like type 4, but uses copy2, leaves out client and
            // contact, and shows empty21 but not empty22.
            multiImage.setVisibility(View.VISIBLE);
            qq2.setVisibility(View.GONE);
            qq.setVisibility(View.VISIBLE);
            client.setVisibility(View.GONE);
            contact.setVisibility(View.GONE);
            copy.setVisibility(View.GONE);
            copy2.setVisibility(View.VISIBLE);
            empty21.setVisibility(View.VISIBLE);
            empty22.setVisibility(View.GONE);
            lineThree.setVisibility(View.GONE);

            empty31.setVisibility(View.VISIBLE);
            empty32.setVisibility(View.VISIBLE);
            empty33.setVisibility(View.VISIBLE);
        }

        // Any shareType other than 1 to 4 keeps the visibilities set in the layout file.
        setContentView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM); // 显示在底部
        // 横向填满
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        // setAttributes applies the changed width to the window.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (int) (d.getWidth()); // 宽度设置为屏幕的宽度
        getWindow().setAttributes(p);
    }

    @OnClick(R.id.tv_wechat_circle)
    void clickWechatCircle() {
        if (shareListener != null) {
            shareListener.onShare(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
    }
    @OnClick(R.id.tv_multi_image)
    void clickMultiImage() {
        if (shareListener != null) {
            shareListener.onMultiImage();
        }
    }

    /**
     * tv_wechat_firend and tv_weibo have no bound fields, so no share type changes their
     * visibility.
     */
    @OnClick(R.id.tv_wechat_firend)
    void clickWechatFriend() {
        if (shareListener != null) {
            shareListener.onShare(SHARE_MEDIA.WEIXIN);
        }
    }

    /**
     * Both ids come here, so whichever QQ variant a type shows sends the same SHARE_MEDIA.QQ.
     */
    @OnClick({R.id.tv_qq_2, R.id.tv_qq})
    void clickWechatQQ() {
        if (shareListener != null) {
            shareListener.onShare(SHARE_MEDIA.QQ);
        }
    }

    @OnClick(R.id.tv_qzone)
    void clickWechatQZONE() {
        if (shareListener != null) {
            shareListener.onShare(SHARE_MEDIA.QZONE);
        }
    }

    @OnClick(R.id.tv_weibo)
    void clickWechatWeonp() {
        if (shareListener != null) {
            shareListener.onShare(SHARE_MEDIA.SINA);
        }
    }

    /**
     * Both copy variants come here, so they behave the same whichever one a type shows.
     */
    @OnClick({R.id.tv_copy, R.id.tv_copy_2})
    void clickWechatCopy() {
        if (shareListener != null) {
            shareListener.onCopyLink();
        }
    }

    @OnClick(R.id.tv_client)
    void clickClient() {
        if (shareListener != null) {
            shareListener.onClient();
        }
    }

    @OnClick(R.id.tv_contact)
    void clickContact() {
        if (shareListener != null) {
            shareListener.onContact();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the cancel button is registered with this listener.
        if (view.getId() == R.id.btn_cancel) {
            dismiss();
        }
    }

    public interface OnShareActionListener {
        void onShare(SHARE_MEDIA type);

        void onCopyLink();

        void onContact();

        void onClient();

        void onMultiImage();
    }

    /**
     * Can be set after the dialog is built; taps made before that are ignored.
     */
    public void setShareListener(OnShareActionListener shareListener) {
        this.shareListener = shareListener;
    }
}
