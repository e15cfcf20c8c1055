/*
 * Base ListView adapter backed by a List, with an optional trailing footer row. getCount adds one
 * row after the data when the footer state is load-more, no-more or error. getView sends that last
 * position to a newly built footer view and every other position to obtainView, which reuses or
 * creates a ViewHolder and calls bindViewHolder. The footer uses ITEM_VIEW_TYPE_IGNORE, so the
 * list does not recycle it into data rows, and it is disabled for clicks. setItems, addAll,
 * insertAll and clear do not notify the list, but remove and setFooterState do.
 */
package com.midatia.common.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 的基础 Adapter：持有数据列表，用 ViewHolder 复用行视图，列表末尾可显示“加载更多”状态行。
 * <p>子类实现 {@link #createViewHolder(int, int, ViewGroup)} 和
 * {@link #bindViewHolder(int, ViewHolder, int, Object)}；需要完全自己构建行视图时覆盖
 * {@link #obtainView(int, View, ViewGroup)}。
 *
 * @param <T>  数据类型
 * @param <VH> 行的 ViewHolder 类型
 */
public abstract class BaseListAdapter<T, VH extends BaseListAdapter.ViewHolder> extends android.widget.BaseAdapter {

    /**
     * 底部状态：还有下一页，正在/可以加载。
     */
    private static final int FOOTER_LOAD_MORE = 1;
    /**
     * 底部状态：已经是最后一页。
     */
    private static final int FOOTER_NO_MORE = 2;
    /**
     * 底部状态：不显示底部行。
     */
    private static final int FOOTER_HIDDEN = 4;
    /**
     * 底部状态：加载下一页出错。
     */
    private static final int FOOTER_ERROR = 5;

    /**
     * 子类可用的行类型为 0 到 VIEW_TYPE_COUNT - 1。
     */
    private static final int VIEW_TYPE_COUNT = 4;

    /**
     * setItems never stores null here.
     */
    protected List<T> items = new ArrayList<>();

    /**
     * Starts hidden, so a new adapter shows only data rows.
     */
    private int mFooterState = FOOTER_HIDDEN;

    /**
     * Cached by getInflater from the first context passed in.
     */
    private LayoutInflater mInflater;

    /**
     * 行视图的持有者，构造时用 ButterKnife 绑定 itemView 中的视图。
     */
    public static class ViewHolder {

        public final View itemView;

        /**
         * 创建这个 holder 时的行类型。
         */
        public int viewType;

        public ViewHolder(View itemView, int viewType) {
            this.itemView = itemView;
            this.viewType = viewType;
            // Binding fills the annotated view fields of the holder subclass from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 创建一行的 ViewHolder。
     *
     * @param viewType {@link #getItemViewType(int)} 的值
     * @param position 行位置
     */
    public abstract ViewHolder createViewHolder(int viewType, int position, ViewGroup parent);

    /**
     * 把数据绑定到一行上。
     *
     * @param viewType 行类型
     * @param holder   该行的 ViewHolder
     * @param position 行位置
     * @param item     该位置的数据，位置超出数据范围时为 null
     */
    public abstract void bindViewHolder(int viewType, VH holder, int position, T item);

    /**
     * @return 数据行数（不含底部状态行）。子类加了额外的行时覆盖。
     */
    public int getDataCount() {
        // The footer sits at position getDataCount(), so overriding this moves it. getItem still
        // indexes items and returns null past items.size().
        return items.size();
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        // A null list becomes a new empty list. A non-null list is stored as given, so later
        // changes to it show in the adapter.
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public void addAll(List<T> list) {
        if (list != null) {
            // Does not notify; call notifyDataSetChanged afterwards.
            items.addAll(list);
        }
    }

    public void insertAll(int index, List<T> list) {
        if (list != null) {
            // index must be in 0..items.size(), otherwise List.addAll throws
            // IndexOutOfBoundsException.
            items.addAll(index, list);
        }
    }

    public void remove(T item) {
        // Removes the first element equal to item, then refreshes the list.
        items.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
    }

    public int getFooterState() {
        return mFooterState;
    }

    public void setFooterState(int state) {
        // Only a real change refreshes the list. A value other than 1, 2 or 5 hides the footer,
        // because hasFooter checks just those three.
        if (mFooterState != state) {
            mFooterState = state;
            notifyDataSetChanged();
        }
    }

    private boolean hasFooter() {
        return mFooterState == FOOTER_LOAD_MORE || mFooterState == FOOTER_NO_MORE || mFooterState == FOOTER_ERROR;
    }

    private boolean isFooter(int position) {
        // The footer is the one position right after the data. With 10 items and the footer shown,
        // it is position 10.
        return hasFooter() && position == getDataCount();
    }

    @Override
    public int getCount() {
        // Example: 10 items with the footer shown give 11 rows.
        return getDataCount() + (hasFooter() ? 1 : 0);
    }

    /**
     * @return 该位置的数据，位置超出数据范围时为 null。
     */
    @Override
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every data row uses type 0 here, and subclasses may use 0 to 3. The footer returns
        // IGNORE so it stays out of view recycling.
        return isFooter(position) ? AdapterView.ITEM_VIEW_TYPE_IGNORE : 0;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returns false because the footer is disabled, which makes the list ask isEnabled for
        // each row.
        return false;
    }

    /**
     * 底部状态行不可点击。
     */
    @Override
    public boolean isEnabled(int position) {
        return !isFooter(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isFooter(position)) {
            // The footer is built fresh on every call and convertView is ignored, so it always
            // matches the current state.
            return createFooterView(parent.getContext());
        }
        return obtainView(position, convertView, parent);
    }

    /**
     * 取得一行的视图：复用 convertView 中同类型的 ViewHolder，否则新建，然后绑定数据。
     */
    @SuppressWarnings("unchecked")
    protected View obtainView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        ViewHolder holder = null;
        // The tag check skips views that have no holder attached.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            holder = (ViewHolder) convertView.getTag();
            // A holder of a different type is dropped, so its view is not reused and a new holder
            // is created.
            if (holder.viewType != viewType) {
                holder = null;
            }
        }
        if (holder == null) {
            holder = createViewHolder(viewType, position, parent);
            // The type is set after creation, so the reuse check always compares against the type
            // from getItemViewType.
            holder.viewType = viewType;
            holder.itemView.setTag(holder);
        }
        // createViewHolder must return an instance of VH, otherwise the subclass's bindViewHolder
        // cannot accept it.
        bindViewHolder(viewType, (VH) holder, position, getItem(position));
        return holder.itemView;
    }

    protected LayoutInflater getInflater(Context context) {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(context);
        }
        return mInflater;
    }

    /**
     * 按 parent 的布局参数加载布局，但不加到 parent 中。
     */
    protected View inflateView(ViewGroup parent, int layoutRes) {
        // The parent only supplies layout params. The ListView attaches the row itself.
        return getInflater(parent.getContext()).inflate(layoutRes, parent, false);
    }

    private View createFooterView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout footer = new LinearLayout(context);
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER);
        // 48 dp minimum height. A 20 dp spinner with an 8 dp gap is added only for load-more.
        footer.setMinimumHeight((int) (48 * density));
        footer.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        if (mFooterState == FOOTER_LOAD_MORE) {
            ProgressBar progressBar = new ProgressBar(context);
            int size = (int) (20 * density);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = (int) (8 * density);
            footer.addView(progressBar, lp);
        }
        TextView text = new TextView(context);
        text.setTextColor(Color.GRAY);
        // The text is chosen by state: load-more, then error, and every other shown state uses the
        // last text.
        text.setText(mFooterState == FOOTER_LOAD_MORE ? "正在加载…"
                : mFooterState == FOOTER_ERROR ? "加载失败，请上拉重试" : "没有更多了");
        footer.addView(text);
        return footer;
    }
}
