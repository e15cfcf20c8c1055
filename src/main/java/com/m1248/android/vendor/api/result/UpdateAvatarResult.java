package com.m1248.android.vendor.api.result;

/**
 * Url of the new avatar.
 */
public class UpdateAvatarResult {

    /**
     * Holds only the avatar url, not the whole profile.
     */
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
