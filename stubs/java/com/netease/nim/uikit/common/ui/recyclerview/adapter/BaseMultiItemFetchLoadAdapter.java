// Stand-in for NetEase NIM UIKit (uikit module of the NIM demo), not served here; written from this app's calls.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * Base of the chat screen's list adapter (MsgAdapter), the one
 * message view holders are built with.
 */
public abstract class BaseMultiItemFetchLoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
