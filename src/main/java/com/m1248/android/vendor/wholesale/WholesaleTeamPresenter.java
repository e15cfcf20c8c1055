/*
 * Loads a wholesale team's detail and the IM account tied to the wholesale.
 */
package com.m1248.android.vendor.wholesale;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface WholesaleTeamPresenter extends PresenterHost<WholesaleTeamView> {
    void loadWholesaleIM(long wholesaleId);
    void loadTeamDetail(long wholesaleId,long teamId);
}
