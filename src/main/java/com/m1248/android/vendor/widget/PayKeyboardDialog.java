/*
 * Shows a bottom-anchored dialog with its own on-screen keyboard for typing a payment password,
 * and keeps the system soft keyboard from appearing. Each of the 26 letter keys carries a
 * space-separated tag whose pieces give its label per keyboard mode; keyMode picks the piece, and
 * updateKeyboard relabels all keys after any mode change. Key presses insert text into the
 * password field at the cursor, a pop-up tip shows the pressed key above it, and the OK button is
 * enabled only while the field holds text. OK hands the text to the registered listener, and every
 * dismissal clears the field and resets the mode to lowercase.
 */
package com.m1248.android.vendor.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.base.R;
import com.m1248.android.vendor.Application;
import com.midatia.common.kit.util.InputUtils;

import java.lang.reflect.Method;

public class PayKeyboardDialog extends Dialog {
    /**
     * Mode values double as indexes into a key's space-separated tag, so their order has to match
     * the order of labels in the layout's tags.
     */
    private static final int MODE_LOWER = 0;
    private static final int MODE_UPPER = 1;
    private static final int MODE_SYMBOL = 2;
    private static final int MODE_SYMBOL_UPPER = 3;

    @BindView(R.id.et_input)
    PayEditText mEtPassword;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_ok)
    TextView mTvOK;
    @BindView(R.id.tv_character)
    TextView mTvCharacter;
    @BindView(R.id.iv_capital)
    ImageView mIvCapital;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.tv_3)
    TextView mTv3;
    @BindView(R.id.tv_4)
    TextView mTv4;
    @BindView(R.id.tv_5)
    TextView mTv5;
    @BindView(R.id.tv_6)
    TextView mTv6;
    @BindView(R.id.tv_7)
    TextView mTv7;
    @BindView(R.id.tv_8)
    TextView mTv8;
    @BindView(R.id.tv_9)
    TextView mTv9;
    @BindView(R.id.tv_10)
    TextView mTv10;
    @BindView(R.id.tv_11)
    TextView mTv11;
    @BindView(R.id.tv_12)
    TextView mTv12;
    @BindView(R.id.tv_13)
    TextView mTv13;
    @BindView(R.id.tv_14)
    TextView mTv14;
    @BindView(R.id.tv_15)
    TextView mTv15;
    @BindView(R.id.tv_16)
    TextView mTv16;
    @BindView(R.id.tv_17)
    TextView mTv17;
    @BindView(R.id.tv_18)
    TextView mTv18;
    @BindView(R.id.tv_19)
    TextView mTv19;
    @BindView(R.id.tv_20)
    TextView mTv20;
    @BindView(R.id.tv_21)
    TextView mTv21;
    @BindView(R.id.tv_22)
    TextView mTv22;
    @BindView(R.id.tv_23)
    TextView mTv23;
    @BindView(R.id.tv_24)
    TextView mTv24;
    @BindView(R.id.tv_25)
    TextView mTv25;
    @BindView(R.id.tv_26)
    TextView mTv26;


    private OnPasswordListener passwordListener;
    private Animation slideInAnimation;
    private Animation slideOutAnimation;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;

    /**
     * Current keyboard mode; getKeyText reads it, and only the mode buttons and dismiss change it.
     */
    private int keyMode = MODE_LOWER;
    /**
     * The 26 letter keys in layout order, built in initViews and relabelled together by
     * updateKeyboard.
     */
    private TextView[] keyViews;
    /**
     * Layout params of the tip bubble, reused and changed on every key press to move the bubble
     * over the pressed key.
     */
    private FrameLayout.LayoutParams tipLayoutParams;
    /**
     * Keeps the OK button in step with the field: greyed and disabled when the text is empty, blue
     * and enabled otherwise, including after the clear() calls in dismiss and clickClear.
     */
    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (TextUtils.isEmpty(charSequence)) {
                mTvOK.setTextColor(getContext().getResources().getColor(R.color.text_light));
                mTvOK.setEnabled(false);
            } else {
                mTvOK.setTextColor(getContext().getResources().getColor(R.color.main_blue));
                mTvOK.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * Receives the typed text when OK is pressed with a non-empty field.
     */
    public interface OnPasswordListener {
        void onPasswordEntered(String password);
    }

    public PayKeyboardDialog(Context context) {
        super(context, R.style.Widget_Dialog_Bottom);
        initViews(context);
    }

    /**
     * Runs from the constructor, so views are bound and listeners attached before the dialog is
     * first shown.
     */
    void initViews(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_keyboard, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Hides any soft keyboard and stops it from coming back: on API 10 and below by removing
        // the field's input type, above that by forcing the window's soft input hidden and calling
        // setShowSoftInputOnFocus(false) through reflection; if reflection fails, the stack trace
        // is printed and the field may still bring up the system keyboard on focus.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtPassword.getWindowToken(), 0);
        if (Build.VERSION.SDK_INT <= 10) {
            mEtPassword.setInputType(InputType.TYPE_NULL);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", Boolean.TYPE);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(mEtPassword, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        keyViews = new TextView[]{
                mTv1, mTv2, mTv3, mTv4, mTv5, mTv6, mTv7, mTv8, mTv9, mTv10, mTv11, mTv12, mTv13,
                mTv14, mTv15, mTv16, mTv17, mTv18, mTv19, mTv20, mTv21, mTv22, mTv23, mTv24, mTv25, mTv26};
        // This cast throws ClassCastException unless the tip's parent is a FrameLayout.
        tipLayoutParams = (FrameLayout.LayoutParams) mTvTip.getLayoutParams();
        for (int i = 0; i < keyViews.length; i++) {
            // Positions and shows the tip on press and hides it on release or cancel; returning
            // false leaves the event unconsumed, so the click listener below still fires.
            keyViews[i].setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            int[] loc = new int[2];
                            v.getLocationInWindow(loc);
                            // Centres the tip horizontally on the key: a key at x=100 that is 60
                            // px wide with an 80 px tip gives left = 100 - (80-60)/2 = 90, while a
                            // 40 px tip gives 100 + 10 = 110.
                            int left = loc[0];
                            if (mTvTip.getWidth() < v.getWidth()) {
                                left += (v.getWidth() - mTvTip.getWidth()) / 2;
                            } else {
                                left -= (mTvTip.getWidth() - v.getWidth()) / 2;
                            }
                            // The vertical position combines the key's window y and height, the
                            // tip's height, the status bar height, twice InputUtils.getTopOffset()
                            // and a 6 dp gap; tune these terms together if the tip lands in the
                            // wrong place.
                            int top = (int) (loc[1] - 2 * InputUtils.getTopOffset() - mTvTip.getHeight() + v.getHeight() + InputUtils.getStatusBarHeight(getContext()) + InputUtils.dpToPx(6.0F));
                            tipLayoutParams.leftMargin = left;
                            tipLayoutParams.topMargin = top;
                            mTvTip.setLayoutParams(tipLayoutParams);
                            mTvTip.setText(getKeyText(v));
                            mTvTip.setVisibility(View.VISIBLE);
                            break;
                        case MotionEvent.ACTION_UP:
                            mTvTip.setVisibility(View.GONE);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            mTvTip.setVisibility(View.GONE);
                            break;
                    }
                    return false;
                }
            });
            keyViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inserts the label for the current mode, so the same key types different text
                    // after a mode switch.
                    insertText(getKeyText(v));
                }
            });
        }
        mEtPassword.addTextChangedListener(passwordWatcher);
        mEtPassword.requestFocus();
        slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in);
        slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slow_show);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slow_hide);
        fadeOutAnimation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Anchors the dialog to the bottom of the screen and stretches it to the full display
        // width.
        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        getWindow().setAttributes(lp);
    }

    public void setPasswordListener(OnPasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    /**
     * Picks the label for keyMode from the key's tag split on spaces, and uses the last piece when
     * the tag has fewer pieces than the mode index. For tag "a A" in MODE_SYMBOL (2), spans.length
     * is 2 and 2 > 1, so "A" is returned. A key with no tag or an empty tag yields "", and a tag
     * that is not a String throws ClassCastException.
     */
    private String getKeyText(View v) {
        String tag = (String) v.getTag();
        String keyText = "";
        if (!TextUtils.isEmpty(tag)) {
            String[] spans = tag.split(" ");
            if (keyMode > spans.length - 1) {
                keyText = spans[spans.length - 1];
            } else {
                keyText = spans[keyMode];
            }
        }
        return keyText;
    }

    /**
     * Inserts at the cursor, or appends when there is no selection (-1) or the cursor is at the
     * end. With text "ab", cursor 1 and "x", the result is "axb"; with cursor 2, which equals the
     * length, "x" is appended to give "abx".
     */
    private void insertText(String text) {
        int index = mEtPassword.getSelectionStart();
        Editable editable = mEtPassword.getEditableText();
        if (index < 0 || index >= editable.length()) {
            editable.append(text);
        } else {
            editable.insert(index, text);
        }
    }

    @OnClick(R.id.iv_del)
    void clickDel() {
        mEtPassword.deleteLastChar();
    }

    @OnClick(R.id.tv_left_dot)
    void clickLeftDot() {
        insertText(",");
    }

    @OnClick(R.id.tv_right_dot)
    void clickRightDot() {
        insertText(".");
    }

    @OnClick(R.id.tv_empty)
    void clickEmpty() {
        insertText(" ");
    }

    /**
     * Shift toggles case within the current family: lower and upper letters swap, and so do the
     * two symbol modes.
     */
    @OnClick(R.id.iv_capital)
    void clickCapital() {
        if (keyMode == MODE_SYMBOL_UPPER || keyMode == MODE_SYMBOL) {
            keyMode = keyMode == MODE_SYMBOL ? MODE_SYMBOL_UPPER : MODE_SYMBOL;
        } else {
            keyMode = keyMode == MODE_LOWER ? MODE_UPPER : MODE_LOWER;
        }
        updateKeyboard();
    }

    /**
     * The key is visible only in symbol modes; it swaps SYMBOL with SYMBOL_UPPER, and from either
     * letter mode it would jump to SYMBOL.
     */
    @OnClick(R.id.tv_character)
    void clickCharacter() {
        keyMode = keyMode == MODE_SYMBOL ? MODE_SYMBOL_UPPER : MODE_SYMBOL;
        updateKeyboard();
    }

    /**
     * Switches family and always lands on that family's first mode: symbols go to lowercase
     * letters, and letters go to SYMBOL.
     */
    @OnClick(R.id.btn_abc)
    void clickABC() {
        if (keyMode == MODE_SYMBOL_UPPER || keyMode == MODE_SYMBOL) {
            keyMode = MODE_LOWER;
        } else if (keyMode == MODE_LOWER || keyMode == MODE_UPPER) {
            keyMode = MODE_SYMBOL;
        }
        updateKeyboard();
    }

    @OnClick(R.id.iv_clear)
    void clickClear() {
        mEtPassword.getText().clear();
    }

    /**
     * With a listener set, an empty field shows a toast and keeps the dialog open; otherwise the
     * text is delivered and the dialog dismissed. Without a listener the dialog closes and nothing
     * is delivered.
     */
    @OnClick(R.id.tv_ok)
    void clickOk() {
        if (passwordListener != null) {
            String pwd = mEtPassword.getText().toString();
            if (TextUtils.isEmpty(pwd)) {
                Application.showToastShort("请输入支付密码！");
                return;
            }
            passwordListener.onPasswordEntered(pwd);
        }
        dismiss();
    }

    @OnClick(R.id.tv_forget_pwd)
    void clickGoChangePwd() {
    }

    @OnClick(R.id.pay_root)
    public void clickRoot() {
        dismiss();
    }

    /**
     * Resetting after super.dismiss() means the next show starts empty, in lowercase, with OK
     * disabled through the text watcher.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mEtPassword.getText().clear();
        keyMode = MODE_LOWER;
        updateKeyboard();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Relabels every key from its tag first. It then shows the shift icon in letter modes (outline
     * for lower, filled for upper) and the symbol-shift text key in symbol modes.
     */
    private void updateKeyboard() {
        for (TextView keyView : keyViews) {
            keyView.setText(getKeyText(keyView));
        }
        switch (keyMode) {
            case MODE_LOWER:
                mTvCharacter.setVisibility(View.GONE);
                mIvCapital.setVisibility(View.VISIBLE);
                mIvCapital.setImageResource(R.mipmap.ic_key_up);
                break;
            case MODE_UPPER:
                mTvCharacter.setVisibility(View.GONE);
                mIvCapital.setVisibility(View.VISIBLE);
                mIvCapital.setImageResource(R.mipmap.ic_key_up_full);
                break;
            case MODE_SYMBOL:
                mTvCharacter.setVisibility(View.VISIBLE);
                mIvCapital.setVisibility(View.GONE);
                break;
            case MODE_SYMBOL_UPPER:
                mTvCharacter.setVisibility(View.VISIBLE);
                mIvCapital.setVisibility(View.GONE);
                break;
        }
    }
}
