/*
 * Connects the team detail activity's five view fields and two click handlers to its layout, and
 * releases them in unbind. The constructor finds each required view by id and attaches debouncing
 * listeners to the "more" and join buttons, which call goMore and clickJoin. unbind works once: it
 * clears target first, so a second call throws IllegalStateException. The list, the no-right view
 * and the chat view get no listener here; the activity sets the chat click itself in
 * executeOnLoadIM.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.view.WholesaleNoRightView;

public class WholesaleTeamDetailActivity_ViewBinding implements Unbinder {
  private WholesaleTeamDetailActivity target;

  private View viewBtnMore;

  private View viewBtnJoin;

  @UiThread
  public WholesaleTeamDetailActivity_ViewBinding(WholesaleTeamDetailActivity target) {
    // Binds against the window's decor view, so the layout must already be inflated into the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholesaleTeamDetailActivity_ViewBinding(final WholesaleTeamDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'mTvGoMore' and method 'goMore'");
    target.mTvGoMore = Utils.castView(view, R.id.btn_more, "field 'mTvGoMore'", TextView.class);
    // Keeps the view so unbind can detach its listener once the target's fields are nulled.
    viewBtnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goMore();
      }
    });
    target.nrv = Utils.findRequiredViewAsType(source, R.id.nrv, "field 'nrv'", WholesaleNoRightView.class);
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'mTvJoin' and method 'clickJoin'");
    target.mTvJoin = Utils.castView(view, R.id.btn_join, "field 'mTvJoin'", TextView.class);
    viewBtnJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickJoin();
      }
    });
    // Only the field is bound here; the chat view's click listener is attached later by the
    // activity.
    target.mTvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'mTvChat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholesaleTeamDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mTvGoMore = null;
    target.nrv = null;
    target.mTvJoin = null;
    target.mTvChat = null;

    // Only the two views given listeners here are detached; the chat listener set by the activity
    // is left in place.
    viewBtnMore.setOnClickListener(null);
    viewBtnMore = null;
    viewBtnJoin.setOnClickListener(null);
    viewBtnJoin = null;
  }
}
