/*
 * Shows a product's comments as a paged list, topped by a header that summarises positive, neutral
 * and negative comment counts from a Goods object. Arguments from newInstance supply the goods id
 * and the drag-layout flag, which onCreate copies into fields before the list requests pages. The
 * header views are built in onBeforeSetHeaders, while the Goods may arrive earlier or later
 * through setData, so both paths store or reuse mGoods and call fillHeader once the views exist.
 * Each page request uses mGoodsId together with the caller's access token and user id.
 */
package com.m1248.android.vendor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.adapter.GoodsDetailCommentAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.BaseListClientFragment;
import com.m1248.android.vendor.format.StringHelper;
import com.m1248.android.vendor.goods.CommentListPresenter;
import com.m1248.android.vendor.goods.CommentListView;
import com.m1248.android.vendor.goods.PagedListPresenter;
import com.m1248.android.vendor.model.Comment;
import com.m1248.android.vendor.model.Goods;

import rx.Observable;

public class GoodsDetailCommentFragment extends
        BaseListClientFragment<GetBaseListPageResultV2<Comment>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Comment>>,
                CommentListView<GetBaseListPageResultV2<Comment>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Comment>>>,
                PagedListPresenter<GetBaseListPageResultV2<Comment>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Comment>>,
                        CommentListView<GetBaseListPageResultV2<Comment>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Comment>>>>> implements GoodsDetailCommentAdapter.OnCommentActionListener, CommentListView<GetBaseListPageResultV2<Comment>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Comment>>> {

    /**
     * Request code checked in onActivityResult; a RESULT_OK result with this code reloads the
     * list.
     */
    private static final int REQUEST_CODE_REPLY = 1;
    private static final String KEY_PID = "key_id";
    private static final String KEY_DRAG = "key_drag";

    /**
     * Picks the drag layout in getLayoutRes; it stays false until onCreate reads the argument.
     */
    private boolean forDrag;

    private TextView mTvPositive;
    private ProgressBar mPbPositive;
    private TextView mTvNeutral;
    private ProgressBar mPbNeutral;
    private TextView mTvPassive;
    private ProgressBar mPbPassive;
    private TextView mTvCommentValue;

    @Override
    public PagedListPresenter createPresenter() {
        return new CommentListPresenter();
    }

    /**
     * Stores the id and flag in the arguments Bundle, so onCreate reads them back from there
     * rather than from constructor fields.
     */
    public static GoodsDetailCommentFragment newInstance(long pId, boolean drag) {
        Bundle args = new Bundle();
        args.putLong(KEY_PID, pId);
        args.putBoolean(KEY_DRAG, drag);
        GoodsDetailCommentFragment fragment = new GoodsDetailCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Last Goods passed to setData, kept so a header built after that call can still be filled.
     */
    private Goods mGoods;

    /**
     * Zero means no goods id yet; refreshIfNeed only loads a list while it is still zero.
     */
    private long mGoodsId;

    @Override
    protected int getLayoutRes() {
        // The drag layout is used only when the argument set forDrag; otherwise the base class
        // layout applies.
        return forDrag ? R.layout.fragment_refresh_list_view_drag : super.getLayoutRes();
    }

    @Override
    protected com.midatia.common.base.BaseListAdapter generateAdapter() {
        return new GoodsDetailCommentAdapter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values default to 0 and false when the key is absent, which leaves refreshIfNeed
        // able to supply the id later.
        mGoodsId = getArguments().getLong(KEY_PID, 0L);
        forDrag = getArguments().getBoolean(KEY_DRAG, false);
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);
    }

    @Override
    protected void onBeforeSetHeaders(ListView listView) {
        super.onBeforeSetHeaders(listView);
        // Inflated without a parent because the ListView attaches it as a header below.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.list_header_goods_comment, null);
        mTvPositive = (TextView) headView.findViewById(R.id.tv_positive);
        mPbPositive = (ProgressBar) headView.findViewById(R.id.pb_positive);
        mTvNeutral = (TextView) headView.findViewById(R.id.tv_neutral);
        mPbNeutral = (ProgressBar) headView.findViewById(R.id.pb_neutral);
        mTvPassive = (TextView) headView.findViewById(R.id.tv_passive);
        mPbPassive = (ProgressBar) headView.findViewById(R.id.pb_passive);
        mTvCommentValue = (TextView) headView.findViewById(R.id.tv_comment_value);
        // Covers setData having run before the views existed, when it could only store the Goods.
        if (mGoods != null) {
            fillHeader(mGoods);
        }
        listView.addHeaderView(headView);
    }

    @Override
    public void onLikeClick(Comment comment) {
        // A user without an access token is sent to sign-in; with a token, nothing happens here.
        if (!Application.hasAccessToken()) {
            AppNavigator.goSignIn(getActivity(), 0);
        }
    }

    @Override
    public void onReplyClick(Comment comment) {
        if (!Application.hasAccessToken()) {
            AppNavigator.goSignIn(getActivity(), 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, and unknown request codes, leave the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_REPLY:
                    refresh(false);
                    break;
            }
        }
    }

    /**
     * Fills in the id for a fragment created with id 0, e.g. newInstance(0, false) then
     * refreshIfNeed(42) sets 42 and refreshes; later calls do nothing because the id is no longer
     * 0.
     */
    public void refreshIfNeed(long goodsId) {
        if (mGoodsId == 0L) {
            mGoodsId = goodsId;
            refresh(true);
        }
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Comment>>> getRequestObservable(ApiService apiService, int page, int limit) {
		// The apiService argument is not used; a client is created here and passed the stored
		// goods id, page, limit, token and user id.
		return createApiService(ApiServiceClient.class).getGoodsComments(mGoodsId, 0, false, page, limit, Application.getAccessToken(), Application.getUID());
    }

    @Override
    public String getListEmpty() {
        return "暂时还没有人评论哦~";
    }

    /**
     * The Goods is always stored first; the header is filled only when the fragment is attached
     * and has a view, otherwise onBeforeSetHeaders fills it later.
     */
    public void setData(Goods goods) {
        mGoods = goods;
        if (!isAdded()) {
            return;
        }

        if (getView() == null) {
            return;
        }

        fillHeader(goods);
    }

    private void fillHeader(Goods goods) {
        // Returns while the header views are still unbound, which happens when setData runs before
        // onBeforeSetHeaders.
        if (mTvPassive == null || mTvNeutral == null || mTvPassive == null) {
            return;
        }

        mTvPositive.setText(getResources().getString(R.string.positive_value_format,
                StringHelper.formatPercent(goods.getPositiveCommentCount(),
                        goods.getCommentCount())));
        // Each bar's max is the total comment count and its progress the count for that kind, so 8
        // positive of 10 fills the bar to 80%.
        mPbPositive.setMax(goods.getCommentCount());
        mPbPositive.setProgress(goods.getPositiveCommentCount());
        mTvNeutral.setText(getResources().getString(R.string.neutral_value_format,

                StringHelper.formatPercent(goods.getNeutralCommentCount(),
                        goods.getCommentCount())));
        mPbNeutral.setMax(goods.getCommentCount());
        mPbNeutral.setProgress(goods.getNeutralCommentCount());
        mTvPassive.setText(getResources().getString(R.string.passive_value_format,
                StringHelper.formatPercent(goods.getPassiveCommentCount(),
                        goods.getCommentCount())));
        mPbPassive.setMax(goods.getCommentCount());
        mPbPassive.setProgress(goods.getPassiveCommentCount());

        // Here the divisor is the sum of the three counts, not getCommentCount; e.g. 8 positive, 1
        // neutral, 1 negative gives 8 of 10.
        mTvCommentValue.setText(StringHelper.formatPercent(
                goods.getPositiveCommentCount(),
                goods.getPositiveCommentCount() + goods.getNeutralCommentCount() +
                        goods.getPassiveCommentCount())
        );
    }
}
