package com.m1248.android.vendor.presenter.category;

import com.m1248.android.vendor.base.mvp.PresenterHost;
import com.m1248.android.vendor.model.ProxyGoods;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;

/**
 * The list loads take an offset and limit for paging; the other methods act on a single
 * proxy-goods or group-buy item.
 */
public interface ProxyGroupBuyPresenter extends PresenterHost<ShopGoodsView>{

    /**
     * 加载代销列表
     * @param categoryId 商品分类Id
     */
    void loadProxyGoods(long categoryId, int offset, int limit);

    /**
     * 加载加入代销
     * @param proxyGoods 代销商品
     */
    void addProxyGoods(ProxyGoods proxyGoods);

    /**
     * 加载新增团购
     * @param agentGroupBuy 团购
     */
    void addGroupBuy(AgentGroupBuy agentGroupBuy);

    /**
     * 加载团购列表
     * @param categoryId 商品分类Id
     */
    void loadGroupBuyGoods(long categoryId, int offset, int limit);

    /**
     * 加载修改代销
     * @param proxyGoods 代销商品
     */
    void editProxyGoods(ProxyGoods proxyGoods);

    /**
     * 加载修改团购
     * @param agentGroupBuy 团购
     */
    void editGroupBuy(AgentGroupBuy agentGroupBuy);

    /**
     * 加载团购历史
     * @param categoryId 商品分类Id
     */
    void loadGroupBuys(long categoryId, int offset, int limit);

    /**
     * 加载删除团购
     * @param agentGroupBuy 团购
     */
    void deleteGroupBuy(AgentGroupBuy agentGroupBuy);

    /**
     * 加载关闭团购
     * @param agentGroupBuy 团购
     */
    void closeGroupBuy(AgentGroupBuy agentGroupBuy);
}
