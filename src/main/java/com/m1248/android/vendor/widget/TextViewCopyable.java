/*
 * TextView that copies its trimmed text to the clipboard on a long press and shows a short toast.
 * Every constructor installs the same long-click listener.
 */
package com.m1248.android.vendor.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.m1248.android.vendor.Application;
import com.midatia.common.kit.util.InputUtils;

/**
 * 长按文本复制文本内容到剪切板
 *
 */
public class TextViewCopyable extends TextView {
    public TextViewCopyable(Context context) {
        super(context);
        // Each constructor ends with this call, so the copy behaviour is present whether the view
        // is created from code or from layout XML.
        setupCopyOnLongClick(context);
    }

    public TextViewCopyable(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupCopyOnLongClick(context);
    }

    public TextViewCopyable(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupCopyOnLongClick(context);
    }

    @RequiresApi(api = android.os.Build.VERSION_CODES.LOLLIPOP)
    public TextViewCopyable(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupCopyOnLongClick(context);
    }

    /**
     * The override only delegates, so a caller who sets another listener replaces the copy
     * behaviour.
     */
    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener l) {
        super.setOnLongClickListener(l);
    }

    private void setupCopyOnLongClick(Context context) {
        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Whitespace-only text counts as empty: nothing is copied and false is returned,
                // so the long press is not consumed.
                if (!TextUtils.isEmpty(getText().toString().trim())) {
                    InputUtils.copyToClipboard(TextViewCopyable.this.getText().toString().trim());
                    Application.showToastShort("已复制");
                    // Returning true consumes the long press, so no further long-click handling
                    // runs.
                    return true;
                }
                return false;
            }
        });
    }
}
