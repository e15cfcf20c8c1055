/*
 * Shows a three-column grid of goods that the user can reorder by dragging, then saves the order
 * with the toolbar's right button. Pages of goods come from the presenter through
 * getRequestObservable. One GoodsSortListAdapter serves as both the grid's adapter and the target
 * of the ItemTouchHelper callback. Save passes the adapter's current data to the presenter. The
 * adapter reports the start of each drag through SortListener, which triggers a short vibration.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.GoodsSortListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.BaseRecyclerClientActivity;
import com.m1248.android.vendor.goods.PagedListView;
import com.m1248.android.vendor.goods.SortableGoodsListPresenter;
import com.m1248.android.vendor.goods.SortableGoodsListPresenterImpl;
import com.m1248.android.vendor.model.Goods;
import com.m1248.android.vendor.widget.SpaceItemDecoration;
import com.midatia.common.base.RecyclerBaseAdapter;
import com.midatia.common.recycler.dragdropswipe.ItemTouchHelperAdapter;
import com.midatia.common.recycler.dragdropswipe.SimpleItemTouchHelperCallback;

import rx.Observable;

public class GoodsSortActivity extends BaseRecyclerClientActivity<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>,PagedListView<GetBaseListPageResultV2<Goods>,GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>>,SortableGoodsListPresenter<GetBaseListPageResultV2<Goods>,GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>,PagedListView<GetBaseListPageResultV2<Goods>,GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>>>> implements GoodsSortListAdapter.SortListener, PagedListView<GetBaseListPageResultV2<Goods>,GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> {

	private ItemTouchHelper mItemTouchHelper;
	/**
	 * Created lazily by getDragAdapter and shared by the list and the drag helper, so moves made
	 * by dragging are what get saved.
	 */
	private GoodsSortListAdapter mDragAdapter;

	@Override
	protected RecyclerBaseAdapter generateAdapter() {
		// Returns the shared drag adapter, so the base list and the touch helper operate on the
		// same data.
		return (RecyclerBaseAdapter) getDragAdapter();
	}

	@NonNull
	@Override
	public SortableGoodsListPresenter<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>, PagedListView<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>>> createPresenter() {
		return new SortableGoodsListPresenterImpl();
	}

	@Override
	public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> getRequestObservable(ApiService service, int page, int pageSize) {
		// Paging requests are delegated to the presenter with the page number and size supplied by
		// the base class.
		return presenter.loadGoodsPage(service,page,pageSize);
	}

	@Override
	public String getListEmpty() {
		return "没有可用的商品信息！";
	}

	@Override
	protected boolean hasBackButton() {
		return true;
	}

	@Override
	protected int getActionBarCustomView() {
		return R.layout.toolbar_simple_back_with_right_text;
	}


	@Override
	protected int getLayoutRes() {
		return R.layout.activity_goods_sort;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		setActionBarTitle("商品排序");
		setActionBarRight("保存");
	}

	@Override
	protected void onActionRightClick(View v) {
		// The adapter's list reflects every drag made so far, so its order at this moment is the
		// order submitted.
		presenter.sortGoods(mDragAdapter.getData());
	}

	@Override
	protected int getSpanCount() {
		// This value of 3 sets the grid's column count, and the adapter and spacing decoration
		// also receive it so that all three agree.
		return 3;
	}

	@Override
	protected void onInitAfter() {
		// Spacing of 4 is applied per column, using the same adapter that getAdapter returns.
		getRecyclerView().addItemDecoration(new SpaceItemDecoration(4,getSpanCount(),getAdapter()));
		// The callback gets the same adapter instance, so drag gestures move items in the
		// displayed list.
		SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(getDragAdapter());
		mItemTouchHelper = new ItemTouchHelper(callback);
		mItemTouchHelper.attachToRecyclerView(getRecyclerView());
	}

	private ItemTouchHelperAdapter getDragAdapter() {
		// Creating the adapter lazily makes generateAdapter and onInitAfter share one instance,
		// whichever of them runs first.
		if(mDragAdapter == null) {
			mDragAdapter = new GoodsSortListAdapter(getSpanCount(),this);
		}
		return mDragAdapter;
	}

	@Override
	public void onSortChanged() {

	}

	@Override
	public void onDragStarted() {
		// Gives a 100 ms vibration as feedback when an item is picked up for dragging.
		Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
		vibrator.vibrate(100);
	}
}
