package com.midatia.common.recycler.dragdropswipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 支持拖动排序、滑动删除的 Adapter，由 {@link SimpleItemTouchHelperCallback} 调用。
 */
public interface ItemTouchHelperAdapter {

    /**
     * 把 fromPosition 的行移到 toPosition（Adapter 位置）。
     *
     * @return 是否移动了
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * 删除 position 的行（Adapter 位置）。
     */
    void onItemDismiss(int position);

    /**
     * 一行开始被拖动。
     */
    void onItemSelected(RecyclerView.ViewHolder viewHolder);

    /**
     * 拖动结束，行视图恢复原状。
     */
    void onClearView(View itemView);
}
