/*
 * Shows a bottom-anchored dialog with three linked wheels for picking a province, a city and a
 * district, each level filled from the server. Construction inflates the layout, binds the wheels
 * and calls loadProvinces. Each load's response installs a fresh adapter and moves its wheel to
 * the preselected id if it finds one. It then requests the next level for the chosen entry, so
 * provinces lead to cities and cities lead to districts. Turning the province or city wheel reruns
 * that chain from the level below it. The provinces, cities and districts lists hold what each
 * wheel shows, and clickDone reads them by wheel position to report the choice.
 */
package com.m1248.android.vendor.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.AddressWheelAdapter;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.HttpUtils;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.GetAreaListResultResponse;
import com.m1248.android.vendor.model.address.Address;
import com.m1248.android.vendor.widget.wheel.OnWheelChangedListener;
import com.m1248.android.vendor.widget.wheel.OnWheelScrollListener;
import com.m1248.android.vendor.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class SelectLocationDialog extends Dialog implements DialogInterface.OnShowListener {

    @BindView(R.id.wv_province)
    WheelView mWheelProvince;
    @BindView(R.id.wv_city)
    WheelView mWheelCity;
    @BindView(R.id.wv_district)
    WheelView mWheelDistrict;
    @BindView(R.id.container)
    LinearLayout mContainer;
    /**
     * Each adapter is replaced whenever its level is reloaded, so a reference kept from an earlier
     * load no longer matches the wheel.
     */
    private AddressWheelAdapter provinceAdapter;
    private AddressWheelAdapter cityAdapter;
    private AddressWheelAdapter districtAdapter;

    /**
     * Each list is replaced wholesale by its load and indexed by wheel position. The change
     * listeners and clickDone depend on a list and its wheel staying in step.
     */
    private List<Address> provinces = new ArrayList<>();
    private List<Address> cities = new ArrayList<>();
    private List<Address> districts = new ArrayList<>();
    /**
     * These ids are set only by the four-argument constructor, and 0 means no preselection because
     * the loads search only when an id is above 0. They are never cleared, so a reload caused by
     * turning a wheel also looks for them and falls back to index 0 when none matches.
     */
    private int selectedProvinceId;
    private int selectedCityId;
    private int selectedDistrictId;
    /**
     * May stay null. clickDone then just dismisses the dialog.
     */
    private OnLocationSelectedListener listener;

    @Override
    public void onShow(DialogInterface dialog) {
    }

    public void setListener(OnLocationSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the province, city and district picked in the dialog.
     */
    public interface OnLocationSelectedListener {

        public void onLocationSelected(Address province, Address city, Address district);
    }

    public SelectLocationDialog(Context context) {
        this(context, 0);
    }

    /**
     * The dialog style is always Widget_Dialog_Bottom, whatever themeResId holds.
     */
    public SelectLocationDialog(Context context, int themeResId) {
        super(context, R.style.Widget_Dialog_Bottom);
        setupViews(context);
    }

    /**
     * The ids are stored after setupViews has already issued the province request. They take
     * effect because handleResponse reads these fields when the response is handled.
     */
    public SelectLocationDialog(Context context, int provinceId, int cityId, int districtId) {
        this(context, 0);
        this.selectedProvinceId = provinceId;
        this.selectedCityId = cityId;
        this.selectedDistrictId = districtId;
    }

    private void setupViews(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_select_location, null);
        // Binding must come before the listener setup below, since the wheel fields are only
        // filled in by this call.
        ButterKnife.bind(this, rootView);
        mWheelProvince.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                // A new province reloads the city wheel for that province's id, and the city
                // handler in turn reloads districts. newValue indexes provinces, which matches the
                // adapter built from the same list.
                highlightSelected((String) provinceAdapter.getItemText(newValue), provinceAdapter);
                loadCities(provinces.get(newValue).getId());
                provinceAdapter.highlightItem(mWheelProvince.getCurrentItem());
            }

        });
        mWheelProvince.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

                // When a fling settles, the item now under the centre gets the large dark style.
                highlightSelected((String) provinceAdapter.getItemText(mWheelProvince.getCurrentItem()),
                        provinceAdapter);
            }
        });
        // Five rows show at once, with the foreground image marking the centre row. The city and
        // district wheels get the same setup.
        mWheelProvince.setVisibleItems(5);
        mWheelProvince.setWheelForeground(R.mipmap.wheel_val_2);

        mWheelCity.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                highlightSelected((String) cityAdapter.getItemText(newValue), cityAdapter);
                // A city change reloads only the district wheel. The province wheel is left as it
                // is.
                loadDistricts(cities.get(newValue).getId());
                cityAdapter.highlightItem(mWheelCity.getCurrentItem());
            }

        });
        mWheelCity.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

                highlightSelected((String) cityAdapter.getItemText(mWheelCity.getCurrentItem()),
                        cityAdapter);
            }
        });
        mWheelCity.setVisibleItems(5);
        mWheelCity.setWheelForeground(R.mipmap.wheel_val_2);


        mWheelDistrict.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                // Districts are the last level, so a change here only restyles the wheel and
                // requests nothing.
                highlightSelected((String) districtAdapter.getItemText(newValue), districtAdapter);
                districtAdapter.highlightItem(mWheelDistrict.getCurrentItem());
            }

        });
        mWheelDistrict.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

                highlightSelected((String) districtAdapter.getItemText(mWheelDistrict.getCurrentItem()),
                        districtAdapter);
            }
        });
        // Only the district wheel is set non-cyclic here. The other two keep whatever default the
        // wheel has.
        mWheelDistrict.setCyclic(false);
        mWheelDistrict.setVisibleItems(5);
        mWheelDistrict.setWheelForeground(R.mipmap.wheel_val_2);
        // The content view is set after all wheels are configured and before the first request, so
        // the handlers always find the views in place.
        setContentView(rootView);
        // provinces starts as an empty list, so this branch runs and the province request is sent
        // on every construction.
        if (provinces==null || provinces.size()==0) {
            loadProvinces();
        }
        setOnShowListener(this);
    }

    private void loadProvinces(){
        ApiServiceClient apiService = HttpUtils.createApi("https://api.vendor.example/", ApiServiceClient.class);
        apiService.getProvinces(Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient client) {
                handleResponse((GetAreaListResultResponse) client);
            }

            // If selectedProvinceId matches no entry, index stays at 0, the first province.
            public void handleResponse(GetAreaListResultResponse response) {
                // The province list is taken straight from the response's data block.
                provinces = response.getData().getProvinceList();
                int index = 0;

                // Items use the list_cell_location layout at 14sp. highlightSelected later raises
                // the centred item to 17sp.
                provinceAdapter = new AddressWheelAdapter(getContext(), provinces, 0, R.layout.list_cell_location, R.id.tv_value);
                provinceAdapter.setTextSize(14);
                mWheelProvince.setViewAdapter(provinceAdapter);
                // Example: with selectedProvinceId 5 and province ids [3, 5, 9], the loop stops at
                // i = 1. The wheel then moves to item 1 and cities are requested for id 5.
                if (selectedProvinceId>0){
                    for (int i=0;i<provinces.size();i++) {
                        if (provinces.get(i).getId() == selectedProvinceId) {
                            index = i;
                            break;
                        }
                    }

                }
                mWheelProvince.setCurrentItem(index);
                // The guard skips the city request when the server returns no provinces, because
                // get(index) would fail on an empty list.
                if (provinces.size()>0) {
                    loadCities(provinces.get(index).getId());
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    /**
     * Requests the cities of one province and refills the city wheel. The response handler chains
     * into loadDistricts for the chosen city.
     */
    private void loadCities(int provinceId){
        ApiServiceClient apiService = HttpUtils.createApi("https://api.vendor.example/", ApiServiceClient.class);
        apiService.getCities(provinceId,Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient client) {
                handleResponse((GetAreaListResultResponse) client);
            }

            public void handleResponse(GetAreaListResultResponse response) {
                // A null data block becomes an empty list. get(index) below is skipped when there
                // is no city.
                if (response.getData()!=null) {
                    cities = response.getData().getCityList();
                }else{
                    cities = new ArrayList<>();
                }
				int index = 0;
                cityAdapter = new AddressWheelAdapter(getContext(), cities, 0, R.layout.list_cell_location, R.id.tv_value);
                cityAdapter.setTextSize(14);
                mWheelCity.setViewAdapter(cityAdapter);
                if (selectedCityId>0) {
                    for (int i=0;i<cities.size();i++) {
                        if (cities.get(i).getId() == selectedCityId){
                            index = i;
                            break;
                        }
                    }
                }
				// At this point the wheel still holds its position from before the new adapter.
				// The highlight applies to that position, and the name-based highlight below
				// restyles the item chosen by index.
				cityAdapter.highlightItem(mWheelCity.getCurrentItem());
                if (cities.size()>0) {
                    // highlightSelected matches by name, so every city sharing that name gets the
                    // dark 17sp style.
                    highlightSelected(cities.get(index).getName(),cityAdapter);
                    mWheelCity.setCurrentItem(index);
                    // This continues the chain. Each new city list triggers a district request for
                    // the selected city.
                    loadDistricts(cities.get(index).getId());
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    /**
     * Requests the districts of one city and refills the district wheel. This is the last level
     * and starts no further request.
     */
    private void loadDistricts(int cityId){
        ApiServiceClient apiService = HttpUtils.createApi("https://api.vendor.example/", ApiServiceClient.class);
        apiService.getDistricts(cityId,Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient client) {
                handleResponse((GetAreaListResultResponse) client);
            }

            public void handleResponse(GetAreaListResultResponse response) {
                if (response.getData()!=null) {
                    districts = response.getData().getDistrictList();
                }else{
                    districts = new ArrayList<>();
                }
                int index = 0;
                districtAdapter = new AddressWheelAdapter(getContext(), districts, 0, R.layout.list_cell_location, R.id.tv_value);
                districtAdapter.setTextSize(14);
                mWheelDistrict.setViewAdapter(districtAdapter);
                // The search works like the one for cities. Example: with selectedDistrictId 12
                // and district ids [10, 12], index becomes 1.
                if (selectedDistrictId>0) {
                    for (int i=0;i<districts.size();i++) {
                        if (districts.get(i).getId() == selectedDistrictId){
                            index = i;
                            break;
                        }
                    }
                }
                districtAdapter.highlightItem(mWheelDistrict.getCurrentItem());
                // With no districts the wheel stays empty, and clickDone then reports a blank
                // Address for the district.
                if (districts.size()>0) {
                    highlightSelected(districts.get(index).getName(),districtAdapter);
                    mWheelDistrict.setCurrentItem(index);
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Anchors the window to the bottom of the screen and widens it to the full display width,
        // so the dialog spans the screen like a bottom sheet.
        getWindow().setGravity(Gravity.BOTTOM);

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = display.getWidth();
        getWindow().setAttributes(attributes);
    }

    @OnClick(R.id.tv_cancel)
    void clickCancel() {
        dismiss();
    }

    @OnClick(R.id.tv_done)
    void clickDone() {
        // Without a listener, Done only closes the dialog.
        if (listener != null) {
            // This check returns before dismiss, so the dialog stays open until provinces have
            // loaded.
            if (provinces == null || provinces.isEmpty() || cities == null || districts == null) {
                return;
            }
            // Each entry is read at its wheel's current position. An empty city or district list
            // yields a new, blank Address, so the listener always receives three objects.
            listener.onLocationSelected(provinces.get(mWheelProvince.getCurrentItem()),
            cities.size()>0?cities.get(mWheelCity.getCurrentItem()):new Address(),
                    districts.size()>0?districts.get(mWheelDistrict.getCurrentItem()):new Address());
        }
        dismiss();
    }

    /**
     * Highlights the item whose text equals the given value and dims the others
     *
     * @param adapter adapter to highlight the current item
     */
    public void highlightSelected(String value, AddressWheelAdapter adapter) {
        // Only the views in adapter.getTextViews are restyled. Matching is by displayed text, so
        // equal names are styled alike.
        ArrayList<View> itemsViews = adapter.getTextViews();
        int n = itemsViews.size();
        for (int i = 0; i < n; ++i) {
            TextView view = (TextView) itemsViews.get(i);
            if (value.equals(view.getText().toString())) {
                view.setTextSize(17);
                view.setTextColor(getContext().getResources().getColor(R.color.text_dark));
            }else{
                view.setTextSize(14);
                view.setTextColor(getContext().getResources().getColor(R.color.text_lightest));
            }
        }

    }

}
