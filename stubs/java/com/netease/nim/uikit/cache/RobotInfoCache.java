// Stand-in for NetEase NIM UIKit (uikit module of the NIM demo), not served here; written from this app's calls.
package com.netease.nim.uikit.cache;

/**
 * Cache of robot accounts. The stand-in IM service has no robots,
 * so no account is a robot.
 */
public class RobotInfoCache {
    private static final RobotInfoCache INSTANCE = new RobotInfoCache();

    public static RobotInfoCache getInstance() {
        return INSTANCE;
    }

    /** The robot behind the account, or null when it is a person. */
    public Object getRobotByAccount(String account) {
        return null;
    }
}
