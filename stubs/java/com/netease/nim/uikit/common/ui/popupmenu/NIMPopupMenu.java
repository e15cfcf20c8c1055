// Stand-in for NetEase NIM UIKit (uikit module of the NIM demo), not served here; written from this app's calls.
package com.netease.nim.uikit.common.ui.popupmenu;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.List;

/**
 * A drop-down menu over a list of PopupMenuItem. The list is read
 * when the menu is shown, so changes made before notifyData/show appear.
 */
public class NIMPopupMenu {

    public interface MenuItemClickListener {
        void onItemClick(PopupMenuItem item);
    }

    private final Context context;
    private final List<PopupMenuItem> items;
    private final MenuItemClickListener listener;
    private PopupMenu menu;

    public NIMPopupMenu(Context context, List<PopupMenuItem> items, MenuItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void notifyData() {
        if (menu != null) {
            menu.dismiss();
            menu = null;
        }
    }

    public void show(View anchor) {
        menu = new PopupMenu(context, anchor);
        for (int i = 0; i < items.size(); i++) {
            menu.getMenu().add(0, i, i, items.get(i).getTitle());
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                listener.onItemClick(items.get(item.getItemId()));
                return true;
            }
        });
        menu.show();
    }
}
