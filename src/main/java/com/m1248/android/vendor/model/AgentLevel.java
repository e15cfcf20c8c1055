package com.m1248.android.vendor.model;

/**
 * Agent level of a team member: its id, rank index and names.
 */
public class AgentLevel {

    private int id;
    private int levelId;
    private int levelIndex;
    private String name;
    private String abbr;

    public int getId() {
        return id;
    }

    public int getLevelId() {
        return levelId;
    }

    public int getLevelIndex() {
        return levelIndex;
    }

    /**
     * levelIndex is the only field with a setter. The others keep the values they were loaded
     * with.
     */
    public void setLevelIndex(int levelIndex) {
        this.levelIndex = levelIndex;
    }

    public String getName() {
        return name;
    }

    public String getAbbr() {
        return abbr;
    }
}
