package com.m1248.android.vendor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.AppConstants;
import com.m1248.android.vendor.model.WithDraw;
import com.m1248.android.vendor.model.shop.PartnerShop;
import com.m1248.android.vendor.model.shop.ShopTemplate;
import com.m1248.android.vendor.server.ShopBook;
import com.m1248.android.vendor.server.VendorStore;
import com.m1248.android.vendor.server.WalletBook;
import com.midatia.common.base.BaseListAdapter;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The screens of the first commit that nothing opens (v1 screens beside their v2, and lists no menu leads to): each
 * opens from an intent with its layout and shows its content, from the stand-in where it asks for data.
 */
public class OrphanScreensTest extends AppTestCase {

    private static int rows(Activity screen) {
        return ((BaseListAdapter) ((ListView) screen.findViewById(R.id.list_view)).getAdapter()).getDataCount();
    }

    /** Rows in the list of the screen's fragment number i (pager pages). */
    private static int rows(AppCompatActivity screen, int i) {
        Fragment f = screen.getSupportFragmentManager().getFragments().get(i);
        return f.getView() == null ? -1 : ((BaseListAdapter) ((ListView) f.getView().findViewById(R.id.list_view)).getAdapter()).getDataCount();
    }

    @Test
    public void eachOrphanScreenShowsItsContent() throws Exception {
        VendorStore.User u = server.store().createUser("13800000002", "secret2");
        signInAs(u.id);

        // lists that make their own rows
        GoodsMaterialListActivity materials = start(GoodsMaterialListActivity.class, new Intent());
        waitUntil(() -> rows(materials) == 30);
        MessagePaybackListActivity paybacks = start(MessagePaybackListActivity.class, new Intent());
        waitUntil(() -> rows(paybacks) > 0);
        TeamMemberListActivity team = start(TeamMemberListActivity.class, new Intent());
        waitUntil(() -> rows(team, 0) >= 30); // made-up pages of 30 rows, the next one loads when the end is in view

        // the withdrawals of the stand-in
        setPayPassword(server, u.id, "135790");
        server.store().bindWechat(u, server.store().wechatAuthCode("小王"));
        WalletBook wallet = server.store().part(WalletBook.class);
        wallet.add(u.id, 50000);
        for (long amount : new long[]{12000, 30000}) {
            wallet.sendCode(u, u.mobile);
            wallet.withdraw(u, amount, 21, server.lastSmsCode(u.mobile), "135790");
        }
        wallet.withdrawals(u.id).get(0).status = 40; // a status the rows have no case for
        WithdrawRecordListActivity withdrawals = start(WithdrawRecordListActivity.class, new Intent());
        waitUntil(() -> rows(withdrawals) == 2);
        ListView records = (ListView) withdrawals.findViewById(R.id.list_view);
        assertEquals(30000, ((WithDraw) records.getAdapter().getItem(0)).getAmount());
        View recycled = records.getAdapter().getView(1, null, records);
        assertEquals("¥300.00", ((TextView) records.getAdapter().getView(0, recycled, records).findViewById(R.id.tv_amount)).getText().toString());

        // the stand-in's supplier goods and group buys: the v1 proxy market and its goods picker
        SelectProxyGoodsListActivity goods = start(SelectProxyGoodsListActivity.class, new Intent());
        waitUntil(() -> rows(goods) > 1);
        ProxyMarketActivity market = start(ProxyMarketActivity.class, new Intent());
        waitUntil(() -> rows(market, 0) > 1 && rows(market, 1) > 1);

        // v1 template screen, with the stand-in's shop and system templates
        Gson gson = new Gson();
        ShopBook shops = server.store().part(ShopBook.class);
        JsonObject simple = shops.systemTemplates().get(0).getAsJsonObject().getAsJsonArray("list").get(1).getAsJsonObject();
        ShopTemplateInfoActivity template = start(ShopTemplateInfoActivity.class, new Intent()
                .putExtra(ShopTemplateInfoActivity.KEY_SHOP, gson.fromJson(gson.toJson(shops.shop(u.id)), PartnerShop.class))
                .putExtra(ShopTemplateInfoActivity.KEY_DATA, gson.fromJson(simple, ShopTemplate.class))
                .putExtra(ShopTemplateInfoActivity.KEY_CURRENT, gson.fromJson(shops.shop(u.id).template, ShopTemplate.class)));
        assertEquals("使用该模板", ((TextView) template.findViewById(R.id.tv_submit)).getText().toString());
        assertTrue(((LinearLayout) template.findViewById(R.id.ly_content)).getChildCount() > 0);
        click(template, R.id.tv_submit);
        waitUntil(template::isFinishing);
        assertEquals("SIMPLE", shops.shop(u.id).template.get("templateCode").getAsString());

        // v1 crop screen, with a picture of the device
        File picture = new File(AppConstants.CACHE_DIR, "orphan.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoCropActivity crop = start(PhotoCropActivity.class, new Intent().putExtra(PhotoCropActivity.INTENT_KEY_PATH, picture.getPath()));
        waitUntil(() -> ((ImageView) crop.findViewById(R.id.src_pic)).getDrawable() != null);
    }
}
