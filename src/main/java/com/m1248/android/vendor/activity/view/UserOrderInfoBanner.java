/*
 * Banner with the logged-in user's avatar and name and a link to the order list. Each constructor
 * inflates the layout, binds the fields, then reads the current user once; with no user the banner
 * hides itself. Later setAvatar and setName calls overwrite what was first shown.
 */
package com.m1248.android.vendor.activity.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.model.User;

public class UserOrderInfoBanner extends LinearLayout {
    @BindView(R.id.iv_avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.tv_name)
    TextView name;

    public UserOrderInfoBanner(Context context) {
        super(context);
        initView(context);
    }

    public UserOrderInfoBanner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public UserOrderInfoBanner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public UserOrderInfoBanner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * attachToRoot true makes this view the parent. Binding to rootView fills avatar and name and
     * hooks tv_my_order to clickOrder, and the user lookup must follow the bind because name is
     * null before it.
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.view_user_order_info_banner, this, true);
        ButterKnife.bind(this, rootView);
        User loginUser = Application.getCurrentUser();
        if (loginUser != null) {
            setVisibility(VISIBLE);
            // An empty or null nickname falls back to the user name. For example, nickname "" and
            // user name "u1" show "u1".
            if (TextUtils.isEmpty(loginUser.getNickname())) {
                name.setText(loginUser.getUserName());
            } else {
                name.setText(loginUser.getNickname());
            }
        } else {
            setVisibility(GONE);
        }
    }

    @OnClick(R.id.tv_my_order)
    void clickOrder() {
        // Opens the order list for the id that Application.getUID returns.
        AppNavigator.goOrderList(getContext(), 0, 1, Application.getUID());
    }

    /**
     * The null checks cover calls made after the bindings are cleared, which sets both fields to
     * null. The avatar string goes through ImageUrls.avatarUrl before it is parsed into a Uri.
     */
    public void setAvatar(String avatar) {
        if (this.avatar != null) {
            this.avatar.setImageURI(Uri.parse(ImageUrls.avatarUrl(avatar)));
        }
    }

    public void setName(String name) {
        if (this.name != null) {
            this.name.setText(name);
        }
    }
}
