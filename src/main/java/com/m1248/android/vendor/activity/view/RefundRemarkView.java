/*
 * Shows one refund remark as a row with avatar, name, time and comment. Every constructor inflates
 * the layout into this view and binds the four fields, so setRemark can be called right after
 * construction.
 */
package com.m1248.android.vendor.activity.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.model.order.RefundRemark;

public class RefundRemarkView extends LinearLayout {

    @BindView(R.id.iv_avatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_comment)
    TextView mTvComment;


    public RefundRemarkView(Context context) {
        super(context);
        initView(context);

    }

    public RefundRemarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public RefundRemarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RefundRemarkView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    private void initView(Context context) {
        // Attaching to this makes the inflated row the view's own content, which the binding then
        // searches.
        View view=inflate(context, R.layout.item_refund_remark,this);
        ButterKnife.bind(this,view);
    }

    public void setRemark(RefundRemark remark){
        // The avatar value goes through ImageUrls.avatarUrl before parsing; remark must not be
        // null, since every getter is called on it without a check.
        mIvAvatar.setImageURI(Uri.parse(ImageUrls.avatarUrl(remark.getAvatar())));

        // Texts are set as given, so a null field shows as an empty label.
        mTvName.setText(remark.getName());
        mTvTime.setText(remark.getCreateTime());
        mTvComment.setText(remark.getComment());
    }

}
