package com.m1248.android.vendor.wholesale;

import com.m1248.android.vendor.server.VendorServer;
import com.m1248.android.vendor.server.VendorStore;
import com.m1248.android.vendor.server.WholesaleBook;

/** Buyers of the stand-in for the wholesale tests. */
final class Buyers {

    private Buyers() {
    }

    /** A user with the pay password 123456 and, if asked, a default address and wholesale rights. */
    static long buyer(VendorServer server, String mobile, boolean address, boolean rights) {
        VendorStore store = server.store();
        VendorStore.User u = store.createUser(mobile, "secret1");
        store.sendCode(VendorStore.CODE_PAY_PWD, mobile, 0);
        store.changePayPassword(u, store.verifyPayPwdCode(u, store.lastSmsCode(mobile)), "123456");
        if (address) {
            VendorStore.Consignee c = new VendorStore.Consignee();
            c.name = "王五";
            c.mobile = "13900000009";
            c.provinceId = 33;
            c.cityId = 3301;
            c.districtId = 330106;
            c.address = "文三路9号";
            store.saveConsignee(u.id, c);
        }
        if (rights) {
            store.part(WholesaleBook.class).depositPaid(u.id);
        }
        return u.id;
    }
}
