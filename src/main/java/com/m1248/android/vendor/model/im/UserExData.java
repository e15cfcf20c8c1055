/*
 * Wraps one ShopAgentInfo holder; getShopAgentInfo returns null until it is set, and the inner
 * flag reads false until setShopAgent changes it.
 */
package com.m1248.android.vendor.model.im;

public class UserExData {
    private ShopAgentInfo shopAgentInfo;

    public ShopAgentInfo getShopAgentInfo() {
        return shopAgentInfo;
    }

    public void setShopAgentInfo(ShopAgentInfo shopAgentInfo) {
        this.shopAgentInfo = shopAgentInfo;
    }

    public static class ShopAgentInfo {
        private boolean isShopAgent;

        public boolean isShopAgent() {
            return isShopAgent;
        }

        public void setShopAgent(boolean shopAgent) {
            isShopAgent = shopAgent;
        }
    }
}
