/*
 * Plain holder for one AddToCart value, read and written without checks; it is null until the
 * setter runs.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.cart.AddToCart;

public class AddToCartResult {

    private AddToCart cart;

    public AddToCart getCart() {
        return cart;
    }

    public void setCart(AddToCart cart) {
        this.cart = cart;
    }
}
