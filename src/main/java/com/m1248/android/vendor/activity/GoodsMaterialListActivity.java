/*
 * Supplies a list screen whose rows are generated locally rather than fetched: the inherited list
 * machinery calls getRequestObservable for each page, and this class answers with a successful
 * response built on a background thread. The adapter, toolbar layout, back button and the text
 * shown for an empty list are supplied through the base class's hook methods.
 */
package com.m1248.android.vendor.activity;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.MaterialListAdapter2;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.response.GetBaseListResultResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResult;
import com.m1248.android.vendor.api.result.GetBaseListResult;
import com.m1248.android.vendor.base.SimpleBaseListActivity;
import com.m1248.android.vendor.model.material.Material;
import com.midatia.common.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@Deprecated
public class GoodsMaterialListActivity extends SimpleBaseListActivity<GetBaseListPageResult<Material>,GetBaseListResultResponse<GetBaseListPageResult<Material>>> {
	@Override
	protected boolean hasBackButton() {
		return true;
	}

	@Override
	protected boolean needDivider() {
		return false;
	}

	@Override
	protected int getActionBarCustomView() {
		return R.layout.toolbar_client_list;
	}

	@Override
	protected BaseListAdapter generateAdapter() {
		return new MaterialListAdapter2();
	}

	@Override
	public Observable<GetBaseListResultResponse<GetBaseListPageResult<Material>>> getRequestObservable(ApiService service, int page, int pageSize) {
		// The single emitted value is ignored; it only triggers the map, which observeOn moves to
		// the computation scheduler so the response is built off the caller's thread. The page and
		// pageSize arguments are not used, so every page request yields the same content.
		return Observable.just("").observeOn(Schedulers.computation()).map(new Func1<String, GetBaseListResultResponse<GetBaseListPageResult<Material>>>() {
			@Override
			public GetBaseListResultResponse<GetBaseListPageResult<Material>> call(String s) {
				GetBaseListResultResponse<GetBaseListPageResult<Material>> response = new GetBaseListResultResponse<>();
				// The ok flag is set so the base class treats the result as a successful load
				// rather than an error.
				response.setIs_ok(true);
				GetBaseListPageResult<Material> result = new GetBaseListPageResult<>();
				GetBaseListResult<Material> listResult = new GetBaseListResult<>();
				// Placeholder page of 30 empty materials
				List<Material> list = new ArrayList<>();
				// A fixed count of 30 rows is added regardless of the requested pageSize.
				for(int i=0;i<30;i++) {
					list.add(new Material());
				}
				// The rows are nested as response, then page result, then list result, the shape
				// the base class unwraps to reach the list.
				listResult.setRows(list);
				result.setPage(listResult);
				response.setData(result);
				return response;
			}
		});
	}

	@Override
	public String getListEmpty() {
		return "暂无相关数据！";
	}
}
