/*
 * Shows goods as draggable grid cells for reordering and tells a SortListener when a drag starts
 * and when an item is dropped. The constructor derives one image height from the screen width and
 * column count. Every holder created gets that height, so an image's height roughly matches a
 * column's width. Binding sets the thumbnail, title and a type label.
 */
package com.m1248.android.vendor.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.model.Goods;
import com.midatia.common.base.RecyclerBaseAdapter;
import com.midatia.common.kit.util.InputUtils;
import com.midatia.common.recycler.adapter.DraggableRecyclerAdapter;
import com.midatia.common.recycler.dragdropswipe.DraggableViewHolder;

public class GoodsSortListAdapter extends DraggableRecyclerAdapter<GoodsSortListAdapter.ViewHolder, Goods> {
    /**
     * Image height in pixels, computed once in the constructor.
     */
    private final int height;
    private SortListener mCallback;

    public GoodsSortListAdapter(int column, SortListener callback) {
        super();
        //间隙
        float gap = InputUtils.dpToPx(4.0F) * 4.0F;
        height = (int) ((InputUtils.getScreenWidth() - gap) / column);
        mCallback = callback;
    }

    @Override
    protected ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(viewType, getConvertView(parent, R.layout.grid_cell_goods_sort));
        // Replaces the image's layout params with MATCH_PARENT width and the precomputed height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        holder.image.setLayoutParams(params);
        return holder;
    }

    @Override
    protected void onBindNormalViewHolder(ViewHolder holder, int position, Goods goods) {
        holder.image.setImageURI(Uri.parse(ImageUrls.thumb300(goods.getMainThumbnail())));
        holder.title.setText(goods.getTitle());
        holder.type.setVisibility(View.VISIBLE);
        // Types 10 and 20 each get their own text and background colour. Any other type hides the
        // label. The VISIBLE call above resets a recycled holder that had it hidden.
        if (goods.getType() == 10) {
            holder.type.setText("自营");
            holder.type.setBackgroundResource(R.color.main_red);
        } else if (goods.getType() == 20) {
            holder.type.setText("代销");
            holder.type.setBackgroundResource(R.color.main_cyan);
        } else {
            holder.type.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClearView(View itemView) {
        super.onClearView(itemView);
        if (mCallback != null) {
            mCallback.onSortChanged();
        }
    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder viewHolder) {
        super.onItemSelected(viewHolder);
        if (mCallback != null) {
            mCallback.onDragStarted();
        }
    }

    static class ViewHolder extends RecyclerBaseAdapter.BaseViewHolder implements DraggableViewHolder {
        @BindView(R.id.iv_image)
        SimpleDraweeView image;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_type)
        TextView type;

        public ViewHolder(int type, View itemView) {
            super(type, itemView);
        }

        /**
         * The holder-level selection and clear hooks do nothing. The adapter-level overrides above
         * report both events.
         */
        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {

        }
    }

    public interface SortListener {
        void onDragStarted();

        void onSortChanged();
    }
}
