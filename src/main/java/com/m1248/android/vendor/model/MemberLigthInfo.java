/*
 * Holds the user id, nickname and avatar of one team member, exposed through getters only.
 */
package com.m1248.android.vendor.model;

/**
 * Short info of a team member.
 */
public class MemberLigthInfo {

    private long userId;
    private String nickname;
    private String avtar;

    public long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvtar() {
        return avtar;
    }
}
