/*
 * Pairs a boolean flag, false until set, with a LevelInfo object, null until set; neither value is
 * checked or derived.
 */
package com.m1248.android.vendor.model.im;

public class UserRelationInfo {
    private  boolean isAgentMenber;
    private LevelInfo levelInfo;

    public boolean isAgentMenber() {
        return isAgentMenber;
    }

    public void setAgentMenber(boolean agentMenber) {
        isAgentMenber = agentMenber;
    }

    public LevelInfo getLevelInfo() {
        return levelInfo;
    }

    public void setLevelInfo(LevelInfo levelInfo) {
        this.levelInfo = levelInfo;
    }
}
