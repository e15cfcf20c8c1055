/*
 * Shows one message taken from the intent right away and then asks the presenter to mark it read.
 * refresh(true) goes through requestData, which sends markMessageRead. The answer comes back
 * through executeOnReadMessage, which redraws the screen with the returned message. The title and
 * the image come from the message's notice form; the time comes from the message itself.
 */
package com.m1248.android.vendor.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.message.MessageReadPresenter;
import com.m1248.android.vendor.message.MessageReadPresenterImpl;
import com.m1248.android.vendor.message.MessageReadView;
import com.m1248.android.vendor.model.message.Message;
import com.m1248.android.vendor.model.message.MessageNotice;

/**
 * Shows one custom (template 501001) message from key_msg and marks it read on the server.
 */
public class CustomMessageDetailActivity extends MBaseActivity<MessageReadView, MessageReadPresenter> implements MessageReadView {

    public static final String KEY_MSG = "key_msg";
    public static final String KEY_CTG = "key_ctg";

    private Message mMessage;

    @NonNull
    @Override
    public MessageReadPresenter createPresenter() {
        return new MessageReadPresenterImpl();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_custom_message_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("消息详情");
        mMessage = getIntent().getParcelableExtra(KEY_MSG);
        // Without a message there is nothing to show or mark, so the screen closes.
        if (mMessage == null) {
            finish();
            return;
        }
        // The message from the intent is drawn first, so the screen is filled while the read
        // request runs.
        executeOnReadMessage(mMessage);
        refresh(true);
    }

    @Override
    protected void requestData(int page, boolean shouldClearOldData, boolean isLoadMore) {
        super.requestData(page, shouldClearOldData, isLoadMore);
        // The base request handling runs first, and then the read request is sent for the message
        // currently held.
        presenter.markMessageRead(mMessage, 0);
    }

    @Override
    public void executeOnReadMessage(Message message) {
        // The server may answer without the message; the one from the list stays on screen then.
        if (message == null) return;
        mMessage = message;
        MessageNotice notice = message.toMessageNotice();
        ((TextView) findViewById(R.id.tv_title)).setText(notice.getTitle());
        ((TextView) findViewById(R.id.tv_time)).setText(message.getSendTime());
        SimpleDraweeView image = (SimpleDraweeView) findViewById(R.id.iv_image);
        // The image view is hidden when the notice has no image URL; otherwise the URL is parsed
        // and handed to the Drawee view.
        image.setVisibility(TextUtils.isEmpty(notice.getImage()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(notice.getImage())) {
            image.setImageURI(Uri.parse(notice.getImage()));
        }
    }
}
