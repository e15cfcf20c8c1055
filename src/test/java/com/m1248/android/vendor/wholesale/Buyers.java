package com.m1248.android.vendor.wholesale;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.server.VendorServer;
import com.m1248.android.vendor.server.VendorStore;
import com.m1248.android.vendor.server.WholesaleBook;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Buyers of the stand-in for the wholesale tests. */
final class Buyers {

    /**
     * Static helpers only.
     */
    private Buyers() {
    }

    /** A user with the pay password 123456 and, if asked, a default address and wholesale rights. */
    static long buyer(VendorServer server, String mobile, boolean address, boolean rights) {
        VendorStore store = server.store();
        VendorStore.User u = store.createUser(mobile, "secret1");
        // Every buyer pays with 123456.
        AppTestCase.setPayPassword(server, u.id, "123456");
        if (address) {
            address(server, u.id, "王五", 330106);
        }
        if (rights) {
            // Paying the deposit is what grants wholesale rights.
            store.part(WholesaleBook.class).depositPaid(u.id);
        }
        return u.id;
    }

    /** Adds an address in the district (330106 in Hangzhou or 110105 in Beijing). */
    static void address(VendorServer server, long uid, String name, int district) {
        VendorStore.Consignee c = new VendorStore.Consignee();
        c.name = name;
        c.mobile = "13900000009";
        // 330106 gives province 33 and city 3301. 110105 gives 11 and 1101.
        c.provinceId = district / 10000;
        c.cityId = district / 100;
        c.districtId = district;
        c.address = "文三路9号";
        server.store().saveConsignee(uid, c);
    }

    /** What the user did earlier through the stand-in's API (form fields as name, value pairs). */
    static void post(VendorServer server, long uid, String path, String... fields) throws Exception {
        // Token and uid go first, as a signed-in call sends them.
        FormBody.Builder body = new FormBody.Builder().add("token", server.store().issueToken(uid)).add("uid", "" + uid);
        // Fields must come in pairs. An odd count throws on the last name.
        for (int i = 0; i < fields.length; i += 2) {
            body.add(fields[i], fields[i + 1]);
        }
        // The response is closed unread, since only the server's state matters.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).post(body.build()).build())
                .execute().close();
    }
}
