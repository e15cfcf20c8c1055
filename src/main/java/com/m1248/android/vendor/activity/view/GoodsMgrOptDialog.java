/*
 * Manages a popup of goods-management actions (edit, take down, put on sale, delete, share) that
 * slides out sideways to the left of an anchor view. The constructor picks the visible actions
 * from type and status, measures the content once to get a fixed width and height, and builds a
 * focusable PopupWindow whose touch interceptor closes it on any touch outside those bounds. show
 * and hide animate the root view's width between 0 and that width. The flags animatingIn and
 * animatingOut are shared state: they block overlapping animations and count as "showing". Every
 * action calls its listener method and then hide.
 */
package com.m1248.android.vendor.activity.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.widget.AnimatorEndListener;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.midatia.common.kit.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Not a Dialog subclass: it wraps a PopupWindow, so callers use show, isShowing and
 * setOnDismissListener instead of Dialog methods.
 */
public class GoodsMgrOptDialog {

    private final String logTag = "PopGoods";
    @BindView(R.id.tv_edit)
    TextView mTvOptEdit;

    @BindView(R.id.tv_sold_out)
    TextView mTvOptSoldOut;

    @BindView(R.id.tv_putaway)
    TextView mTvOptPutaway;

    @BindView(R.id.tv_delete)
    TextView mTvOptDelete;

    @BindView(R.id.tv_share)
    TextView mTvOptShare;

    private PopupWindow popupWindow;
    /**
     * The view whose layout width is animated. Its layout params must be
     * RelativeLayout.LayoutParams for the casts in show and hide.
     */
    View rootView;

    private OptionListener optionListener;
    private int status = 0;  // 0 上架,1 下架
    /**
     * Only the values 0 and 1 change anything. With type 0 the edit action is also offered, and
     * with type 1 it is not.
     */
    private int type = 0;
    /**
     * Measured once in the constructor and then used for the popup size, the touch hit test and
     * the slide distance.
     */
    private final int width;
    private final int height;
    private List<View> viewList = new ArrayList<>();

    public GoodsMgrOptDialog(Context context, int type, int status, OptionListener optionListener){
        this.optionListener = optionListener;
        this.type = type;
        this.status = status;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_goods_mgr_opt, null);
        rootView = contentView.findViewById(R.id.opt_root);
        ButterKnife.bind(this,contentView);

        // Only sets views to VISIBLE. Any view not named for the given type and status keeps the
        // visibility it has in the layout, and values other than 0 or 1 change nothing.
        switch (type) {
            case 0:
                switch (status) {
                    case 0:
                        mTvOptEdit.setVisibility(View.VISIBLE);
                        mTvOptSoldOut.setVisibility(View.VISIBLE);
                        mTvOptDelete.setVisibility(View.VISIBLE);
                        mTvOptShare.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mTvOptEdit.setVisibility(View.VISIBLE);
                        mTvOptPutaway.setVisibility(View.VISIBLE);
                        mTvOptDelete.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case 1:
                switch (status) {
                    case 0:
                        mTvOptSoldOut.setVisibility(View.VISIBLE);
                        mTvOptDelete.setVisibility(View.VISIBLE);
                        mTvOptShare.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mTvOptPutaway.setVisibility(View.VISIBLE);
                        mTvOptDelete.setVisibility(View.VISIBLE);
                        break;
                }
                break;
        }
        // Listeners are attached to all five actions, including hidden ones, so their behavior
        // doesn't depend on type or status.
        bindActions(contentView);
        // UNSPECIFIED specs measure the content at its natural size, unconstrained by any parent.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        rootView.measure(widthSpec, heightSpec);
        width = rootView.getMeasuredWidth();
        height = rootView.getMeasuredHeight();
        // The popup width is fixed to the measured content width, while its height wraps the
        // content.
        popupWindow =new PopupWindow(contentView,width, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that outside touches reach the popup on all platform
        // versions.
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        // Touch coordinates are relative to the popup. A DOWN event outside the measured box
        // starts hide and is consumed. All other events pass through to the popup views.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                int x = (int)event.getX();
                int y = (int)event.getY();
                AppLogger.debug(logTag,"x:" + x + " y;" + y + " w:" + popupWindow.getWidth()
                        + " h:" + popupWindow.getHeight());
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    // Example: with a 200x300 popup, a touch at (250, 10) is outside on x, so hide
                    // is started and the touch goes no further.
                    if(x >= 0 && x < width && y >= 0 && y < height){
                        AppLogger.debug(logTag,"点击在POP区域");
                    }else {
                        hide();
                        result = true;
                    }
                }
                return result;
            }
        });
        popupWindow.setAnimationStyle(R.style.Widget_PopWindow);
    }

    private void bindActions(View view) {
        view.findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionListener != null) {
                    optionListener.onEdit();
                }
                hide();
            }
        });

        view.findViewById(R.id.tv_sold_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionListener != null) {
                    optionListener.onSoldOut();
                }
                hide();
            }
        });

        view.findViewById(R.id.tv_putaway).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionListener != null) {
                    optionListener.onPutaway();
                }
                hide();
            }
        });

        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionListener != null) {
                    optionListener.onDelete();
                }
                hide();
            }
        });

        view.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionListener != null) {
                    optionListener.onShare();
                }
                hide();
            }
        });
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    /**
     * Counts both animation phases as showing, so show is a no-op while the popup is sliding in or
     * out.
     */
    public boolean isShowing() {
        return animatingIn || (popupWindow != null && popupWindow.isShowing()) || animatingOut;
    }

    private boolean animatingIn;
    public void show(View rootLayout, View anchor) {
        if (isShowing()) {
            return;
        }
        // Set before the window appears, so hide stays blocked until the slide-in animation ends.
        animatingIn = true;

        int[] location = new int[2];
        anchor.getLocationInWindow(location);

        // center the popup vertically on the anchor, to its left
        int paddingToAnchorTop = height / 2 - anchor.getMeasuredHeight() / 2;
        // Example: with the anchor at (500, 800), a 40 px anchor height and a 120 px popup height,
        // the offset is 60 - 20 = 40, so the popup is placed at x = 500 - width, y = 760.
        popupWindow.showAtLocation(rootLayout, Gravity.NO_GRAVITY, location[0] - width, location[1] - paddingToAnchorTop);
        // The root starts at 0 width and grows to the measured width over 300 ms, which gives the
        // slide-out effect.
        ValueAnimator animator = ValueAnimator.ofInt(0, width);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator vAnimator) {
                int val = (Integer) vAnimator.getAnimatedValue();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootView
                        .getLayoutParams();
                layoutParams.width = val;
                rootView.setLayoutParams(layoutParams);
            }
        });
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                animatingIn = false;
            }
        });
        animator.setDuration(300);
        animator.start();
    }

    private boolean animatingOut;
    private void hide() {
        // A hide requested during any animation is ignored, so a tap during the slide-in leaves
        // the popup open.
        if (animatingOut || animatingIn) {
            return;
        }
        animatingOut = true;
        // Starts from the current layout width, so the shrink begins wherever the slide-in left
        // it.
        ValueAnimator animator = ValueAnimator.ofInt(rootView.getLayoutParams().width, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator vAnimator) {
                int val = (Integer) vAnimator.getAnimatedValue();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootView
                        .getLayoutParams();
                layoutParams.width = val;
                rootView.setLayoutParams(layoutParams);
            }
        });
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Dismissal waits a further 200 ms after the shrink, and animatingOut stays true
                // until then, so show stays blocked meanwhile. new Handler() posts to the looper
                // of the thread running this callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animatingOut = false;
                        popupWindow.dismiss();
                    }
                }, 200);
            }
        });
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Each method is called once per tap on its action, before the popup starts hiding.
     */
    public interface OptionListener {
        void onEdit();
        void onSoldOut();
        void onDelete();
        void onShare();
        void onPutaway();
    }
}
