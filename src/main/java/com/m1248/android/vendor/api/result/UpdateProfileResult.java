/*
 * Holds only the updated user profile, read through getProfile.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.User;

/**
 * The updated profile.
 */
public class UpdateProfileResult {

    private User profile;

    public User getProfile() {
        return profile;
    }
}
