/*
 * Holds one withdraw flag, false until set, exposed as isHasWithdraw and setHasWithdraw.
 */
package com.m1248.android.vendor.api.result;

public class CheckWithdrawResult {

    private boolean hasWithdraw;

    public boolean isHasWithdraw() {
        return hasWithdraw;
    }

    public void setHasWithdraw(boolean hasWithdraw) {
        this.hasWithdraw = hasWithdraw;
    }

}
