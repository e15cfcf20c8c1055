/*
 * Connects TixianResultActivity's five text view fields and its OK handler to the layout, and
 * takes them apart again. The constructor looks up each required id under the source view and
 * assigns the typed views, then attaches a debouncing click listener on tv_ok that calls clickOk.
 * unbind nulls those fields, detaches the listener and throws if it is called a second time.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class TixianResultActivity_ViewBinding implements Unbinder
{
    /**
     * Null after unbind; the check on it there stops a second unbind.
     */
    private TixianResultActivity target;

    private View viewOk;

    @UiThread
    public TixianResultActivity_ViewBinding(TixianResultActivity target)
    {
        // Binds against the window's decor view, so every id in the activity's layout can be
        // reached.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public TixianResultActivity_ViewBinding(final TixianResultActivity target, View source)
    {
        this.target=target;
        // Each lookup fails with the quoted field name when its id is missing from the layout.
        target.mTvType=Utils.findRequiredViewAsType(source,R.id.tv_type,"field 'mTvType'",TextView.class);
        target.mTvUser=Utils.findRequiredViewAsType(source,R.id.tv_user,"field 'mTvUser'",TextView.class);
        target.mTvDateTime=Utils.findRequiredViewAsType(source,R.id.tv_datetime,"field 'mTvDateTime'",TextView.class);
        target.mTvNumber=Utils.findRequiredViewAsType(source,R.id.tv_number,"field 'mTvNumber'",TextView.class);
        target.mTvPrice=Utils.findRequiredViewAsType(source,R.id.tv_price,"field 'mTvPrice'",TextView.class);
        // tv_ok only takes clicks and has no field, so only the view itself is kept, for unbind.
        View view=Utils.findRequiredView(source,R.id.tv_ok,"method 'clickOk'");
        this.viewOk=view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.clickOk();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        TixianResultActivity target=this.target;
        // A second call throws, since the target and viewOk have already been cleared.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;
        target.mTvType=null;
        target.mTvUser=null;
        target.mTvDateTime=null;
        target.mTvNumber=null;
        target.mTvPrice=null;

        // Removing the listener stops later taps from calling clickOk on the activity after
        // unbind.
        viewOk.setOnClickListener(null);
        viewOk=null;
    }
}
