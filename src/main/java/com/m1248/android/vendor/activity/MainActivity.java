/*
 * Runs the vendor app's main screen: a five-slot bottom bar whose positions 0, 1, 3 and 4 switch
 * four root fragments kept by a FragNavController, while the empty middle slot sits under a
 * separate add button that opens a publish dialog. init wires the bar, asks for storage permission
 * before the update check, loads close-order reasons through the presenter, and registers an IM
 * observer and two local broadcast receivers, which onDestroy releases. Unread IM counts reach the
 * message-tab badge through mHandler and the receivers. Logout broadcasts, and launch or new
 * intents with push or IM-notification extras, either send the user to sign-in and finish or open
 * the message list or message tab.
 */
package com.m1248.android.vendor.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.m1248.android.mall.im.main.fragment.ImMessageEventManager;
import com.m1248.android.mall.im.main.fragment.SessionListFragment;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.view.ChoosePublishGoodsDialog;
import com.m1248.android.vendor.base.EmptyFragment;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.base.MBaseFragment;
import com.m1248.android.vendor.broadcast.PushMessageParser;
import com.m1248.android.vendor.closereason.CloseOrderReasonPresenter;
import com.m1248.android.vendor.closereason.CloseOrderReasonPresenterImpl;
import com.m1248.android.vendor.closereason.CloseOrderReasonView;
import com.m1248.android.vendor.format.StatusBarHelper;
import com.m1248.android.vendor.format.StringHelper;
import com.m1248.android.vendor.fragment.main.MainMeFragment;
import com.m1248.android.vendor.fragment.main.MainShopFragment;
import com.m1248.android.vendor.fragment.main.MainWholesaleFragment;
import com.m1248.android.vendor.fragment.navi.FragNavController;
import com.m1248.android.vendor.update.UpdateChecker;
import com.midatia.common.kit.util.InputUtils;
import com.midatia.common.kit.utils.PermissionUtils;

public class MainActivity extends MBaseActivity<CloseOrderReasonView, CloseOrderReasonPresenter> implements CloseOrderReasonView, FragNavController.TabTransactionListener, FragNavController.FragmentTransactionListener {
    /**
     * Action of the local broadcast that mReceivers passes to handlePushIntent; init registers it
     * in the same filter as the logout action.
     */
    public static final String INTENT_ACTION_PUSH = "intent_key_push";
    /**
     * Message code the IM observer sends to mHandler, which answers by recounting the badge.
     */
    public static final int MSG_REALOD_IM_COUNT = 0x1;
    /**
     * Boolean extra that must be true before handlePushIntent opens the push message list.
     */
    public static final String KEY_PUSH = "key_push";
    /**
     * Links onRequestPermissionsResult back to the storage request made for the update check.
     */
    private static final int REQUEST_PERMISSION_4_UPDATE = 1;
    /**
     * Request code handed to goods publishing from the add dialog.
     */
    public static final int REQUEST_ADD = 0x2;
    /**
     * Static flag that is true from onCreate until onDestroy, so it can be read without a
     * reference to the activity.
     */
    public static boolean HAS_CREATED = false;
    /**
     * init sets this area to one fifth of the screen width so it covers exactly one of the five
     * bar slots.
     */
    @BindView(R.id.rl_create)
    View rlCreate;
    /**
     * Marks a restart intent, which onNewIntent turns into sign-in and finish instead of push
     * handling.
     */
    private static final String KEY_EXIT = "key_exit";
    /**
     * Goes with KEY_EXIT: true leads to goSignInExit, false to goSignIn.
     */
    private static final String KEY_FROM_SERVER = "key_from_server";
    private FragNavController mNavController;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * never exits.
     */
    long lastPressedTime;
    /**
     * Badge shown on the message tab; init creates it before its own first setMsgBadge call.
     */
    private com.ashokvarma.bottomnavigation.BadgeItem msgBadge;

    /**
     * Permissions requested together for the update check.
     */
    private String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * The logout broadcast's key_data boolean decides, through restart, which sign-in screen
     * follows.
     */
    private BroadcastReceiver mReceivers = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.m1248.android.vendor.logout".equals(intent.getAction())) {
                boolean has_loggin = intent.getBooleanExtra("key_data", false);
                restart(has_loggin);
            } else if (INTENT_ACTION_PUSH.equals(intent.getAction())) {
                handlePushIntent(intent);
            }
        }
    };

    /**
     * Without an access token any push leads to sign-in and this activity finishes; with a token
     * only intents flagged with KEY_PUSH open the message list of the pushed type.
     */
    private void handlePushIntent(Intent intent) {
        if (intent != null) {
            if (!Application.hasAccessToken()) {
                AppNavigator.goSignIn(this, 0);
                finish();
            } else if (intent.getBooleanExtra(KEY_PUSH, false)) {
                MessageListActivity.getMessageList4Push(this, PushMessageParser.getTemplateType(intent));
            }
        }
    }

    /**
     * Does for IM notification taps what handlePushIntent does for pushes: with no token it goes
     * to sign-in and finishes; with a token, an intent carrying the NIM notify extra selects bar
     * position 3, which the tab listener maps to controller tab 2, the session list.
     */
    private void handleIMNotifyIntent(Intent intent) {
        if (intent != null) {
            if (!Application.hasAccessToken()) {
                AppNavigator.goSignIn(this, 0);
                finish();
            } else if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                if (mNavigation != null) {
                    // jump to the message tab
                    mNavigation.selectTab(3);
                }
            }
        }
    }

    /**
     * Starts this activity again with KEY_EXIT so onNewIntent routes to sign-in; loggedIn travels
     * as KEY_FROM_SERVER.
     */
    private void restart(boolean loggedIn) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(KEY_EXIT, true);
        intent.putExtra(KEY_FROM_SERVER, loggedIn);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters both local receivers registered in init.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceivers);
        HAS_CREATED = false;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mServerPushReceiver);
        // Null until init creates the manager.
        if (mImMessageEventMgr != null) {
            mImMessageEventMgr.unregisterObservers();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A restart intent returns early, so the IM and push handlers below never see it.
            if (intent.getBooleanExtra(KEY_EXIT, false)) {
                boolean fromServer = intent.getBooleanExtra(KEY_FROM_SERVER, false);
                if (fromServer) AppNavigator.goSignInExit(this, 0);
                else AppNavigator.goSignIn(this, 0);
                finish();
                return;
            }
        }
        // Once a token exists, each handler acts only when its own extra is present.
        handleIMNotifyIntent(intent);
        handlePushIntent(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarHelper.init(this);
        HAS_CREATED = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, not once in onCreate.
        Application.tryRegisterPush();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms shows the toast; a second press at 11500 ms (1500 < 2000)
        // exits, but one at 12500 ms shows the toast again and resets the time.
        if ((System.currentTimeMillis() - lastPressedTime) < 2000) {
            super.onBackPressed();
        } else {
            Application.showToastShort("再按一次退出" + getString(R.string.app_name));
            lastPressedTime = System.currentTimeMillis();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main;
    }

    @NonNull
    @Override
    public CloseOrderReasonPresenter createPresenter() {
        return new CloseOrderReasonPresenterImpl();
    }

    @BindView(R.id.navigation)
    BottomNavigationBar mNavigation;

    @Override
    protected void init(Bundle savedInstanceState) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlCreate.getLayoutParams();
        // Example: on a 1080 px wide screen the create area becomes 216 px, one bar slot.
        lp.width = (int) (InputUtils.getScreenWidth() / 5f);
        rlCreate.setLayoutParams(lp);

        // Five root slots are declared; getRootFragment fills controller indexes 0 to 3 and gives
        // EmptyFragment for 4, which the tab listener never selects. Passing savedInstanceState
        // lets the controller restore what onSaveInstanceState stored.
        mNavController = FragNavController.newBuilder(savedInstanceState, getSupportFragmentManager(), R.id.container)
                .transactionListener(this)
                .rootFragmentListener(this, 5)
                .build();
        mNavigation.setActiveColor(R.color.main_red).setInActiveColor("#333333").setBarBackgroundColor("#ffffff");
        mNavigation.setMode(1);
        BottomNavigationItem msgIc = new BottomNavigationItem(R.mipmap.tab_icon_service_pressed, getString(R.string.tab_name_service)).setInactiveIconResource(R.mipmap.tab_icon_service_normal);
        msgBadge = new com.ashokvarma.bottomnavigation.BadgeItem()
                .setBorderWidth(2)
                .setBorderColorResource(R.color.white)
                .setBackgroundColorResource(R.color.main_red)
                .setTextColorResource(R.color.white);
        // Only the message item has a badge; setMsgBadge later sets its text or hides it.
        msgIc.setTextBadgeItem(msgBadge);
        mNavigation.addItem(new BottomNavigationItem(R.mipmap.tab_icon_shop_pressed, getString(R.string.tab_name_shop)).setInactiveIconResource(R.mipmap.tab_icon_shop_normal))
                .addItem(new BottomNavigationItem(R.mipmap.tab_icon_wholesale_pressed, getString(R.string.tab_name_wholesale)).setInactiveIconResource(R.mipmap.tab_icon_wholesale_normal))
                // empty slot under the centre add button; a blank title, since bottom-navigation-bar 1.4.3
                // fails on a fixed tab whose title is empty
                .addItem(new BottomNavigationItem(R.drawable.empty_icon, " "))
                .addItem(msgIc)
                .addItem(new BottomNavigationItem(R.mipmap.tab_icon_me_pressed, getString(R.string.tab_name_me)).setInactiveIconResource(R.mipmap.tab_icon_me_normal))
                .initialise();
        mNavigation.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Bar positions skip the empty slot: 0 to 0, 1 to 1, 3 to 2 and 4 to 3 in the
                // controller, while position 2 switches nothing.
                switch (position) {
                    case 0:
                        mNavController.switchTab(0);
                        break;
                    case 1:
                        mNavController.switchTab(1);
                        break;
                    case 3:
                        mNavController.switchTab(2);
                        break;
                    case 4:
                        mNavController.switchTab(3);
                        break;
                }
                // Light status-bar mode only on bar positions 1 (wholesale) and 3 (messages).
                StatusBarHelper.setLightMode(MainActivity.this, position == 1 || position == 3);
                setMsgBadge();
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {
                // Reselecting the active tab clears that tab's fragment stack.
                mNavController.clearStack();
            }
        });

        // The update check runs now if storage permission is already granted, otherwise after a
        // grant at runtime; close-reason loading, IM listening, receiver registration and intent
        // handling always run.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION_4_UPDATE);
        } else {
            UpdateChecker.checkUpdate(this);
        }
        presenter.loadCloseOrderReasons();
        // The observer posts a message rather than touching the badge itself, so setMsgBadge runs
        // through mHandler on the main looper.
        mImMessageEventMgr = new ImMessageEventManager(new ImMessageEventManager.ImMessageListener() {
            @Override
            public void onDataChanged() {
                mHandler.sendEmptyMessage(MSG_REALOD_IM_COUNT);
            }
        });
        mImMessageEventMgr.registerObservers();
        // Logout and push share mReceivers; server push and conversation deletion share
        // mServerPushReceiver.
        IntentFilter filter = new IntentFilter("com.m1248.android.vendor.logout");
        filter.addAction(INTENT_ACTION_PUSH);
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceivers, filter);
        IntentFilter filter2 = new IntentFilter("com.m1248.android.vendor.RECEIVE_PUSH");
        filter2.addAction("com.m1248.android.vendor.intent.action.IM_DELETED_CONVERSATION");
        LocalBroadcastManager.getInstance(this).registerReceiver(mServerPushReceiver, filter2);
        // The launching intent gets the same handling that onNewIntent gives later intents, though
        // KEY_EXIT is not checked here.
        handleIMNotifyIntent(getIntent());
        handlePushIntent(getIntent());
        // Shows the current unread count before any IM change arrives.
        setMsgBadge();
        // Matches the false that onTabSelected gives position 0.
        StatusBarHelper.setLightMode(this, false);
    }

    /**
     * Deleting a conversation changes the unread total, so the badge is recounted.
     */
    private BroadcastReceiver mServerPushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.m1248.android.vendor.RECEIVE_PUSH".equals(intent.getAction())) {
            } else if ("com.m1248.android.vendor.intent.action.IM_DELETED_CONVERSATION".equals(intent.getAction())) {
                setMsgBadge();
            }
        }
    };
    private ImMessageEventManager mImMessageEventMgr;

    /**
     * Created with the activity on the main thread, so handleMessage runs there; any other message
     * code is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REALOD_IM_COUNT:
                    setMsgBadge();
                    break;
            }
        }

    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION_4_UPDATE) {
            // An interrupted request returns empty arrays, so a length mismatch skips the check; a
            // denial leaves the update check unrun until init runs again.
            if (grantResults.length == permissions.length) {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    UpdateChecker.checkUpdate(this);
                }
            }
        }
    }

    @Override
    protected void onAccountSignIn() {
        super.onAccountSignIn();
        presenter.verifyAttached();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mNavController is null if state is saved before init; otherwise its tab stacks go into
        // outState for the builder in init.
        if (mNavController != null) mNavController.onSaveInstanceState(outState);
    }

    @Override
    public Fragment getRootFragment(int index) {
        MBaseFragment fragment;
        switch (index) {
            case 0:
                fragment = new MainShopFragment();
                break;
            case 1:
                fragment = new MainWholesaleFragment();
                break;
            case 2:
                fragment = new SessionListFragment();
                break;
            case 3:
                fragment = new MainMeFragment();
                break;
            default:
                fragment = new EmptyFragment();
                break;
        }
        return fragment;
    }

    @Override
    public void onTabTransaction(Fragment fragment, int index) {
    }

    @Override
    public void onFragmentTransaction(Fragment fragment, FragNavController.TransactionType transactionType) {
    }

    @OnClick(R.id.rl_add)
    void clickAdd() {
        ChoosePublishGoodsDialog dialog = new ChoosePublishGoodsDialog(this);
        dialog.setListener(new ChoosePublishGoodsDialog.PublishListener() {
            @Override
            public void onSelected(int type) {
                // Type 0 opens the proxy market, type 1 opens goods publishing with REQUEST_ADD,
                // and any other type does nothing.
                switch (type) {
                    case 0:
                        AppNavigator.goProxyMarket(MainActivity.this);
                        break;
                    case 1:
                        AppNavigator.goGoodsPublish(MainActivity.this, MainActivity.REQUEST_ADD);
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Example: a total of 5 shows the capped text for 5, while 0 or less hides the badge.
     */
    private void setMsgBadge() {
        int totalUnReadMessageCount = Application.getTotalUnReadMessageCount();
        if (totalUnReadMessageCount > 0) {
            msgBadge.setText(StringHelper.formatCapped(totalUnReadMessageCount));
            msgBadge.show(false);
        } else {
            msgBadge.hide(false);
        }
    }
}
