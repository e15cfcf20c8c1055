package com.m1248.android.vendor.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the agent relations of supplier shops (who is whose agent, at which level) and the
 * remark names that shops give their clients; one per store ({@code store.part(TeamBook.class)}).
 * The levels and the supplier shops come from the data file team.json.
 */
public class TeamBook {

    /** A user's agent relation in a supplier shop, under the agent who brought them in. */
    public static class Relation {
        public long id;
        public long shopId;
        public long userId;
        public long parentUid;
        public int levelId;
    }

    private final List<Relation> relations = new ArrayList<>();
    /** shop id + ":" + client user id -> remark name */
    private final Map<String, String> marks = new HashMap<>();
    private long nextId = 30001;

    public TeamBook(VendorStore store) {
    }

    /** Makes the user an agent of the supplier shop at the level, under parentUid (0: none). */
    public synchronized Relation join(long shopId, long userId, long parentUid, int levelId) {
        Relation r = new Relation();
        r.id = nextId++;
        r.shopId = shopId;
        r.userId = userId;
        r.parentUid = parentUid;
        r.levelId = levelId;
        relations.add(r);
        return r;
    }

    public synchronized List<Relation> relations() {
        return new ArrayList<>(relations);
    }

    public synchronized Relation relation(long id) {
        for (Relation r : relations) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    public synchronized Relation relationOf(long shopId, long userId) {
        for (Relation r : relations) {
            if (r.shopId == shopId && r.userId == userId) {
                return r;
            }
        }
        return null;
    }

    public synchronized String mark(long shopId, long clientId) {
        return marks.get(shopId + ":" + clientId);
    }

    public synchronized void setMark(long shopId, long clientId, String markName) {
        marks.put(shopId + ":" + clientId, markName);
    }
}
