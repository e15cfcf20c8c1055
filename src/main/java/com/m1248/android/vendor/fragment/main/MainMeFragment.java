/*
 * Shows the signed-in user's profile header and a menu of entry points, and stretches the header
 * background as the page is pulled down. The name and avatar are refilled on every resume from
 * Application's current user, so a sign-in or sign-out made elsewhere shows up on return. Click
 * handlers either open screens through AppNavigator or, for account-bound entries, first check
 * that both an access token and a current user exist, and send the user to sign-in otherwise. The
 * drag listener and mOriginalRect share state: the first stretch records the header bounds that a
 * zero offset later restores.
 */
package com.m1248.android.vendor.fragment.main;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.activity.BindPlatformActivity;
import com.m1248.android.vendor.base.MBaseFragment;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.model.User;
import com.m1248.android.vendor.widget.DampingScrollView;
import com.m1248.android.vendor.widget.LayoutImageView;
import com.midatia.common.kit.util.InputUtils;

public class MainMeFragment extends MBaseFragment {

    private static final int REQUEST_CODE_BIND = 1;

    @BindView(R.id.iv_avatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.scroll)
    DampingScrollView scroll;
    @BindView(R.id.iv_bg)
    LayoutImageView mIvBg;
    @BindView(R.id.status)
    View status;

    /**
     * Header bounds captured on the first stretch. It is null until then and never reset, so every
     * later restore goes back to that first capture.
     */
    private Rect mOriginalRect;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_main_me_v2;
    }

    @Override
    protected void initViews(View root) {
        // reserve room for the status bar on KitKat and later
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) status.getLayoutParams();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            layoutParams.height = InputUtils.getStatusBarHeight();
        } else {
            layoutParams.height = 0;
        }
        status.setLayoutParams(layoutParams);
        // stretch the header background while the scroll view is pulled down, restore it on release
        scroll.setDragCallback(new DampingScrollView.DragListener() {
            @Override
            public void onDrag(int offset) {
                // The target height is the drag offset plus a 125dp base height. For example, with
                // 125dp at 250px and an offset of 30, the target is 280, so against a 250px view
                // the bottom moves down by 30px. Any nonzero offset whose target is no taller than
                // the current view leaves the layout as it is.
                int iv_bg_height = (int) (offset + InputUtils.dpToPx(125.0F));
                if (iv_bg_height > mIvBg.getHeight()) {
                    Rect layoutRect = mIvBg.getLayoutRect();
                    // Only the first stretch records the bounds, so the restore target is the
                    // unstretched header rather than one that is already stretched.
                    if (mOriginalRect == null) {
                        mOriginalRect = layoutRect;
                    }
                    mIvBg.layout(layoutRect.left, layoutRect.top, layoutRect.right, layoutRect.bottom + (iv_bg_height - mIvBg.getHeight()));
                } else if (offset == 0) {
                    // If the page returns to zero before any stretch has happened, the current
                    // bounds are reapplied, which changes nothing.
                    Rect rect = mOriginalRect;
                    if (rect == null) {
                        rect = mIvBg.getLayoutRect();
                    }
                    mIvBg.layout(rect.left, rect.top, rect.right, rect.bottom);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        fillUI();
    }

    private void fillUI() {
        User user = Application.getCurrentUser();
        // Both checks are needed: a token with no cached user, or a user with no token, is treated
        // as signed out.
        if (Application.hasAccessToken() && user != null) {
            if (!TextUtils.isEmpty(user.getNickname())) {
                mTvNickname.setText(user.getNickname());
            } else {
                mTvNickname.setText(user.getUserName());
            }
            // ImageUrls turns the avatar path into a full URL before the Fresco view loads it.
            mIvAvatar.setImageURI(Uri.parse(ImageUrls.avatarUrl(user.getAvatar())));
        } else {
            mTvNickname.setText("未登录");
            // Uri.EMPTY clears any avatar left over from a previous account.
            mIvAvatar.setImageURI(Uri.EMPTY);
        }
    }

    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        // Returns a bare base presenter, since this screen makes no requests through a presenter.
        return new MvpBasePresenter();
    }

    @OnClick(R.id.iv_avatar)
    void clickAvatar() {
        User user = Application.getCurrentUser();
        // A tap on the avatar while signed in does nothing; only signed-out users are sent to
        // sign-in.
        if (!Application.hasAccessToken() || user == null) {
            AppNavigator.goSignIn(getActivity(), 0);
        }
    }

    @OnClick(R.id.ly_bind)
    void clickBind() {
        User user = Application.getCurrentUser();
        if (Application.hasAccessToken() && user != null) {
            startActivity(new Intent(getContext(), BindPlatformActivity.class));
        } else {
            AppNavigator.goSignIn(getActivity(), 0);
        }
    }

    @OnClick(R.id.ly_wholesale_order)
    void clickWholesaleOrder() {
        User user = Application.getCurrentUser();
        if (Application.hasAccessToken() && user != null) {
            AppNavigator.goMyWholesaleOrderList(getActivity());
        } else {
            AppNavigator.goSignIn(getActivity(), 0);
        }
    }

    @OnClick(R.id.ly_address)
    void clickAddress() {
        User user = Application.getCurrentUser();
        if (Application.hasAccessToken() && user != null) {
            AppNavigator.goAddressList(getActivity(), null, 0);
        } else {
            AppNavigator.goSignIn(getActivity(), 0);
        }
    }

    @OnClick(R.id.ly_service)
    void clickService() {
        // Hands the service number string resource to InputUtils to place the call.
        InputUtils.callPhone(getActivity(), getString(R.string.service_number));
    }

    @OnClick(R.id.ly_info)
    void clickInfo() {
        AppNavigator.goUserCenter(getActivity());
    }

    @OnClick(R.id.ly_settings)
    void clickSettings() {
        AppNavigator.goSettings(getActivity());
    }

    @OnClick(R.id.ly_order_all)
    void clickOrderAll() {
        // The four order entries differ only in the first argument: 0 here, then 10, 20 and 30
        // below. The other two arguments stay 1 and 0.
        AppNavigator.goOrderList(getActivity(), 0, 1, 0);
    }

    @OnClick(R.id.tv_order_dfk)
    void clickOrderDFK() {
        AppNavigator.goOrderList(getActivity(), 10, 1, 0);
    }

    @OnClick(R.id.tv_order_dfh)
    void clickOrderDFH() {
        AppNavigator.goOrderList(getActivity(), 20, 1, 0);
    }

    @OnClick(R.id.tv_order_yfh)
    void clickOrderYFH() {
        AppNavigator.goOrderList(getActivity(), 30, 1, 0);
    }

}
