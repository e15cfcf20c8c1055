package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.Goods;
import com.m1248.android.vendor.model.SKU;
import com.m1248.android.vendor.model.Spec;

import java.util.List;
import java.util.Map;

/**
 * Data for publishing goods: the goods, its SKUs, specs and category.
 */
public class GetPrepareAddGoodsResult {

    private Goods product;
    private List<SKU> skuList;
    private List<Spec> specList;
    /**
     * Each Integer key maps to its own list of Spec.
     */
    private Map<Integer, List<Spec>> specValueMap;
    private Cat cat;

    public Goods getProduct() {
        return product;
    }

    public List<SKU> getSkuList() {
        return skuList;
    }

    public List<Spec> getSpecList() {
        return specList;
    }

    public Map<Integer, List<Spec>> getSpecValueMap() {
        return specValueMap;
    }

    public Cat getCat() {
        return cat;
    }

    /**
     * Category of the goods; codes holds the category path joined by "##".
     */
    public static class Cat {
        /**
         * Split on "##" to get the path, e.g. "12##345" gives "12" and "345".
         */
        private String codes;

        public String getCodes() {
            return codes;
        }
    }
}
