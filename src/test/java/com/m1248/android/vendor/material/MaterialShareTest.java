/*
 * Shares materials from the first page of the library. The row at index 1 is refused with a toast
 * before anything is shelved. Sharing the row at index 0 first shelves its goods for the user's
 * shop, waits for the success toast and then waits for ShareMaterialDialog. That dialog shows the
 * reward taken from the goods' first SKU. Choosing a share target must raise material 801's
 * shareCount to 1, record one follow and link the material's partnerProduct to the newly shelved
 * goods.
 */
package com.m1248.android.vendor.material;

import static com.m1248.android.vendor.material.MaterialLibraryTest.page;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.MaterialListActivity;
import com.m1248.android.vendor.server.GoodsBook;
import com.m1248.android.vendor.server.MaterialBook;
import com.m1248.android.vendor.widget.ShareMaterialDialog;

import org.junit.Test;

import java.util.List;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** I69 share a material: its goods go on the shelf first, the reward shows, the share is counted. */
public class MaterialShareTest extends AppTestCase {

    @Test
    public void aSharedMaterialPutsItsGoodsOnTheShelfAndShowsTheReward() throws Exception {
        final long uid = server.store().createUser("13800000013", "secret1").id;
        // the reward shown is that of the goods: its largest SKU reward
        server.store().part(GoodsBook.class).find(7101).skuList.get(0).skuRewardMax = 420;
        signInAs(uid);
        MaterialListActivity screen = start(MaterialListActivity.class, new Intent());
        final ViewPager pager = (ViewPager) screen.findViewById(R.id.view_pager);
        waitUntil(() -> page(pager, 0) != null && page(pager, 0).findViewHolderForAdapterPosition(0) != null);
        final RecyclerView all = page(pager, 0);
        // Row 1 is shared first. The expected toast says the material has no image usable for
        // promotion, so this share stops before any shelving.
        all.scrollToPosition(1);
        waitUntil(() -> all.findViewHolderForAdapterPosition(1) != null);
        all.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_share).performClick();
        assertEquals("该素材没有可以用于推广的图片哦~", ShadowToast.getTextOfLatestToast());

        all.scrollToPosition(0);
        waitUntil(() -> all.findViewHolderForAdapterPosition(0) != null);
        // Sharing row 0 shelves its goods. After the success toast, the newest GoodsBook entry
        // must carry the row's title and this user's shop id.
        all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_share).performClick();
        waitUntil(() -> "上架成功~".equals(ShadowToast.getTextOfLatestToast()));
        List<GoodsBook.Goods> shelved = server.store().part(GoodsBook.class).all();
        GoodsBook.Goods goods = shelved.get(shelved.size() - 1); // the newest
        assertEquals("赣南脐橙 5斤装", goods.title);
        assertEquals(server.store().user(uid).shopId, goods.shopId);
        // The dialog appears only after shelving completes, so the test waits for the latest
        // dialog to be a ShareMaterialDialog before it reads it.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ShareMaterialDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The 420 set on the first SKU shows as ¥4.20, so the displayed reward is that value
        // divided by 100 with two decimals.
        assertEquals("¥4.20", ((TextView) dialog.findViewById(R.id.tv_earn)).getText().toString());
        dialog.findViewById(R.id.tv_wechat_firend).performClick();
        final MaterialBook book = server.store().part(MaterialBook.class);
        // After the share target is clicked, the server records the count and the follow
        // asynchronously. Both are polled together here.
        waitUntil(() -> book.material(uid, 801).get("shareCount").getAsInt() == 1 && book.followsOf(uid).size() == 1);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals(9001, book.followsOf(uid).get(0).shopId);
        // proxyProductId must equal the id of the goods shelved above, which ties the share to the
        // shelved copy.
        assertEquals(goods.id, book.material(uid, 801).getAsJsonObject("partnerProduct").get("proxyProductId").getAsLong());
    }
}
