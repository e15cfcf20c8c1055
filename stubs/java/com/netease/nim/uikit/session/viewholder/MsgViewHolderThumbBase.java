// Stand-in for NetEase NIM UIKit (uikit module of the NIM demo), not served here; written from this app's calls.
package com.netease.nim.uikit.session.viewholder;

import android.content.res.Resources;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * Base of image-like messages; gives their largest edge.
 */
public abstract class MsgViewHolderThumbBase extends MsgViewHolderBase {

    public MsgViewHolderThumbBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /** 165/320 of the screen width. */
    public static int getImageMaxEdge() {
        return (int) (165.0 / 320.0 * Resources.getSystem().getDisplayMetrics().widthPixels);
    }
}
