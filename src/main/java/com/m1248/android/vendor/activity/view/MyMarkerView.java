/*
 * Draws the popup over a highlighted chart point, showing a date and two or three labelled values
 * from the ShopDataListFragment.ChartEntryData attached to the entry. The chartType given at
 * construction decides the format: 1 and 2 print raw counts, while 3 formats all three values as
 * amounts and shows the third line. The offset methods place the popup to the right of the point,
 * centred on it vertically, and flip it to the left when it would pass the chart's right edge.
 */
package com.m1248.android.vendor.activity.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.fragment.ShopDataListFragment;

public class MyMarkerView extends MarkerView{

    /**
     * Fixed for the view's lifetime; a value other than 1, 2 or 3 leaves the texts unchanged.
     */
    private int chartType;

    private TextView dateView;
    private TextView content1View;
    private TextView content2View;
    private TextView content3View;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     */
    public MyMarkerView(int chartType,Context context, int layoutResource) {
        super(context, layoutResource);
        this.chartType=chartType;
        // The views are looked up once in the layout passed in, which must contain these four ids.
        dateView=(TextView)findViewById(R.id.tv_date);
        content1View=(TextView)findViewById(R.id.tv_content_1);
        content2View=(TextView)findViewById(R.id.tv_content_2);
        content3View=(TextView)findViewById(R.id.tv_content_3);
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Hidden on every refresh because the same marker is reused; only type 3 shows it again.
        content3View.setVisibility(GONE);
        switch (chartType){
            case 1:
                // Entries must carry a ChartEntryData as their data, or this cast fails.
                ShopDataListFragment.ChartEntryData chartEntryData=(ShopDataListFragment.ChartEntryData)e.getData();
                dateView.setText(chartEntryData.date);
                content1View.setText(chartEntryData.leftLabel+":"+chartEntryData.leftCount);
                content2View.setText(chartEntryData.rightLabel+":"+chartEntryData.rightCount);
                break;

            case 2:
                chartEntryData=(ShopDataListFragment.ChartEntryData)e.getData();
                dateView.setText(chartEntryData.date);

                content1View.setText(chartEntryData.leftLabel+":"+chartEntryData.leftCount);
                content2View.setText(chartEntryData.rightLabel+":"+chartEntryData.rightCount);

                break;

            case 3:
                chartEntryData=(ShopDataListFragment.ChartEntryData)e.getData();
                dateView.setText(chartEntryData.date);
                content1View.setText(chartEntryData.leftLabel+":"+ PriceFormat.formatAmount(chartEntryData.leftCount));
                content2View.setText(chartEntryData.rightLabel+":"+PriceFormat.formatAmount(chartEntryData.rightCount));
                content3View.setText(chartEntryData.lastLabel+":"+PriceFormat.formatAmount(chartEntryData.lastCount));
                content3View.setVisibility(VISIBLE);
                break;

        }
        // Called after the texts change so the base class sizes the marker to the new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float xpos, float ypos) {
        MPPointF point= super.getOffsetForDrawingAtPoint(xpos, ypos);
        // When the marker would run past the chart's right edge, it moves to the left of the
        // point. Width 200 at x 900 on a 1000-wide chart gives 1100 > 1000, so the offset becomes
        // -210 and the marker ends 10px left of the point.
        if(getWidth()+xpos>getChartView().getWidth()){
            point.x=-getWidth()-10;
        }
        return point;
    }

    @Override
    public MPPointF getOffset() {
        // Places the marker 10px right of the point, with its vertical centre on it.
        return new MPPointF(10, -getHeight()/2);
    }
}
