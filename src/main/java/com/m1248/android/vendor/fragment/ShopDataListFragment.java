/*
 * Shows shop statistics over a chosen number of days for one of three kinds: visitors, orders or
 * income. newInstance puts the type and day count into the arguments, and onCreate reads them
 * before onBeforeSetHeaders builds a header with summary counts, a line chart and the rank-list
 * title. A first-page request also asks the presenter for the day statistics. These arrive in
 * executeOnLoadVisitDaysData, which fills the counts and plots one point per day after padding
 * missing days with zeros. Visit and order load a rank list through the presenter. Income instead
 * returns an empty successful response and asks for a withdraw check, whose answer shows or hides
 * the withdraw link in executeOnCheckWithdraw. Empty and error messages for visit and order appear
 * as a tip inside the header instead of replacing the list.
 */
package com.m1248.android.vendor.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.activity.view.MyMarkerView;
import com.m1248.android.vendor.adapter.ShopDataRankAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.api.result.GetShopDaysDataResult;
import com.m1248.android.vendor.base.BaseListClientFragment;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.shop.ShopDataInfo;
import com.m1248.android.vendor.shop2.ShopPresenter;
import com.m1248.android.vendor.shop2.ShopPresenterImpl;
import com.m1248.android.vendor.shop2.ShopView;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.AppLogger;
import com.midatia.common.kit.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 商户数据统计:列表fragment
 * 访客数据统计:列表fragment
 */

public class ShopDataListFragment extends BaseListClientFragment<GetBaseListPageResultV2<ShopDataInfo>, GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopDataInfo>>, ShopView<GetBaseListPageResultV2<ShopDataInfo>, GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopDataInfo>>>, ShopPresenter<GetBaseListPageResultV2<ShopDataInfo>, GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopDataInfo>>, ShopView<GetBaseListPageResultV2<ShopDataInfo>, GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopDataInfo>>>>> implements ShopView<GetBaseListPageResultV2<ShopDataInfo>, GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopDataInfo>>> {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_DAYS = "key_days";

    /**
     * onBeforeSetHeaders treats any value other than 1 or 2 like income.
     * executeOnLoadVisitDaysData, however, fills the summary and chart only for these three
     * values.
     */
    public static final int TYPE_VISIT = 1;//访客
    public static final int TYPE_ORDER = 2;//订单
    public static final int TYPE_INCOME = 3;//收入

    /**
     * Both are set in onCreate and then read by the header setup, the adapter, every request and
     * the chart code. They therefore have to be set before any of those run.
     */
    private int mType;
    private int mDays;

    /**
     * The header views stay null until onBeforeSetHeaders inflates the header. That is why the tip
     * handling checks mTvDataTip for null.
     */
    private LineChart mChart;
    private TextView mTvLastCount;
    private TextView mTvLastLabel;
    private TextView mTvRightLabel;
    private TextView mTvRightCount;
    private TextView mTvLeftLabel;
    private TextView mTvLeftCount;
    private TextView mTvListLabel;
    private TextView mTvWithDraw;
    private View mSplitWithdraw;
    private View mSplitBigIncomeDetail;
    private View mSplitIncomeDetail;
    private TextView mTvDataTip;

    @Override
    protected void initViews(View parentView) {
        super.initViews(parentView);
    }

    /**
     * Inflates one header holding the summary, the chart, the rank title and the income block. It
     * relies on mType and mDays already having been read in onCreate.
     */
    @Override
    protected void onBeforeSetHeaders(ListView listView) {
        super.onBeforeSetHeaders(listView);
        // 创建head对象
        View header;
        header = LayoutInflater.from(getActivity()).inflate(R.layout.list_header_shop_data_visitor, null);
        mTvListLabel = (TextView) header.findViewById(R.id.tv_list_label);
        mTvLeftCount = (TextView) header.findViewById(R.id.tv_left_count);
        mTvLeftLabel = (TextView) header.findViewById(R.id.tv_left_label);
        mTvRightCount = (TextView) header.findViewById(R.id.tv_right_count);
        mTvRightLabel = (TextView) header.findViewById(R.id.tv_right_label);
        View splitLast = header.findViewById(R.id.last_split);
        View lineLast = header.findViewById(R.id.ly_last);
        mTvLastCount = (TextView) header.findViewById(R.id.tv_last_count);
        mTvLastLabel = (TextView) header.findViewById(R.id.tv_last_label);
        mChart = (LineChart) header.findViewById(R.id.line_chart);
        MyMarkerView mv = new MyMarkerView(mType, getActivity(), R.layout.view_marker_view);
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart
        //隐藏描述
        Description description = mChart.getDescription();
        description.setEnabled(false);
        mChart.setDrawGridBackground(false);
        // An empty no-data text keeps the chart area blank until executeOnLoadVisitDaysData gives
        // it data.
        mChart.setNoDataText("");
        // 把header添加到listview上
        getListView().addHeaderView(header);
        View lyRankTitle = header.findViewById(R.id.ly_rank_title);
        View lyIncome = header.findViewById(R.id.ly_income);
        // Visit and order show the rank title with the day count; for example, mDays = 7 gives
        // "7天访问排行榜". Every other type hides the rank title and shows the income block plus the
        // third ("last") summary column.
        switch (mType) {
            case TYPE_VISIT:
                lyRankTitle.setVisibility(View.VISIBLE);
                lyIncome.setVisibility(View.GONE);
                mTvListLabel.setText(String.format("%d天访问排行榜", mDays));
                break;
            case TYPE_ORDER:
                lyRankTitle.setVisibility(View.VISIBLE);
                lyIncome.setVisibility(View.GONE);
                mTvListLabel.setText(String.format("%d天销量排行榜", mDays));
                break;
            default:
                lyRankTitle.setVisibility(View.GONE);
                lyIncome.setVisibility(View.VISIBLE);
                splitLast.setVisibility(View.VISIBLE);
                lineLast.setVisibility(View.VISIBLE);
                break;
        }
        mSplitIncomeDetail = header.findViewById(R.id.split_income_detail);
        mSplitBigIncomeDetail = header.findViewById(R.id.split_big_income_detail);
        mSplitWithdraw = header.findViewById(R.id.split_withdraw);
        mTvWithDraw = (TextView) header.findViewById(R.id.tv_withdraw);
        // The withdraw link starts out in whatever state the layout gives it.
        // executeOnCheckWithdraw later shows or hides it along with its separators.
        mTvWithDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.goTixianWallet(getActivity(),-1);
            }
        });
        View tvIncomeDetail = header.findViewById(R.id.tv_income_detail);
        tvIncomeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.goAccountBalance(getActivity());
            }
        });

        mTvDataTip = (TextView) header.findViewById(R.id.tv_data_tip);
        // The tip starts hidden. Only showEmpty and showError reveal it, and only for visit and
        // order.
        mTvDataTip.setVisibility(View.GONE);
    }

    /**
     * The superclass handles the list request. On the first page (pageIndex 0 or 1) this method
     * also reloads the chart statistics. For income only, it asks the presenter whether a
     * withdrawal is available.
     */
    @Override
    protected void requestData(int pageIndex, boolean isLoadMore, boolean needShowLoading) {
        super.requestData(pageIndex, isLoadMore, needShowLoading);
        if (pageIndex <= 1) {
            presenter.loadVisitDaysData(mType, mDays);
            if (mType == TYPE_INCOME) {
                presenter.checkWithdraw3();
            }
        }

    }

    /**
     * Turns off load-more, so the rank list is never extended page by page.
     */
    @Override
    protected boolean needLoadMore() {
        return false;
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        // The adapter takes the type and day count, so it must be created after onCreate has set
        // them.
        return new ShopDataRankAdapter(mType, mDays);
    }

    /**
     * Visit and order delegate the rank request to the presenter through a raw cast. Every other
     * type gets an Observable that emits one response marked successful with no page result
     * attached. This way the list request finishes without a network call.
     */
    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopDataInfo>>> getRequestObservable(ApiService apiService, int pageIndex, int pageSize) {
        if (mType == TYPE_VISIT || mType == TYPE_ORDER) {
            return ((ShopPresenter) presenter).loadGoodsRank(mType, mDays, apiService, pageIndex, pageSize);
        } else {
            // 收入类型没有排行列表，返回一个空的成功结果
            return Observable.just("").observeOn(Schedulers.computation()).map(new Func1<String, GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopDataInfo>>>() {
                @Override
                public GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopDataInfo>> call(String s) {
                    return buildSuccessResponse(s);
                }

                // Only sets the success flag; no list data is put on the response.
                public GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopDataInfo>> buildSuccessResponse(String data) {
                    GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopDataInfo>> response = new GetBaseListResultClientResponse<>();
                    response.setSuccess(true);
                    return response;
                }
            });
        }
    }

    @Override
    public String getListEmpty() {
        return "暂无数据！";
    }

    /**
     * getArguments() must be non-null, which requires newInstance. A missing key would give 0 for
     * the type or the day count.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mType = bundle.getInt(KEY_TYPE);
        mDays = bundle.getInt(KEY_DAYS);
    }

    /**
     * Builds the fragment with its type and day count in the arguments. Callers should use this
     * rather than the constructor.
     */
    public static ShopDataListFragment newInstance(int type, int days) {
        ShopDataListFragment fragment = new ShopDataListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_DAYS, days);
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ShopPresenter<GetBaseListPageResultV2<ShopDataInfo>, GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopDataInfo>>, ShopView<GetBaseListPageResultV2<ShopDataInfo>, GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopDataInfo>>>> createPresenter() {
        return new ShopPresenterImpl();
    }

    /**
     * showContent runs first, and it hides the tip. The tip is then shown again with the message,
     * so the list and header stay visible. This order matters: reversed, the tip would be hidden
     * straight away. For income, the message is not shown anywhere.
     */
    @Override
    public void showEmpty(String message) {
        showContent();
        if (mType == TYPE_VISIT || mType == TYPE_ORDER) {
            if (mTvDataTip != null) {
                mTvDataTip.setVisibility(View.VISIBLE);
                mTvDataTip.setText(message);
            }
        }
    }

    /**
     * Handles errors exactly like showEmpty. The message goes into the header tip for visit and
     * order, and the header and list stay on screen.
     */
    @Override
    public void showError(String message, int showMode) {
        showContent();
        if (mType == TYPE_VISIT || mType == TYPE_ORDER) {
            if (mTvDataTip != null) {
                mTvDataTip.setVisibility(View.VISIBLE);
                mTvDataTip.setText(message);
            }
        }
    }

    /**
     * Hides the header tip whenever content is shown, so a message left by an earlier empty or
     * error state clears after a good load.
     */
    @Override
    public void showContent() {
        super.showContent();
        if(mTvDataTip!=null){
            mTvDataTip.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the summary texts, then builds per-day chart entries and configures the axes and data
     * sets. For income, the left total is selfFee + affiliateFee; for example, 300 + 200 gives
     * 500, which is passed to formatYuan. For an unknown type the summary stays untouched and all
     * entry lists stay empty.
     */
    @Override
    public void executeOnLoadVisitDaysData(GetShopDaysDataResult data) {
        switch (mType) {
            case TYPE_VISIT:
                mTvLeftCount.setText(data.getVisitData().getUserNumber() + "");
                mTvLeftLabel.setText("访客人数");
                mTvRightCount.setText(data.getVisitData().getVisitNumber() + "");
                mTvRightLabel.setText("浏览次数");
                break;
            case TYPE_ORDER:
                mTvLeftCount.setText(data.getOrderData().getPaidCount() + "");
                mTvLeftLabel.setText("付款订单");
                mTvRightCount.setText(data.getOrderData().getDeliverCount() + "");
                mTvRightLabel.setText("发货订单");
                break;
            case TYPE_INCOME:
                mTvLeftCount.setText(PriceFormat.formatYuan(data.getFeeData().getSelfFee() + data.getFeeData().getAffiliateFee()));
                mTvLeftLabel.setText("总销售额");
                mTvRightCount.setText(PriceFormat.formatYuan(data.getFeeData().getSelfFee()));
                mTvRightLabel.setText("自营商品");
                mTvLastCount.setText(PriceFormat.formatYuan(data.getFeeData().getAffiliateFee()));
                mTvLastLabel.setText("代销商品");
                break;
        }

        // Always exactly mDays records, one per day in date order, with zeros for days the server
        // did not report.
        List<GetShopDaysDataResult.DayRecords> dayRecordsList = generateDaysDayList(mDays, data);
        List<Entry> leftValue = new ArrayList();
        List<Entry> rightValue = new ArrayList<>();
        List<Entry> lastValue = new ArrayList<>();
        List<String> dayList = new ArrayList<>();
        // The x value is the index i, so the x values run 0 to mDays-1. They line up with
        // positions in dayList, which the x-axis formatter reads.
        for (int i = 0; i < dayRecordsList.size(); i++) {
            GetShopDaysDataResult.DayRecords dayRecords = dayRecordsList.get(i);
            // Reformats the stated time from year-month-day into a short month/day label for the
            // axis.
            Date date = DateUtils.parseDate(dayRecords.getStatedTime(), "yyyy-MM-dd");
            String day = DateUtils.formatDate(date, "MM/dd");
            dayList.add(day);
            switch (mType) {
                case TYPE_VISIT: {
                    // One ChartEntryData object is shared by both entries of a day. Whichever
                    // entry is picked, it carries that day's labels, counts and colors for every
                    // series.
                    ChartEntryData entryData = new ChartEntryData();
                    entryData.date = day;
                    entryData.leftLabel = "访客人数";
                    entryData.leftCount = dayRecords.getVisitUserCount();
                    // These are color resource ids, not resolved color values.
                    entryData.leftColor = R.color.main_purple;
                    entryData.rightLabel = "浏览次数";
                    entryData.rightCount = dayRecords.getDayCount();
                    entryData.rightColor = R.color.main_blue;
                    Entry visitCount = new Entry(i, dayRecords.getVisitUserCount());
                    visitCount.setData(entryData);
                    leftValue.add(visitCount);

                    Entry visitNum = new Entry(i, dayRecords.getDayCount());
                    visitNum.setData(entryData);
                    rightValue.add(visitNum);
                }
                break;
                case TYPE_ORDER: {
                    ChartEntryData entryData = new ChartEntryData();
                    entryData.date = day;
                    entryData.leftLabel = "付款订单";
                    entryData.leftCount = dayRecords.getDayPaidCount();
                    entryData.leftColor = R.color.main_purple;
                    entryData.rightLabel = "发货订单";
                    entryData.rightCount = dayRecords.getDayDeliverCount();
                    entryData.rightColor = R.color.main_blue;
                    Entry visitCount = new Entry(i, dayRecords.getDayPaidCount());
                    visitCount.setData(entryData);
                    leftValue.add(visitCount);

                    Entry visitNum = new Entry(i, dayRecords.getDayDeliverCount());
                    visitNum.setData(entryData);
                    rightValue.add(visitNum);
                }
                break;
                // Income fills a third series, lastValue, with the day's affiliate fee. That data
                // set is created only for income, further down.
                case TYPE_INCOME: {
                    ChartEntryData entryData = new ChartEntryData();
                    entryData.date = day;
                    entryData.leftLabel = "总销售额";
                    entryData.leftCount = dayRecords.getTotalFee();
                    entryData.leftColor = R.color.main_purple;
                    entryData.rightLabel = "自营商品";
                    entryData.rightCount = dayRecords.getDaySelfFee();
                    entryData.rightColor = R.color.main_blue;
                    entryData.lastLabel = "代销商品";
                    entryData.lastCount = dayRecords.getDayAffiliateFee();
                    entryData.lastColor = R.color.main_red;
                    Entry visitCount = new Entry(i, dayRecords.getTotalFee());
                    visitCount.setData(entryData);
                    leftValue.add(visitCount);

                    Entry visitNum = new Entry(i, dayRecords.getDaySelfFee());
                    visitNum.setData(entryData);
                    rightValue.add(visitNum);

                    Entry sellNum = new Entry(i, dayRecords.getDayAffiliateFee());
                    sellNum.setData(entryData);
                    lastValue.add(sellNum);
                }
                break;
            }
        }

        //设置x轴
        XAxis xAxis = mChart.getXAxis();
        // The float position is cast to an index, so a value of 2.0 gives dayList.get(2), the
        // third day's label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return dayList.get((int) value);
            }
        });

        xAxis.setTextColor(getResources().getColor(R.color.text_light));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置左侧y轴字体
        YAxis yAxis = mChart.getAxisLeft();
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(false);
        // By default a label is the float's plain string, so 12 shows as "12.0". For income this
        // formatter is replaced below by PriceFormat.formatAmount.
        yAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value + "";
            }
        });
        // Removes the extra space the library leaves below the lowest value.
        yAxis.setSpaceBottom(0);
        yAxis.setTextColor(getResources().getColor(R.color.text_lightest));
        if (mType == TYPE_INCOME) {
            yAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return PriceFormat.formatAmount(value);
                }
            });
        }

        // The right axis is kept but drawn without a line, grid or labels. The data sets use the
        // library's default left axis.
        YAxis yRight = mChart.getAxisRight();
        yRight.setDrawAxisLine(false);
        yRight.setDrawGridLines(false);
        yRight.setDrawLabels(false);
        // The series label comes from the type. It stays null for an unknown type.
        String label = null;
        switch (mType) {
            case TYPE_VISIT:
                label = "访客";
                break;
            case TYPE_ORDER:
                label = "付款订单";
                break;
            case TYPE_INCOME:
                label = "总销售额";
                break;
        }
        // The purple left series. The hex string is used as the fill only when the fill drawable
        // cannot be used.
        LineDataSet dataSet1 = createDataSet(R.color.line_purple, R.drawable.fade_purple, "#a2aa82f2", label, leftValue);
        switch (mType) {
            case TYPE_VISIT:
                label = "浏览";
                break;
            case TYPE_ORDER:
                label = "发货订单";
                break;
            case TYPE_INCOME:
                label = "自营商品";
                break;
        }
        LineDataSet dataSet2 = createDataSet(R.color.line_blue, R.drawable.fade_blue, "#9c1396eb", label, rightValue);
        // Highlighting is on for every series, with a red vertical indicator and no horizontal
        // one.
        dataSet1.setHighlightEnabled(true);
        dataSet1.setHighLightColor(Color.RED);
        dataSet1.setDrawHorizontalHighlightIndicator(false);
        dataSet2.setHighlightEnabled(true);
        dataSet2.setDrawHorizontalHighlightIndicator(false);
        dataSet2.setHighLightColor(Color.RED);

        // Visit and order plot two lines. Income adds a third, red line for the affiliate fee.
        LineData lineData = new LineData(dataSet1, dataSet2);
        if (mType == TYPE_INCOME) {
            LineDataSet dataSet3 = createDataSet(R.color.main_red, R.drawable.fade_red, "#c6df4543", "代销销量", lastValue);
            dataSet3.setHighLightColor(Color.RED);
            dataSet3.setHighlightEnabled(true);
            dataSet3.setDrawHorizontalHighlightIndicator(false);
            lineData.addDataSet(dataSet3);
        }
        mChart.setData(lineData);
        // Animates the lines rising along the y axis over 2000 ms, and requests a layout so the
        // header resizes around the filled chart.
        mChart.animateY(2000);
        mChart.requestLayout();
    }

    /**
     * Shows or hides the withdraw link and its three separators together, so they never get out of
     * step.
     */
    @Override
    public void executeOnCheckWithdraw(boolean isWithdraw) {
        mSplitIncomeDetail.setVisibility(isWithdraw?View.VISIBLE:View.GONE);
        mSplitBigIncomeDetail.setVisibility(isWithdraw?View.VISIBLE:View.GONE);
        mSplitWithdraw.setVisibility(isWithdraw?View.VISIBLE:View.GONE);
        mTvWithDraw.setVisibility(isWithdraw?View.VISIBLE:View.GONE);
    }

    /**
     * Per-day payload attached to the chart entries. The counts are ints, and the colors are
     * resource ids. The "last" fields are set only for income.
     */
    public static class ChartEntryData {
        public String date;//日期
        public String leftLabel;//左侧标签
        public String rightLabel;//右侧标签
        public String lastLabel;//最后一个
        public int leftColor;//左侧标签颜色
        public int rightColor;//右侧标签颜色
        public int lastColor;//最后一个
        public int leftCount;//左侧数量
        public int rightCount;//右侧数据
        public int lastCount;//最后一个
    }

    /**
     * Builds one styled line series. It resolves the color resource for the line, the circles and
     * the value text, but leaves the values themselves undrawn. The empty label passed to the
     * constructor is replaced at once with the given label.
     */
    private LineDataSet createDataSet(int lineColor, int fillResId, String fillColor, String label, List<Entry> entries) {
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setDrawValues(false);
        dataSet.setValueTextColor(getResources().getColor(lineColor));
        dataSet.setLabel(label);
        dataSet.setCircleColor(getResources().getColor(lineColor));
        dataSet.setColor(getResources().getColor(lineColor));

        dataSet.setDrawFilled(true);//设置开启填充色

        // A drawable fill needs API level 18 or higher. Older devices get a flat fill parsed from
        // the ARGB hex string instead.
        if (Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
            dataSet.setFillDrawable(android.support.v4.content.ContextCompat.getDrawable(getContext(), fillResId));
        } else {
            dataSet.setFillColor(android.graphics.Color.parseColor(fillColor));//设置填充色（ps：当LineDataSet.setDrawFilled(true);时有用）
        }
        return dataSet;
    }

    /**
     * Returns exactly `days` zero-filled records, one per calendar day. The range starts `days`
     * days before today and ends yesterday, so today is left out. For example, days = 7 covers
     * today-7 through today-1. A server record whose stated time matches a day's date overwrites
     * that day's zeros. If several records share a date, the last one wins. A null or empty server
     * list yields all zeros, and days = 0 yields an empty list.
     */
    private List<GetShopDaysDataResult.DayRecords> generateDaysDayList(int days, GetShopDaysDataResult data) {
        // This empty list survives only for an unknown type, and then every day comes out as
        // zeros.
        List<GetShopDaysDataResult.DayRecords> dayRecordsList = new ArrayList<>();
        switch (mType) {
            case TYPE_VISIT:
                dayRecordsList = data.getVisitData().getDayRecords();
                break;
            case TYPE_ORDER:
                dayRecordsList = data.getOrderData().getDayRecords();
                break;
            case TYPE_INCOME:
                dayRecordsList = data.getFeeData().getDayRecords();
                break;
        }

        List<GetShopDaysDataResult.DayRecords> days7 = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Moves back `days` days to the first day of the range. The loop then steps forward one
        // day at a time.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        boolean hasRecords = dayRecordsList != null && dayRecordsList.size() > 0;
        for (int i = 0; i < days; i++) {
            String day = DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");
            GetShopDaysDataResult.DayRecords dayRecords = new GetShopDaysDataResult.DayRecords();
            dayRecords.setStatedTime(day);
            dayRecords.setVisitUserCount(0);
            dayRecords.setDayCount(0);
            dayRecords.setDayPaidCount(0);
            dayRecords.setDayDeliverCount(0);
            dayRecords.setTotalFee(0);
            dayRecords.setDaySelfFee(0);
            dayRecords.setDayAffiliateFee(0);
            if (hasRecords) {
                // Does a linear scan of all server records for each day, matching on the exact
                // date string.
                for (GetShopDaysDataResult.DayRecords item : dayRecordsList) {
                    if (day.equals(item.getStatedTime())) {
                        dayRecords.setVisitUserCount(item.getVisitUserCount());
                        dayRecords.setDayCount(item.getDayCount());
                        dayRecords.setDayPaidCount(item.getDayPaidCount());
                        dayRecords.setDayDeliverCount(item.getDayDeliverCount());
                        dayRecords.setTotalFee(item.getTotalFee());
                        dayRecords.setDaySelfFee(item.getDaySelfFee());
                        dayRecords.setDayAffiliateFee(item.getDayAffiliateFee());
                    }
                }
            }
            days7.add(dayRecords);
            AppLogger.debug("day:" + dayRecords.getStatedTime() + "  " + dayRecords.getVisitUserCount());
            // Advances the calendar to the next day for the next pass of the loop.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days7;
    }


}
