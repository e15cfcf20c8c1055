/*
 * Holds one integer, maxAgentReward, with a plain getter and setter and no checks on its value.
 */
package com.m1248.android.vendor.api.result;

public class GetMaterialEarnResult {
    private int maxAgentReward;

    public int getMaxAgentReward() {
        return maxAgentReward;
    }

    public void setMaxAgentReward(int maxAgentReward) {
        this.maxAgentReward = maxAgentReward;
    }
}
