/*
 * Shows the signed-in user's consignee addresses as a single, unpaged list and lets them add,
 * edit, delete or mark one as default. When started with a consignee extra, it acts as a picker
 * that returns the chosen address instead. generateAdapter reads the intent and sets mFromSelect,
 * which later decides whether a row tap returns a result or opens the editor. Delete and
 * set-default first ask for confirmation and then go through the presenter. The ConsigneeListView
 * callbacks patch the adapter in place, while add and edit results trigger a full refresh in
 * onActivityResult.
 */
package com.m1248.android.vendor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;

import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.AddressListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetConsigneeListResult;
import com.m1248.android.vendor.base.BaseListClientActivity;
import com.m1248.android.vendor.model.address.Consignee;
import com.m1248.android.vendor.presenter.address.ConsigneeListPresenter;
import com.m1248.android.vendor.presenter.address.ConsigneeListPresenterImpl;
import com.m1248.android.vendor.presenter.address.ConsigneeListView;
import com.m1248.android.vendor.widget.CustomDialog;
import com.m1248.android.vendor.widget.LCEView;
import com.midatia.common.base.BaseListAdapter;

import java.util.List;

import rx.Observable;

public class AddressListActivity extends BaseListClientActivity<GetConsigneeListResult, GetBaseListResultClientResponse<GetConsigneeListResult>, ConsigneeListView, ConsigneeListPresenter>
	implements AdapterView.OnItemClickListener, AddressListAdapter.AddressActionListener, ConsigneeListView
{

	/**
	 * Consignee passed in by the caller, non-null only in picker mode; onActivityResult uses it to
	 * decide whether a newly added address is returned at once.
	 */
	private Consignee mConsignee;
	private boolean mFromSelect;
	private static final int REQUEST_CODE_ADD = 1;
	private static final int REQUEST_CODE_EDIT = 2;
	/**
	 * Extra key for the incoming preselected consignee, for the consignee in this screen's result
	 * intent, and for the one read back from the add screen's result.
	 */
	public static final String INTENT_KEY_CONSIGNEE = "key_consignee";


	@Override
	protected int getActionBarCustomView() {
		return R.layout.toolbar_simple_back;
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_address_list;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		setActionBarTitle("地址管理");
	}

	@Override
	protected boolean hasBackButton() {
		return true;
	}

	/**
	 * mConsignee and mFromSelect are set only here, so they stay null and false until this has
	 * run.
	 */
	@Override
	protected BaseListAdapter generateAdapter() {
		AddressListAdapter addressListAdapter = new AddressListAdapter(this);
		Intent intent = getIntent();
		if (intent != null) {
			mConsignee = intent.getParcelableExtra(INTENT_KEY_CONSIGNEE);
			if (mConsignee != null) {
				mFromSelect = true;
				addressListAdapter.setSelectedAddress(mConsignee);
			}
		}
		return addressListAdapter;
	}

	@Override
	protected boolean needLoadMore() {
		// The whole list comes from one request, so getRequestObservable ignores direction and
		// nextPage.
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled; a cancelled add or edit leaves the list unchanged.
		if (RESULT_OK == resultCode) {
			if (requestCode == REQUEST_CODE_ADD) {
				// In picker mode a newly added address goes straight back to the caller instead of
				// into the list; if the result carries no consignee, nothing happens.
				if (mConsignee != null) {
					//直接回显
					Consignee consignee = data.getParcelableExtra(INTENT_KEY_CONSIGNEE);
					if (consignee != null) {
						Intent intent = new Intent();
						intent.putExtra(INTENT_KEY_CONSIGNEE, consignee);
						setResult(RESULT_OK, intent);
						finish();
					}
				} else {
					refresh(false);
				}
			} else if (requestCode == REQUEST_CODE_EDIT) {
				refresh(false);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@OnClick(R.id.ly_add)
	void clickAdd(View v) {
		// True only when the list is empty, e.g. 0 rows gives true and 3 rows gives false; the
		// flag is passed on to the edit screen.
		boolean isFirstConsignee = getAdapter().getDataCount() > 0 ? false : true;
		AppNavigator.goAddressEditDefault(this, isFirstConsignee, REQUEST_CODE_ADD);
	}

	@Override
	protected boolean needDivider() {
		return false;
	}

	@Override
	public void onEditAddressClick(Consignee consignee) {
		AppNavigator.goAddressEditWithConsignee(this, consignee, REQUEST_CODE_EDIT);

	}

	@Override
	public void onDeleteAddressClick(final Consignee consignee) {
		new CustomDialog.Builder(this).setMessage("确定删除该地址吗？")
				.setNegativeButton("取消", null)
				.setPositiveButton("删除", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// The adapter changes only later, in executeOnDeleteSuccess.
						presenter.deleteConsignee3(consignee);
					}
				}).show();
	}

	@Override
	public void onDefaultAddressClick(final Consignee consignee) {
		new CustomDialog.Builder(this).setMessage("确定要将该地址设为默认地址吗？")
				.setNegativeButton("取消", null)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						presenter.setDefaultConsignee(consignee);
					}
				}).show();
	}

	@Override
	public boolean isNeedSignIn() {
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// In picker mode the tapped row becomes the result; otherwise a tap opens the editor, the
		// same as the edit action.
		if (mFromSelect) {
			//返回选中的收货人地址
			Consignee consignee = (Consignee) getAdapter().getItem(position);
			Intent intent = new Intent();
			intent.putExtra(INTENT_KEY_CONSIGNEE, consignee);
			setResult(RESULT_OK, intent);
			finish();
		} else {
			AppNavigator.goAddressEditWithConsignee(this, (Consignee) getAdapter().getItem(position), REQUEST_CODE_EDIT);
		}
	}

	@Override
	public Observable<GetBaseListResultClientResponse<GetConsigneeListResult>> getRequestObservable(ApiService apiService, int direction, int nextPage) {

		// Ignores the given apiService and builds its own client, sending the current access token
		// and UID.
		return createApiService(ApiServiceClient.class).getConsigneeList(Application.getAccessToken(), Application.getUID());
	}

	@Override
	public void showEmpty(String message) {
		((LCEView) mLceView).setEmptyIcon(R.mipmap.ic_empty_address);
		super.showEmpty(message);
	}

	@Override
	public String getListEmpty() {
		return "您还未添加收货地址哦~";
	}

	@NonNull
	@Override
	public ConsigneeListPresenter createPresenter() {
		return new ConsigneeListPresenterImpl();
	}

	@Override
	public void executeOnDeleteSuccess(Consignee consignee) {
		// Removes the row locally instead of reloading; when the last row goes, the list switches
		// to the empty state with the usual message.
		getAdapter().remove(consignee);
		if (getAdapter().getDataCount() <= 0) {
			showEmpty(getListEmpty());
		}
	}

	@Override
	public void executeOnDefaultSuccess(Consignee consignee) {
		// Clears the default flag on every other row by id, e.g. with ids 5 and 7 and 7 chosen,
		// row 5 loses its flag; the chosen row's own flag is not touched here.
		List<Consignee> consignees = (List<Consignee>) getAdapter().getItems();
		for (Consignee consignee1 : consignees) {
			if (consignee1.getId() != consignee.getId()) {
				consignee1.setDefaulted(false);
			}
		}
		getAdapter().notifyDataSetChanged();
	}
}
