/*
 * Anchored popup with delete and share options, placed to the left of an anchor view and centred
 * on it vertically. On show, its root grows in width from 0 to its measured width over 300 ms, and
 * hide shrinks it back before dismissing. The animatingIn and animatingOut flags, together with
 * the popup's showing state, decide whether show or hide may start. A tap on an option calls the
 * listener and then hides the popup, and a touch-down outside the measured area also hides it.
 */
package com.m1248.android.vendor.activity.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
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

public class GroupBuyingMgrOptDialog {
  private final String logTag = "PopGoods";
  /**
   * Cleared when the opening animation ends; animatingOut is cleared 200 ms after the collapse
   * ends, just before the dismiss.
   */
  private boolean animatingIn;
  private boolean animatingOut;
  private final int popupWidth;
  private final int popupHeight;
  private PopupWindow popupWindow;
  private int anchorOffset;
  private int popupOffset;
  private List<View> views = new ArrayList<>();
  private OnOptionClickListener listener;
  /**
   * Root whose layout width is animated; its layout params must be RelativeLayout.LayoutParams or
   * the update casts throw.
   */
  View optRoot;
  @BindView(R.id.tv_delete)
  TextView mTvOptDelete;
  @BindView(R.id.tv_share)
  TextView mTvOptShare;

  public interface OnOptionClickListener {
    void onDelete();

    void onShare();
  }

  public GroupBuyingMgrOptDialog(Context context, OnOptionClickListener listener) {
    this.listener = listener;
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_groupbuying_mgr_opt, null);
    optRoot = view.findViewById(R.id.opt_root);
    ButterKnife.bind(this, view);
    bindOptionClicks(view);
    // Measuring with UNSPECIFIED gives the content's natural size; popupWidth and popupHeight
    // drive both placement and the outside-touch test.
    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    optRoot.measure(w, h);
    popupWidth = optRoot.getMeasuredWidth();
    popupHeight = optRoot.getMeasuredHeight();
    // The window width is fixed to the measured width, and the height wraps its content.
    popupWindow = new PopupWindow(view, popupWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
    popupWindow.setFocusable(true);
    popupWindow.setTouchable(true);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setBackgroundDrawable(context.getResources()
        .getDrawable(R.color.transparent));
    popupWindow.setTouchInterceptor(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean isConsumed = false;
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        AppLogger.log(logTag, "x:" + x + " y;" + y + " w:" +
            popupWindow.getWidth() + " h:" + popupWindow.getHeight());
        // Touch coordinates are local to the popup, so an event is inside when it falls in
        // [0,width) by [0,height). With a 200 by 100 popup, a touch at (250,50) hides the popup
        // and is consumed, while (150,50) is passed on to the options.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
          //点击在POP外部时隐藏POP并消费事件
          if (x >= 0 && x < popupWidth && y >= 0 && y < popupHeight) {
            AppLogger.log(logTag, "点击在POP区域");
          } else {
            hide();
            isConsumed = true;
          }
        }
        return isConsumed;
      }
    });
    popupWindow.setAnimationStyle(R.style.Widget_PopWindow);
  }

  private void bindOptionClicks(View view) {
    view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The listener may be null; hide runs either way.
        if (listener != null) {
          listener.onDelete();
        }
        hide();
      }
    });
    view.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onShare();
        }
        hide();
      }
    });
  }

  public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
    popupWindow.setOnDismissListener(listener);
  }

  /**
   * Also returns true while the popup is simply showing, so show cannot reopen a popup that is
   * already visible.
   */
  public boolean isAnimating() {
    return (animatingIn || (popupWindow != null && popupWindow.isShowing()) || animatingOut);
  }

  public void show(View rootView, View anchor) {
    if (isAnimating()) return;
    animatingIn = true;
    int[] location = new int[2];
    anchor.getLocationInWindow(location);
    int offset = 0;
    // Centres the popup on the anchor: with an anchor height of 40 and a popup height of 120, the
    // offset is 60 - 20 = 40. The popup top is then anchorTop - 40, which puts its centre at
    // anchorTop + 20, the anchor's centre.
    int midHeightOfAnchor = anchor.getMeasuredHeight() / 2;
    int midHeightOfPopup = popupHeight / 2;
    offset += (midHeightOfPopup - midHeightOfAnchor);
    int yPos = location[1] - offset;
    // Puts the popup's right edge at the anchor's left edge.
    int xPos = location[0] - popupWidth;
    popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, xPos, yPos);
    /*show with animate*/
    ValueAnimator animator = ValueAnimator.ofInt(0, popupWidth);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        int width = (int) animation.getAnimatedValue();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) optRoot.getLayoutParams();
        lp.width = width;
        optRoot.setLayoutParams(lp);
      }
    });
    animator.addListener(new AnimatorEndListener() {
      @Override
      public void onAnimationEnd(Animator animation) {
        animatingIn = false;
      }
    });
    animator.setDuration(300);
    animator.start();
    /*show with animate*/
  }

  private void hide() {
    // Ignored while either animation runs, so an outside tap during the 300 ms opening is consumed
    // but does not close the popup.
    if (animatingOut || animatingIn) return;
    animatingOut = true;
    // Collapses from the current width rather than from popupWidth.
    int width = optRoot.getLayoutParams().width;
    ValueAnimator animator = ValueAnimator.ofInt(width, 0);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        int width = (int) animation.getAnimatedValue();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) optRoot.getLayoutParams();
        lp.width = width;
        optRoot.setLayoutParams(lp);
      }
    });
    animator.addListener(new AnimatorEndListener() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // After the 300 ms collapse, waits a further 200 ms before clearing the flag and
        // dismissing, so hiding takes about 500 ms in all.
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
}
