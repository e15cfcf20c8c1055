/*
 * Small popup menu with two actions that passes each tap to an ActionListener and then closes. The
 * constructor inflates and measures the content once, fixing the popup's width and the height used
 * for the outside-touch check. show places the popup just under an anchor view, with its right
 * edge near the anchor's.
 */
package com.m1248.android.vendor.activity.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.vendor.R;
import com.midatia.common.kit.util.InputUtils;

public class WebOperationDialog {
    private ActionListener listener;
    /**
     * Measured natural size of opt_root. width sizes and positions the popup; width and height
     * together bound the outside-touch test.
     */
    private int height, width;
    private View root;
    private PopupWindow popupWindow;

    public interface ActionListener {
        public void onAddClick();

        public void onShareClick();
    }

    public WebOperationDialog(Context context, ActionListener listener) {
        this.listener = listener;

        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.dialog_web_opt, null);
        ButterKnife.bind(this, contentView);
        // UNSPECIFIED specs of size 0 let root report its full desired size, since it is not yet
        // attached to any window.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        root = contentView.findViewById(R.id.opt_root);
        root.measure(w, h);
        width = root.getMeasuredWidth();
        height = root.getMeasuredHeight();

        // 创建一个PopupWindow
        popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        // 点击弹窗区域外时关闭
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Event coordinates are relative to the popup, so anything below 0 or at or past
                // the measured size is outside. Example: width 300 and x 320 on ACTION_DOWN
                // dismisses and consumes the event; other actions pass through.
                int x = (int) event.getX();
                int y = (int) event.getY();
                if ((event.getAction() == MotionEvent.ACTION_DOWN)) {
                    if ((x < 0) || (x >= width) || (y < 0) || (y >= height)) {
                        dismiss();
                        return true;
                    }
                }
                return false;
            }
        });
        popupWindow.setAnimationStyle(R.style.Widget_PopWindow);

    }

    @OnClick(R.id.tv_refresh)
    void clickAdd() {
        if (listener != null) {
            listener.onAddClick();
        }
        // Dismisses after notifying, so the popup closes even when no listener is set.
        dismiss();
    }

    @OnClick(R.id.tv_share)
    void clickShare() {
        if (listener != null) {
            listener.onShareClick();
        }
        dismiss();
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void show(View parent, View anchor) {
        if (!isShowing()) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            // x puts the popup's right edge 9dp left of the anchor's right edge. Example: anchor
            // at x 900, 100 wide, popup 300 wide and 9dp = 27px at density 3 give 900 − 200 − 27 =
            // 673, right edge 973; y is the anchor's bottom.
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, location[0] - (width - anchor.getWidth()) - (int) InputUtils.dpToPx(9.0F), location[1] + anchor.getHeight());
        }
    }

    private void dismiss() {
        popupWindow.dismiss();
    }
}
