/*
 * A dialog anchored to the bottom of the screen that shows a wheel of bank abbreviations fetched
 * from the server and reports the chosen id and abbreviation to a listener. Construction inflates
 * the layout, binds the views, wires the wheel listeners and then starts loadBanks at once. The
 * request callback fills the parallel bankNames and bankIds arrays, installs the adapter and moves
 * the wheel to the entry whose id equals preselectedId. The wheel's change listener keeps
 * selectedId and selectedAbbr in step with the current index, and clickOk hands those two fields
 * to the listener before dismissing.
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
import com.m1248.android.vendor.api.response.GetBankListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBankListResult;
import com.m1248.android.vendor.model.Bank;
import com.m1248.android.vendor.widget.LCEView;
import com.m1248.android.vendor.widget.wheel.OnWheelChangedListener;
import com.m1248.android.vendor.widget.wheel.OnWheelScrollListener;
import com.m1248.android.vendor.widget.wheel.WheelView;

import java.util.List;

public class SelectBankDialog extends Dialog {

    /**
     * Id of the bank to put the wheel on once the list arrives; -1 means no preselection, and
     * unless a bank has that id the first entry stays selected.
     */
    private long preselectedId;
    @BindView(R.id.wheel_reason)
    WheelView mWheelBank;
    @BindView(R.id.empty_view)
    LCEView mEmptyView;

    private BankSelectListener listener;

    private WheelStringAdapter adapter;
    /**
     * bankNames and bankIds are parallel arrays indexed by wheel position and filled together in
     * bindBanks; both stay null until a non-empty list arrives.
     */
    private String[] bankNames;
    private long[] bankIds;
    /**
     * selectedId and selectedAbbr are what OK reports; they keep their defaults, 0 and null, until
     * a non-empty list is bound.
     */
    private long selectedId;
    private String selectedAbbr;

    public SelectBankDialog(Context context) {
        this(context, -1L);
    }

    public SelectBankDialog(Context context, long preselectedId) {
        super(context, R.style.Widget_Dialog_Bottom);
        // The field is reset here and then given the caller's value in initView, before loadBanks
        // can read it.
        this.preselectedId = -1L;
        initView(context, preselectedId);
    }

    private void initView(Context context, long preselectId){

        this.preselectedId=preselectId;
        // requestWindowFeature has to run before setContentView adds the content, so it comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_refund_reason, null);
        // Binding fills mWheelBank and mEmptyView, which every step below uses.
        ButterKnife.bind(this, view);

        // Each index change copies the matching entries into the selection fields; moving to index
        // 2 sets selectedAbbr to bankNames[2] and selectedId to bankIds[2].
        mWheelBank.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                selectedAbbr=bankNames[newValue];
                selectedId=bankIds[newValue];
                adapter.highlightItem(mWheelBank.getCurrentItem());
            }
        });
        mWheelBank.addScrollingListener(new OnWheelScrollListener(){

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Once scrolling stops, the item the wheel settled on is highlighted again.
                adapter.highlightItem(mWheelBank.getCurrentItem());
            }
        });
        mWheelBank.setDrawShadows(false);
        mWheelBank.setWheelForeground(R.mipmap.wheel_val_2);

        setContentView(view);
        // The request starts during construction, so its result may arrive before or after show().
        loadBanks();
    }

    public void setListener(BankSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the loading state, then calls the bank-list endpoint with the current access token and
     * user id; success flows into bindBanks and failure shows the server's message and code in the
     * empty view.
     */
    private void loadBanks(){

        mEmptyView.showLoading();
        HttpUtils.createApi("https://api.shop.example/", ApiServiceClient.class).getBankList(Application.getAccessToken(), Application.getUID()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient request) {
                bindBanks((GetBankListResultClientResponse)request);
            }

            // An empty list leaves the wheel without an adapter and nothing selected.
            public void bindBanks(GetBankListResultClientResponse response) {
                List<Bank> bankList = ((GetBankListResult) response.getData()).getList();
                if(bankList.isEmpty()){
                    mEmptyView.showContent();
                    return;
                }
                bankNames = new String[bankList.size()];
                bankIds=new long[bankList.size()];

                int i=0;
                int selected=0;
                for(Bank bank:bankList){
                    bankNames[i]=bank.getAbbr();
                    bankIds[i]=bank.getId();
                    // If several banks share preselectedId, the last match wins, because selected
                    // is overwritten on each match; with no match it stays 0.
                    if(bank.getId()==preselectedId){
                        selected=i;
                    }
                    i++;
                }
                // The selection fields start at the first entry; only the wheel's change listener
                // moves them to another index.
                selectedId=bankIds[0];
                selectedAbbr=bankNames[0];

                adapter = new WheelStringAdapter(getContext(),bankNames,R.layout.list_cell_dialog_time,R.id.tv_value);
                adapter.setTextSize(14);

                mWheelBank.setViewAdapter(adapter);
                // Moves the wheel to the preselected index found in the loop above.
                mWheelBank.setCurrentItem(selected);
                adapter.highlightItem(mWheelBank.getCurrentItem());
                mEmptyView.showContent();
            }

            @Override
            public void onError(int code, String message) {
                mEmptyView.showErrorMessageWithCode(message,code);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();

        // Sets the width to the full display width so the bottom dialog spans the screen.
        lp.width = display.getWidth();
        window.setAttributes(lp);
    }

    @OnClick(R.id.tv_cancel)
    void clickCancel() {
        dismiss();
    }

    @OnClick(R.id.tv_ok)
    void clickOk(){
        // With no listener set, OK only closes the dialog.
        if(listener!=null){
            listener.onBankSelected(selectedId,selectedAbbr);
        }
        dismiss();
    }

    /**
     * Receives the id and abbreviation of the bank under the wheel when OK is pressed.
     */
    public interface BankSelectListener{
        void onBankSelected(long id,String abbr);
    }
}
