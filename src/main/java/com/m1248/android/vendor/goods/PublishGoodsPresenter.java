/*
 * Contract for the goods publishing screen: load preparation data for a goods id, read the
 * product, category code, specs and description images from it, and submit the edited goods with
 * its images.
 */
package com.m1248.android.vendor.goods;

import android.content.Context;

import com.m1248.android.vendor.api.result.GetPrepareAddGoodsResult;
import com.m1248.android.vendor.base.mvp.PresenterHost;
import com.m1248.android.vendor.model.Goods;
import com.m1248.android.vendor.model.LightSpec;
import com.m1248.android.vendor.model.PublishGoodsItem;
import com.m1248.android.vendor.model.Spec;

import java.util.List;

public interface PublishGoodsPresenter extends PresenterHost<PublishGoodsView> {
    void submitGoods(Context context, PublishGoodsItem publishGoodsItem);
    /**
     * 获取指定Index处的Spec Item
     *
     * @param index
     * @return
     */
    Spec getSpec(int index);

    void setGoodsId(long goodsId);

    void setPrepareResult(GetPrepareAddGoodsResult prepareAddGoodsResult);

    String getCategoryCode();
    LightSpec getLightSpec();
    Goods getGoods();
    int getSpecCount();
    List<String> getImageUrls();
    List<String> getDetailImageUrls();
    /**
     * Fetches preparation data for the id set by setGoodsId and hands it to the view.
     */
    void prepareAddGoods2();
}
