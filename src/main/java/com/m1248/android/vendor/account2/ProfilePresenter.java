/*
 * Presenter contract for the profile screen: avatar upload, a gender change taken from a User
 * object, and a birthday change.
 */
package com.m1248.android.vendor.account2;

import com.m1248.android.vendor.base.mvp.PresenterHost;
import com.m1248.android.vendor.model.User;

import java.io.File;

public interface ProfilePresenter extends PresenterHost<ProfileView> {

    void uploadAvatar(File file);

    void updateGender(User gender);

    void updateBirthday(String birthday);
}
