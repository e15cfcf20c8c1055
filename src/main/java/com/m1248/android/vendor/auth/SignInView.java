/*
 * Sign-in screen: an API service provider plus one callback carrying the server sign-in result.
 */
package com.m1248.android.vendor.auth;

import com.m1248.android.vendor.api.result.SignUpResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface SignInView extends ApiServiceProvider {
    void executeSignInSuccess(SignUpResult result);
}
