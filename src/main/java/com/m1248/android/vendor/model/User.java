/*
 * Holds the signed-in user: profile fields, shop id, the session token and account data for
 * instant messaging services. Most fields are read-only. Avatar, gender and mobile have setters,
 * and update copies profile fields from another User returned by the server. update never touches
 * the session or messaging fields, so refreshing the profile keeps the login state.
 */
package com.m1248.android.vendor.model;

/**
 * The signed-in user, with the session token and IM account.
 */
public class User {

    private long id;
    private String userName;
    private String nickname;
    private String avatar;
    private int gender;
    private String birthday;
    private String mobile;
    private long shopId;
    private String token;
    private String netsea_from_accid;
    private String netsea_token;
    private String openimUserId;
    private String openimPassword;

    public long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getShopId() {
        return shopId;
    }

    public String getToken() {
        return token;
    }

    public String getNetsea_from_accid() {
        return netsea_from_accid;
    }

    public String getNetsea_token() {
        return netsea_token;
    }

    public String getOpenimUserId() {
        return openimUserId;
    }

    public String getOpenimPassword() {
        return openimPassword;
    }

    /**
     * Takes the profile fields of a profile returned by the server.
     */
    public void update(User profile) {
        // A null profile leaves this user unchanged.
        if (profile == null) {
            return;
        }
        // Only nickname, avatar, gender and birthday are copied, and a null value in the profile
        // overwrites the existing one. The id, token, mobile, shop id and messaging fields are
        // kept.
        nickname = profile.nickname;
        avatar = profile.avatar;
        gender = profile.gender;
        birthday = profile.birthday;
    }
}
