/*
 * Hosts the comment fragment of goods 8003 in the bottom area of a goods detail and waits until
 * its adapter holds the two seeded comments, newest first.
 */
package com.m1248.android.vendor.goods;

import android.content.Intent;
import android.widget.ListView;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.GoodsDetailActivity;
import com.m1248.android.vendor.fragment.GoodsDetailCommentFragment;
import com.m1248.android.vendor.model.Comment;
import com.m1248.android.vendor.model.GoodsDetailArgs;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** C27 the comments of a goods item (a list no screen hosts yet, put in the bottom part of the goods detail). */
public class GoodsCommentListTest extends GoodsTestCase {

    @Test
    public void commentsOfAGoodsItemAreListedNewestFirst() throws Exception {
        signInAs(server.store().createUser("13800000002", "secret2").id);
        GoodsDetailActivity host = start(GoodsDetailActivity.class,
                new Intent().putExtra("key_args", new GoodsDetailArgs(8003, 1, true, false, 8003)));
        final GoodsDetailCommentFragment comments = GoodsDetailCommentFragment.newInstance(8003, false);
        // commitNow attaches the fragment at once, so getView is not null when shown polls it.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.bottom, comments).commitNow();
        // 小林 is newer than 茶客老张, so it comes first.
        waitUntil(() -> shown(comments).equals(Arrays.asList("小林：包装很好，茶汤透亮", "茶客老张：岩韵足，回甘好")));
    }

    /** The comments the list holds, as "name：text". */
    private static List<String> shown(GoodsDetailCommentFragment comments) {
        ListView list = (ListView) comments.getView().findViewById(R.id.list_view);
        List<String> r = new ArrayList<>();
        // Walks the adapter rather than the attached children, so rows off screen are counted too;
        // entries that are not a Comment are skipped.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof Comment) {
                Comment c = (Comment) list.getAdapter().getItem(i);
                r.add(c.getBuyerUserName() + "：" + c.getThought());
            }
        }
        return r;
    }
}
