/*
 * Binds EditNicknameActivity's views by id. It assigns mEtNickname and mIvClear, and makes taps on
 * iv_clear and tv_submit call clickClear and clickSave through debouncing listeners. The clicked
 * views are also kept in private fields so unbind can detach their listeners and null every
 * reference it set.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class EditNicknameActivity_ViewBinding implements Unbinder {
    private EditNicknameActivity target;

    @UiThread
    public EditNicknameActivity_ViewBinding(EditNicknameActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditNicknameActivity_ViewBinding(final EditNicknameActivity target, View source) {
        this.target = target;

        target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'", EditText.class);
        View view;
        // iv_clear serves twice, as the mIvClear field and as the clear-button target; the
        // description string names both for the error raised if the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'clickClear'");
        target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickClear();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSave'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSave();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditNicknameActivity target = this.target;
        // A second unbind call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtNickname = null;
        target.mIvClear = null;

        // Removing the listeners drops the anonymous classes' hold on the activity before the
        // stored views are released.
        clearView.setOnClickListener(null);
        clearView = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }

    private View clearView;
    private View submitView;
}
