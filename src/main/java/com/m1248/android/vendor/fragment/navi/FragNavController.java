/*
 * Switches between the root fragments of a fixed number of tabs in one container. The Builder
 * gathers the fragment manager, container, tab count and listeners, and build() selects the saved
 * tab right away, or tab 0. Each tab's fragment is stored in the FragmentManager under a prefix
 * plus index tag. A switch hides the other tabs, then shows the target or adds it from the root
 * listener. currentTab is the only state of its own, and it is what is saved and restored.
 */
package com.m1248.android.vendor.fragment.navi;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 底部导航各个标签页的 Fragment 切换：每个标签一个根 Fragment，切换时隐藏旧的、显示（或首次添加）新的。
 * 标签页的 Fragment 以 tag 记录在 FragmentManager 中，界面重建后可找回。
 */
public class FragNavController {

    private static final String KEY_CURRENT_TAB = "fragnav_current_tab";
    private static final String TAG_PREFIX = "fragnav_tab_";

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final TabTransactionListener rootListener;
    private final TabTransactionListener tabListener;
    private final FragmentTransactionListener fragmentListener;
    private final int tabCount;
    /**
     * -1 until the first switch, which the constructor makes.
     */
    private int currentTab = -1;

    private FragNavController(Builder builder, Bundle savedInstanceState) {
        fragmentManager = builder.fragmentManager;
        containerId = builder.containerId;
        rootListener = builder.rootListener;
        tabListener = builder.tabListener;
        fragmentListener = builder.fragmentListener;
        tabCount = builder.tabCount;
        int initial = savedInstanceState == null ? 0 : savedInstanceState.getInt(KEY_CURRENT_TAB, 0);
        // The switch runs inside the constructor, so rootFragmentListener must be set before
        // build(): with tabCount 0 no tab is shown, and the listeners are called during
        // construction.
        switchTab(initial);
    }

    public static Builder newBuilder(Bundle savedInstanceState, FragmentManager fragmentManager, @IdRes int containerId) {
        return new Builder(savedInstanceState, fragmentManager, containerId);
    }

    /**
     * 切换到第 index 个标签。
     */
    public void switchTab(int index) {
        // Out-of-range indexes and the current tab are ignored. Example: with 4 tabs and
        // currentTab 0, switchTab(2) hides tabs 0, 1 and 3 where they exist, then adds or shows
        // tab 2.
        if (index < 0 || index >= tabCount || index == currentTab) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < tabCount; i++) {
            // 界面重建后恢复的其它标签也要隐藏
            Fragment other = fragmentManager.findFragmentByTag(TAG_PREFIX + i);
            if (other != null && i != index) {
                ft.hide(other);
            }
        }
        Fragment target = fragmentManager.findFragmentByTag(TAG_PREFIX + index);
        if (target == null) {
            target = rootListener.getRootFragment(index);
            ft.add(containerId, target, TAG_PREFIX + index);
        } else {
            ft.show(target);
        }
        // Allowing state loss keeps a switch after onSaveInstanceState from throwing.
        ft.commitAllowingStateLoss();
        // Runs the transaction now so findFragmentByTag, and getCurrentFragment, see the added
        // fragment straight away.
        fragmentManager.executePendingTransactions();
        // Updated only after the transaction has run, so the listener and later calls see the new
        // tab.
        currentTab = index;
        if (tabListener != null) {
            tabListener.onTabTransaction(target, index);
        }
    }

    /**
     * 把当前标签回退到它的根 Fragment。
     */
    public void clearStack() {
        Fragment current = getCurrentFragment();
        // Acts on the current tab's child fragment manager; nothing happens and no callback fires
        // when its back stack is empty.
        if (current != null && current.getChildFragmentManager().getBackStackEntryCount() > 0) {
            // A null name with INCLUSIVE pops every entry of the child back stack at once.
            current.getChildFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            if (fragmentListener != null) {
                fragmentListener.onFragmentTransaction(current, TransactionType.POP);
            }
        }
    }

    public Fragment getCurrentFragment() {
        return currentTab < 0 ? null : fragmentManager.findFragmentByTag(TAG_PREFIX + currentTab);
    }

    public void onSaveInstanceState(Bundle outState) {
        // A controller that never switched saves 0 instead of -1.
        outState.putInt(KEY_CURRENT_TAB, Math.max(currentTab, 0));
    }

    public static class Builder {
        private final Bundle savedInstanceState;
        private final FragmentManager fragmentManager;
        private final int containerId;
        private TabTransactionListener rootListener;
        private TabTransactionListener tabListener;
        private FragmentTransactionListener fragmentListener;
        private int tabCount;

        private Builder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
            this.savedInstanceState = savedInstanceState;
            this.fragmentManager = fragmentManager;
            this.containerId = containerId;
        }

        /**
         * The intersection bound makes one object implement both listener interfaces; it serves as
         * both the tab and the fragment listener.
         */
        public <T extends TabTransactionListener & FragmentTransactionListener> Builder transactionListener(T listener) {
            this.tabListener = listener;
            this.fragmentListener = listener;
            return this;
        }

        /**
         * @param listener 提供各标签的根 Fragment
         * @param tabCount 标签数
         */
        public Builder rootFragmentListener(TabTransactionListener listener, int tabCount) {
            // This listener supplies root fragments, and tabCount bounds the valid indexes in
            // switchTab.
            this.rootListener = listener;
            this.tabCount = tabCount;
            return this;
        }

        public FragNavController build() {
            return new FragNavController(this, savedInstanceState);
        }
    }

    /**
     * 标签切换的回调，同时提供各标签的根 Fragment。
     */
    public interface TabTransactionListener {

        /**
         * Called only for a tab with no fragment under its tag yet, and the returned fragment is
         * added under that tag.
         */
        Fragment getRootFragment(int index);

        void onTabTransaction(Fragment fragment, int index);
    }

    /**
     * 标签内 Fragment 变化的回调。
     */
    public interface FragmentTransactionListener {

        void onFragmentTransaction(Fragment fragment, TransactionType transactionType);
    }

    public enum TransactionType {
        /**
         * The only transaction reported is a pop, from clearStack.
         */
        POP
    }
}
