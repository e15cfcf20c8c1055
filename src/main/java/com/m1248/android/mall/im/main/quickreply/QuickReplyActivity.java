/*
 * Lists, adds and edits the user's quick replies, on top of the BaseListClientActivity list
 * machinery. One request with the access token and UID loads the whole list, with no paging. The
 * toolbar's right "保存" button sends the input text to the presenter as a new reply, or as the new
 * text of the reply in mEditing. Presenter callbacks clear the input and reload the list, and a
 * tap on a row returns its text to the caller and closes.
 */
package com.m1248.android.mall.im.main.quickreply;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetIMQuickReplyListResult;
import com.m1248.android.vendor.base.BaseListClientActivity;
import com.m1248.android.vendor.model.im.QuickReply;
import com.midatia.common.base.BaseListAdapter;

import rx.Observable;

/**
 * The user's quick replies: the input above the list adds one, or saves the one whose "编辑" was
 * tapped; a tap on a reply hands its text back (KEY_CONTENT) for the chat to send.
 */
public class QuickReplyActivity extends BaseListClientActivity<GetIMQuickReplyListResult,
        GetBaseListResultClientResponse<GetIMQuickReplyListResult>, QuickReplyResultView, QuickReplyView>
        implements QuickReplyResultView {

    /**
     * The intent extra that carries the chosen reply text back to QuickReplyAction.
     */
    public static final String KEY_CONTENT = "key_content";

    private EditText mEtContent;
    /**
     * The reply whose edit button was tapped last, or null while adding. It is set in the adapter
     * and cleared only in executeOnDeleteSuccess.
     */
    private QuickReply mEditing;

    @NonNull
    @Override
    public QuickReplyView createPresenter() {
        return new QuickReplyPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_quick_reply;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The input is looked up before super.init runs the base setup.
        mEtContent = (EditText) findViewById(R.id.et_content);
        super.init(savedInstanceState);
        setActionBarTitle("快捷回复");
        setActionBarRight("保存");
    }

    @Override
    protected boolean needLoadMore() {
        // The request returns every reply at once, so paging is turned off and pageNumber and
        // pageSize go unused.
        return false;
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        return new QuickReplyAdapter();
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetIMQuickReplyListResult>> getRequestObservable(ApiService apiService, int pageNumber, int pageSize) {
        return ((ApiServiceClient) createApiService(ApiServiceClient.class))
                .getIMQuickReplyList(Application.getAccessToken(), Application.getUID());
    }

    @Override
    public String getListEmpty() {
        return "暂无快捷回复~";
    }

    @Override
    protected void onActionRightClick(View actionView) {
        super.onActionRightClick(actionView);
        // The text is trimmed first, so surrounding spaces never reach the presenter.
        String content = mEtContent.getText().toString().trim();
        // With no reply in edit mode the text becomes a new reply, otherwise it replaces the
        // content of mEditing and is sent as an update.
        if (mEditing == null) {
            presenter.addReply(content);
        } else {
            mEditing.setContent(content);
            presenter.updateReply(mEditing);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // A null item is ignored. Otherwise the reply text goes back in KEY_CONTENT with
        // RESULT_OK.
        QuickReply reply = (QuickReply) getAdapter().getItem(position);
        if (reply != null) {
            setResult(RESULT_OK, new Intent().putExtra(KEY_CONTENT, reply.getContent()));
            finish();
        }
    }

    @Override
    public void executeOnAddSuccess(String content) {
        mEtContent.setText("");
        // After a successful add the input is emptied and the list reloaded so the new entry
        // appears.
        refresh(false);
    }

    @Override
    public void executeOnDeleteSuccess(QuickReply reply) {
        // A delete ends any edit in progress, so the next save adds a new reply.
        mEditing = null;
        mEtContent.setText("");
        refresh(false);
    }

    /**
     * An inner class, so its edit buttons can set the activity's mEditing and input field.
     */
    class QuickReplyAdapter extends BaseListAdapter<QuickReply, BaseListAdapter.ViewHolder> {

        @Override
        public ViewHolder createViewHolder(int viewType, int position, ViewGroup parent) {
            return new ViewHolder(inflateView(parent, R.layout.list_cell_quick_reply), viewType);
        }

        @Override
        public void bindViewHolder(int viewType, ViewHolder holder, int position, final QuickReply item) {
            ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(item.getContent());
            holder.itemView.findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The edit button puts the item into edit mode and copies its text into the
                    // input. The row's own tap still returns the reply through onItemClick.
                    mEditing = item;
                    mEtContent.setText(item.getContent());
                }
            });
        }
    }
}
