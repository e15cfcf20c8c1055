/*
 * Shows goods comments in a BaseListAdapter, one row for each Comment, and forwards like and reply
 * clicks to an optional listener. bindViewHolder fills the buyer name, text, date, star score and
 * counts, and hides the spec line when the comment has none. It also parses the comment's images
 * field as a JSON string array into a row of thumbnails, and each thumbnail opens
 * ImagePreviewActivity at its own position.
 */
package com.m1248.android.vendor.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.ImagePreviewActivity;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.model.Comment;
import com.m1248.android.vendor.widget.RatingBar;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.utils.DateUtils;

public class GoodsDetailCommentAdapter extends BaseListAdapter<Comment, GoodsDetailCommentAdapter.ViewHolder> {
    /**
     * May be null, in which case like and reply clicks do nothing.
     */
    private final OnCommentActionListener listener;

    public GoodsDetailCommentAdapter(OnCommentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder createViewHolder(int type, int group, ViewGroup parent) {
        // Every holder is created with type 0, regardless of the type and group arguments.
        return new ViewHolder(inflateView(parent, R.layout.list_cell_goods_detail_comment), 0);
    }
    @Override
    public void bindViewHolder(int type, ViewHolder holder, int pos, final  Comment comment) {
        holder.name.setText(comment.getBuyerUserName());
        holder.content.setText(comment.getThought());
        holder.date.setText(holder.date.getResources().getString(R.string.comment_date_format,
          DateUtils.formatDate(comment.getCreateTime())));
        holder.rbBar.setRating(comment.getScore());
        holder.rbBar.setNumStars(5);
        holder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLikeClick(comment);
                }
            }
        });
        // Both branches set visibility, so a recycled row never keeps the spec line of an earlier
        // comment.
        if (TextUtils.isEmpty(comment.getSpecInfo())) {
            holder.spec.setVisibility(View.GONE);
        } else {
            holder.spec.setText(comment.getSpecInfo());
            holder.spec.setVisibility(View.VISIBLE);
        }
        holder.reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReplyClick(comment);
                }
            }
        });
        // A non-empty images field is parsed with Gson as a String array, and any exception while
        // parsing or building views hides the container instead of failing the bind. For example,
        // a field holding the JSON literal null yields a null array, the loop then throws, and the
        // container is hidden.
        if (!TextUtils.isEmpty(comment.getImages())) {
            try{
                Gson gson = new Gson();
                final String[] images = gson.fromJson(comment.getImages(),new TypeToken<String[]>(){}.getType());
                // Old thumbnails are removed first because the container is reused across
                // comments.
                holder.mImageContainer.removeAllViews();
                int index = 0;
                for(final String url : images){
                    View view = getInflater(holder.mImageContainer.getContext()).inflate(R.layout.item_goods_comment_image,null);
                    SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.iv_image);
                    holder.mImageContainer.addView(view);
                    simpleDraweeView.setImageURI(Uri.parse(ImageUrls.thumb300(url)));
                    // Each listener keeps its own copy of the index, so tapping the third image
                    // opens the preview at index 2 with the full array.
                    final int capturedIndex = index;
                    simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            ImagePreviewActivity.showImage(v.getContext(),images,capturedIndex);

                        }
                    });
                    index++;
                }
                holder.mImageContainer.setVisibility(View.VISIBLE);
            }catch (Exception e){
                holder.mImageContainer.setVisibility(View.GONE);
            }
        }else{
            holder.mImageContainer.setVisibility(View.GONE);
        }
        // Counts are wrapped in parentheses; for example, 3 likes shows as (3).
        holder.like.setText("(" + comment.getLikedCount() + ")");
        holder.reply.setText("(" + comment.getReplyCount() + ")");
    }
    /**
     * The binding class fills these fields from the ids in their BindView annotations, so they
     * stay non-private and non-final.
     */
    static class ViewHolder extends BaseListAdapter.ViewHolder {
        @BindView(R.id.tv_spec)
        TextView spec;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_content)
        TextView content;
        @BindView(R.id.tv_date)
        TextView date;
        @BindView(R.id.tv_type)
        TextView type;
        @BindView(R.id.tv_like)
        TextView like;
        @BindView(R.id.tv_reply)
        TextView reply;
        @BindView(R.id.rb_score)
        RatingBar rbBar;
        @BindView(R.id.split_big)
        View splitBig;
        @BindView(R.id.split_short)
        View splitShort;
        @BindView(R.id.split_long_1)
        View splitLong1;
        @BindView(R.id.split_long_2)
        View splitLong2;
        @BindView(R.id.image_container)
        LinearLayout mImageContainer;

        public ViewHolder(View view, int type) {
            super(view, type);
        }
    }
    /**
     * Each call receives the comment that was bound to the tapped row.
     */
    public interface OnCommentActionListener {
        void onLikeClick(Comment data);
        void onReplyClick(Comment data);
    }
}
