/*
 * Shows a bottom-anchored dialog with one wheel of refund reasons that it fetches from the server
 * in its constructor. A loading view covers the wheel until the response arrives, then shows
 * either the content or the error. The response fills two parallel arrays of names and ids. The
 * wheel's change listener copies the entry at the new position into selectedReason and
 * selectedReasonId, and Ok passes that pair to the listener.
 */
package com.m1248.android.vendor.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.WheelStringAdapter;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.HttpUtils;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.GetRefundReasonsResultResponse;
import com.m1248.android.vendor.widget.LCEView;
import com.m1248.android.vendor.widget.wheel.OnWheelChangedListener;
import com.m1248.android.vendor.widget.wheel.OnWheelScrollListener;
import com.m1248.android.vendor.widget.wheel.WheelView;

import java.util.Iterator;
import java.util.Map;

public class SelectRefundReasonDialog extends Dialog {
    @BindView(R.id.wheel_reason)
    WheelView mWheelReason;
    @BindView(R.id.empty_view)
    LCEView mEmptyView;
    private WheelStringAdapter adapter;
    private OnReasonSelectedListener listener;
    /**
     * These are parallel arrays: reasons[i] is the label for reasonIds[i], in the order the
     * response map was iterated.
     */
    private String[] reasons;
    private int[] reasonIds;
    /**
     * The pair is 0 and null until a response arrives. Ok reports whatever is held at that moment.
     */
    private int selectedReasonId;
    private String selectedReason;

    /**
     * Receives the refund reason picked in the dialog.
     */
    public interface OnReasonSelectedListener {

        public void onReasonSelected(int reasoId,String reason);
    }

    public void setListener(OnReasonSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * reasonId is sent with the server request. It does not preselect a wheel item, because the
     * wheel always starts at item 0.
     */
    public SelectRefundReasonDialog(Context context, int reasonId) {
        this(context,0, reasonId);
    }

    public SelectRefundReasonDialog(Context context, int themeResId,int reasonId) {
        super(context, R.style.Widget_Dialog_Bottom);
        setupViews(context, reasonId);
    }

    private void setupViews(Context context, int reasonId) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_select_refund_reason, null);
        ButterKnife.bind(this, rootView);
        mWheelReason.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // newValue indexes both arrays, which keeps the id and label consistent with each
                // other.
                selectedReason = reasons[newValue];
                selectedReasonId = reasonIds[newValue];
                adapter.highlightItem(mWheelReason.getCurrentItem());
            }
        });
        mWheelReason.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                adapter.highlightItem(mWheelReason.getCurrentItem());
            }
        });
        mWheelReason.setDrawShadows(true);
        mWheelReason.setWheelForeground(R.mipmap.wheel_val_2);
        setContentView(rootView);
        // The request is sent during construction, so the loading state shows from the first
        // display.
        loadReasons(reasonId);
    }

    private void loadReasons(int reasonId) {
        mEmptyView.showLoading();
        ApiServiceClient apiService = HttpUtils.createApi("https://api.vendor.example/", ApiServiceClient.class);
        apiService.getRefundReasons(reasonId, Application.getAccessToken(), Application.getUID()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient client) {
                handleResponse((GetRefundReasonsResultResponse) client);
            }

            public void handleResponse(GetRefundReasonsResultResponse response) {
                // The wheel order follows the map's key iteration order. Example: if it yields {2:
                // "A", 7: "B"}, then reasons is ["A", "B"] and reasonIds is [2, 7].
                Map<Integer, String> reasonMap = response.getData().getReasons();
                Iterator<Integer> iterator = reasonMap.keySet().iterator();
                int i = 0;
                reasons = new String[reasonMap.size()];
                reasonIds = new int[reasonMap.size()];
                while (iterator.hasNext()) {
                    int reasonId = iterator.next();
                    reasons[i] = reasonMap.get(reasonId);
                    reasonIds[i] = reasonId;
                    i++;
                }
                // The first entry is taken as the default choice when there is one.
                if (reasons.length > 0) {
                    selectedReasonId = reasonIds[0];
                    selectedReason = reasons[0];
                }
                adapter = new WheelStringAdapter(getContext(), reasons, R.layout.list_cell_dialog_time, R.id.tv_value);
                adapter.setTextSize(14);
                mWheelReason.setViewAdapter(adapter);
                // The wheel always starts at the first entry, matching the defaults just taken
                // from index 0.
                mWheelReason.setCurrentItem(0);
                adapter.highlightItem(mWheelReason.getCurrentItem());
                mEmptyView.showContent();
            }

            @Override
            public void onError(int code, String message) {
                // On failure the server's message and code are shown, and the wheel gets no
                // adapter.
                mEmptyView.showErrorMessageWithCode(message,code);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Anchors the window to the bottom and stretches it to the full display width.
        getWindow().setGravity(Gravity.BOTTOM);

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = display.getWidth();
        getWindow().setAttributes(attributes);

    }

    @OnClick(R.id.tv_cancel)
    void clickCancel() {
        dismiss();
    }

    @OnClick(R.id.tv_ok)
    void clickOk() {
        // Without a listener, Ok only closes the dialog.
        if (listener != null) {
            listener.onReasonSelected(selectedReasonId,selectedReason);
        }
        dismiss();
    }
}
