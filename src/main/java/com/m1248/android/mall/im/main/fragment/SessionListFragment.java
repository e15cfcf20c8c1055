/*
 * Shows the recent IM sessions from the NIM MsgService as a two-line list. The list is rebuilt in
 * loadRecentContacts, which runs on first view setup, on pull-to-refresh, on every onResume and on
 * each change reported by ImMessageEventManager. A tap opens a team or peer-to-peer chat through
 * SessionHelper, depending on the session type. The event observers are registered once per
 * fragment instance and unregistered in onDestroy.
 */
package com.m1248.android.mall.im.main.fragment;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.im.session.SessionHelper;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.MBaseFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * Messages tab: recent chats with the other account, unread count and last message; a click opens
 * the chat. Reloaded on message or contact events and when the page is shown again.
 */
public class SessionListFragment extends MBaseFragment {

    /**
     * Created in initViews; loadRecentContacts does nothing while it is still null.
     */
    private RecentContactAdapter mAdapter;

    /**
     * Kept across view re-creation so the observers are registered once and released in onDestroy.
     */
    private ImMessageEventManager mEventManager;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_refresh_list_view;
    }

    @Override
    protected void initViews(View rootView) {
        ListView listView = (ListView) rootView.findViewById(R.id.list_view);
        final SwipeRefreshLayout refreshView = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_view);
        mAdapter = new RecentContactAdapter(getActivity());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RecentContact contact = mAdapter.getItem(position);
                // Team sessions open a team chat, and every other session type opens a one-to-one
                // chat with the contact id.
                if (contact.getSessionType() == SessionTypeEnum.Team) {
                    SessionHelper.startTeamSession(getActivity(), contact.getContactId());
                } else {
                    SessionHelper.startP2PSession(getActivity(), contact.getContactId());
                }
            }
        });
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRecentContacts();
                // The query below is synchronous, so the spinner can be stopped as soon as
                // loadRecentContacts returns.
                refreshView.setRefreshing(false);
            }
        });
        // initViews can run again when the view is rebuilt, and this null check stops a second set
        // of observers from being registered.
        if (mEventManager == null) {
            mEventManager = new ImMessageEventManager(new ImMessageEventManager.ImMessageListener() {
                @Override
                public void onDataChanged() {
                    loadRecentContacts();
                }
            });
            mEventManager.registerObservers();
        }
        loadRecentContacts();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each return to the page so that unread counts read while chatting are
        // refreshed.
        loadRecentContacts();
    }

    @Override
    public void onDestroy() {
        if (mEventManager != null) {
            // Observers are released only if they were registered, which happens in initViews.
            mEventManager.unregisterObservers();
        }
        super.onDestroy();
    }

    private void loadRecentContacts() {
        if (mAdapter == null) {
            return;
        }
        // The adapter is cleared and refilled in full, so no row survives from an earlier load.
        mAdapter.clear();
        mAdapter.addAll(NIMClient.getService(MsgService.class).queryRecentContactsBlock());
        // An empty result switches the page to the empty view with its message, and anything else
        // shows the list.
        if (mAdapter.getCount() > 0) {
            showContent();
        } else {
            showEmpty("暂无消息");
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    /**
     * Two lines per row: the account (with the unread count, if any) and the last message.
     */
    private static class RecentContactAdapter extends ArrayAdapter<RecentContact> {

        RecentContactAdapter(Context context) {
            // simple_list_item_2 has two TextViews, which is why getView is overridden to fill
            // text1 and text2 itself.
            super(context, android.R.layout.simple_list_item_2);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, otherwise the same two-line platform layout is inflated.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            RecentContact contact = getItem(position);
            String title = contact.getContactId();
            // The count is appended only when positive, so contact "abc" with 3 unread shows "abc
            // (3)" and with 0 shows "abc".
            if (contact.getUnreadCount() > 0) {
                title += " (" + contact.getUnreadCount() + ")";
            }
            ((TextView) view.findViewById(android.R.id.text1)).setText(title);
            ((TextView) view.findViewById(android.R.id.text2)).setText(
                    contact.getContent() != null ? contact.getContent() : "[消息]");
            return view;
        }
    }
}
