package com.m1248.android.mall.im.session.action;

import android.content.DialogInterface;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.HttpUtils;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetIMQuickReplyListResult;
import com.m1248.android.vendor.model.im.QuickReply;
import com.m1248.android.vendor.widget.CustomDialog;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Quick reply: loads the user's quick replies; the one picked goes out as a text message.
 */
public class QuickReplyAction extends BaseAction {

    public QuickReplyAction() {
        super(0, R.string.input_panel_quick_reply);
    }

    @Override
    public void onClick() {
        HttpUtils.createApi(HttpUtils.API_HOST, ApiServiceClient.class)
                .getIMQuickReplyList(Application.getAccessToken(), Application.getUID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetBaseListResultClientResponse<GetIMQuickReplyListResult>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Application.showToastShort("无法获取快捷回复~");
                    }

                    @Override
                    public void onNext(GetBaseListResultClientResponse<GetIMQuickReplyListResult> response) {
                        if (!response.isOk()) {
                            Application.showToastShort(response.getMessage());
                        } else if (response.getData() == null || response.getData().getUserReplays() == null
                                || response.getData().getUserReplays().isEmpty()) {
                            Application.showToastShort("暂无快捷回复~");
                        } else {
                            showReplies(response.getData().getUserReplays());
                        }
                    }
                });
    }

    private void showReplies(final List<QuickReply> replies) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        String[] texts = new String[replies.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = replies.get(i).getContent();
        }
        new CustomDialog.Builder(getActivity()).setTitle("快捷回复").setItems(texts, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                sendMessage(MessageBuilder.createTextMessage(getAccount(), getSessionType(), replies.get(which).getContent()));
            }
        }).setNegativeButton("取消", null).show();
    }
}
