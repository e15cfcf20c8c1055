/*
 * Full-screen publish menu whose two option views rise from below. Taps on tv_proxy and tv_publish
 * close the dialog and then report 0 and 1 to an optional listener. onCreate prepares the
 * entrance: above API 16 it moves both views 500 px down and builds springs back to 0, otherwise
 * it starts XML animations at once; it also plays the close icon's animation. show() makes the
 * window fill the screen and starts the springs 100 and 200 ms apart. Tapping the root or rl_add
 * only dismisses.
 */
package com.m1248.android.vendor.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.animation.DynamicAnimation;
import android.support.animation.SpringAnimation;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.vendor.R;

public class ChoosePublishGoodsDialog extends Dialog {

    private PublishListener listener;
    /**
     * These fields are filled by the view binding in the constructor, before onCreate animates
     * them.
     */
    @BindView(R.id.tv_proxy)
    View proxy;
    @BindView(R.id.tv_publish)
    View publish;
    @BindView(R.id.iv_plus)
    View close;
    /**
     * Springs exist only on the newer-API path. The older path leaves them null, which show()
     * checks.
     */
    private SpringAnimation proxySpring;
    private SpringAnimation publishSpring;
    /**
     * These XML animations are used only when the springs are not.
     */
    private Animation proxyAnimation;
    private Animation publishAnimation;
    private Animation closeAnimation;

    public void setListener(PublishListener listener) {
        this.listener = listener;
    }

    public ChoosePublishGoodsDialog(@NonNull Context context) {

        this(context, R.style.Publish_Dialog);
    }

    public ChoosePublishGoodsDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        setupView(context);
    }

    private void setupView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_publish_goods, null);
        ButterKnife.bind(this, root);
        // A tap on any part of the root that no child handles closes the dialog.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(root);

    }

    @OnClick(R.id.tv_proxy)
    void clickProxy() {
        // Dismiss runs before the callback, so the listener acts after closing has begun.
        dismiss();
        if (listener != null) listener.onSelected(0);
    }

    @OnClick(R.id.tv_publish)
    void clickPublish() {
        dismiss();
        if (listener != null) listener.onSelected(1);
    }

    @OnClick(R.id.rl_add)
    void clickClose() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Springs need a starting offset, so the views are placed 500 px below their resting
        // position here and pulled back in show().
        if (android.os.Build.VERSION.SDK_INT > 16) {
            proxy.setTranslationY(500);
            publish.setTranslationY(500);
            proxySpring = new SpringAnimation(proxy, DynamicAnimation.TRANSLATION_Y, 0);
            // Stiffness 500 with damping ratio 0.5 is underdamped, so each view overshoots and
            // settles with a bounce.
            proxySpring.getSpring().setStiffness(500.0F);
            proxySpring.getSpring().setDampingRatio(0.5F);
            publishSpring = new SpringAnimation(publish, DynamicAnimation.TRANSLATION_Y, 0);
            publishSpring.getSpring().setStiffness(500.0F);
            publishSpring.getSpring().setDampingRatio(0.5F);
        } else {
            proxyAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.show_opt_button);
            publishAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.show_opt_button);
            proxy.startAnimation(proxyAnimation);
            // The 100 ms start offset staggers the second button, like the spring delays in
            // show().
            publishAnimation.setStartOffset(100);
            publish.startAnimation(publishAnimation);
        }
        closeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.publish_anim);
        // These fill settings keep the close icon at the animation's final frame instead of
        // snapping back.
        closeAnimation.setFillAfter(true);
        closeAnimation.setFillBefore(false);
        closeAnimation.setFillEnabled(true);
        close.startAnimation(closeAnimation);
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so the springs exist before the delayed
        // starts below.
        super.show();
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.gravity = Gravity.BOTTOM;
        // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
        wl.width = -1;
        wl.height = -1;
        // Clearing the decor padding lets the content reach the screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(wl);
        // The 100 and 200 ms delays make tv_proxy rise before tv_publish. Null springs on the
        // older path make both runnables do nothing.
        proxy.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (proxySpring != null) proxySpring.start();
            }
        }, 100);
        publish.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (publishSpring != null) publishSpring.start();
            }
        }, 200);
    }

    public interface PublishListener {
        void onSelected(int type);
    }
}
