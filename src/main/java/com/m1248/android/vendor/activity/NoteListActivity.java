/*
 * Shows a MaterialListFragmentV2 for one product, inside R.id.container. The title is "一键分享", or
 * the my_note string when KEY_MY is true. The toolbar's right search icon opens NoteSearchActivity
 * and forwards this screen's KEY_FROM, KEY_ARGS and KEY_SHOWPUTAWAY extras.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.fragment.material.MaterialListFragmentV2;
import com.m1248.android.vendor.model.GoodsDetailArgs;

public class NoteListActivity extends MBaseActivity{

    /**
     * Intent extra keys that callers set when starting this screen. KEY_ARGS must carry a
     * GoodsDetailArgs.
     */
    public static final String KEY_PID = "key_pid";

    public static final String KEY_MY = "key_my";
    public static final String KEY_ARGS = "key_args";
    public static final String KEY_FROM = "key_from";
    public static final String KEY_SHOWPUTAWAY = "key_showputaway";

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_icon;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_note_list;
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        ImageView btn = (ImageView) toolbar.findViewById(R.id.iv_right);
        btn.setImageResource(R.mipmap.ic_toolbar_search_black);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras are read again at click time. A missing KEY_FROM defaults to 0 and a
                // missing KEY_SHOWPUTAWAY defaults to false.
                GoodsDetailArgs args = getIntent().getParcelableExtra(KEY_ARGS);
                NoteSearchActivity.goSearch(NoteListActivity.this,
                        getIntent().getIntExtra(KEY_FROM,0),args
                        ,getIntent().getBooleanExtra(KEY_SHOWPUTAWAY,false));
            }
        });
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("一键分享");
        long pId = getIntent().getLongExtra(KEY_PID,0);
        boolean isMy = getIntent().getBooleanExtra(KEY_MY,false);
        if (isMy){
            setActionBarTitle(R.string.my_note);
        }
        GoodsDetailArgs args = getIntent().getParcelableExtra(KEY_ARGS);
        // args is dereferenced without a check, so the starting intent must contain KEY_ARGS. The
        // list fragment gets false as its second argument; the search screen passes true.
        // commitAllowingStateLoss lets the commit go through even after the state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,MaterialListFragmentV2.instance(args.getProductId(),false)).commitAllowingStateLoss();
    }
}
