/*
 * Shows a styled dialog whose body is one of three kinds: a caller's view, a message, or a list of
 * items, with up to two buttons below it. The Builder collects settings through chained setters.
 * create() inflates the dialog once, fills its bound views and chooses which body and buttons are
 * visible, and both build() and show() go through create(). The dialog caps its content area at
 * 70% of the screen height after each layout pass. SimpleListItemAdapter renders plain item lists
 * and marks the checked row in single-choice mode.
 */
package com.m1248.android.vendor.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.StringRes;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.midatia.common.base.BaseListAdapter;

import java.util.Arrays;

/**
 * Its view fields are filled by ButterKnife.bind in the constructor, and the Builder then writes
 * into them directly.
 */
public class CustomDialog extends Dialog {

    @BindView(R.id.tv_negative)
    TextView negative;
    @BindView(R.id.tv_positive)
    TextView positive;
    @BindView(R.id.tv_dialog_title)
    TextView title;
    @BindView(R.id.tv_message)
    TextView message;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.container_message)
    View msgContainer;

    /**
     * Applies the custom dialog style and drops the platform title first, because
     * requestWindowFeature must run before setContentView. The layout listener is attached only on
     * API 11 and later, where addOnLayoutChangeListener exists.
     */
    public CustomDialog(Context context) {
        super(context, R.style.Widget_Dialog_Custom);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View root = layoutInflater.inflate(R.layout.dialog_custom, null);
        // Binds against the inflated root because the window has no content until setContentView
        // runs below.
        ButterKnife.bind(this, root);

        final View contentContainer = root.findViewById(R.id.container);

        if (Build.VERSION.SDK_INT >= 11)
            root.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                    // limit the content area to 70% of the display height
                    int height = v.getHeight();
                    int targetHeight = contentContainer.getHeight();
                    int displayHeight = Application.getDisplaySize()[1];
                    int extraHeight = height - displayHeight * 7 / 10;
                    // Example: with a display height of 1920 the cap is 1920*7/10 = 1344 pixels,
                    // and multiplying before dividing keeps the integer result exact. Once the
                    // content sits at the cap, its height no longer exceeds it, so later passes do
                    // not replace the params again.
                    if (targetHeight > displayHeight * 7 / 10) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                                (ViewGroup.LayoutParams.MATCH_PARENT, displayHeight * 7 / 10);
                        contentContainer.setLayoutParams(layoutParams);
                    }
                }
            });
        setContentView(root);
    }

    /**
     * Settings stay plain fields until create(). The dialog is built once and cached, so setters
     * called afterwards do not change its text or layout. The click handlers, however, read the
     * listener fields at click time.
     */
    public static class Builder {
        private LayoutInflater inflater;
        private Context context;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        private String title;
        private Spannable message;
        /**
         * A value of 0 or below means no string resource. The String and int setMessage overloads
         * clear each other, but the Spannable overload leaves messageId alone; create() prefers a
         * non-empty message in any case.
         */
        private int messageId;
        private String positiveText;
        private String negativeText;
        private View contentView;
        private CustomDialog dialog;
        private DialogInterface.OnShowListener showListener;
        private DialogInterface.OnCancelListener cancelListener;
        private DialogInterface.OnDismissListener dismissListener;
        private DialogInterface.OnClickListener itemClickListener;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private CharSequence[] items;
        /**
         * Passed to SimpleListItemAdapter as its layoutRes, so any value above zero is inflated as
         * the item layout. The default 0 keeps the built-in layouts.
         */
        private int selectedIndex;
        /**
         * -1 leaves no row checked. It reaches only the built-in adapter, through
         * setSelectedPosition.
         */
        private int checkedItem = -1;
        /**
         * Applied to all four sides of the container, and only when above zero.
         */
        private int contentPadding;
        private boolean singleChoice;
        /**
         * create() reads this as a color resource id, not a color value; 0 keeps the layout's
         * color.
         */
        private int positiveTextColor;
        private SimpleListItemAdapter customAdapter;
        private BaseListAdapter listAdapter;
        private int dividerColor;

        public Builder(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(Spannable message) {
            this.message = message;
            return this;
        }

        /**
         * Wraps the text in a SpannableString and clears messageId, so this text wins over an
         * earlier resource.
         */
        public Builder setMessage(String message) {
            this.message = new SpannableString(message);
            this.messageId = 0;
            return this;
        }

        /**
         * Clears message so the resource is the one shown; a resId of 0 or below counts as no
         * message.
         */
        public Builder setMessage(@StringRes int messageId) {
            this.messageId = messageId;
            this.message = null;
            return this;
        }

        public Builder setItems(CharSequence items[], DialogInterface.OnClickListener itemClickListener) {
            // Delegates with 0, which the adapter treats as no custom item layout.
            return setItems(items, 0, itemClickListener);
        }

        public Builder setDividerColor(@ColorInt int color) {
            this.dividerColor = color;
            return this;
        }

        public Builder setItems(CharSequence items[], int selectedIndex, DialogInterface.OnClickListener itemClickListener) {
            this.items = items;
            this.selectedIndex = selectedIndex;
            this.itemClickListener = itemClickListener;
            return this;
        }

        public Builder setAdapter(BaseListAdapter adapter, DialogInterface.OnClickListener itemClickListener) {
            this.listAdapter = adapter;
            this.itemClickListener = itemClickListener;
            return this;
        }

        /**
         * -1 means no row starts checked.
         */
        public Builder setSingleChoiceItems(CharSequence[] items, DialogInterface.OnClickListener itemClickListener) {
            return setSingleChoiceItems(items, -1, itemClickListener);
        }

        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener itemClickListener) {
            this.items = items;
            this.checkedItem = checkedItem;
            this.itemClickListener = itemClickListener;
            this.singleChoice = true;
            return this;
        }

        public Builder setView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setView(View v, int padding) {
            this.contentView = v;
            this.contentPadding = padding;
            return this;
        }

        public Builder setNegativeButton(@StringRes int resId, DialogInterface.OnClickListener listener) {
            negativeListener = listener;
            // Resolves the string right away through the application context, not the builder's
            // context.
            negativeText = Application.context().getString(resId);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeListener = listener;
            negativeText = text;
            return this;
        }

        public Builder setPositiveButton(@StringRes int resId, DialogInterface.OnClickListener listener) {
            positiveListener = listener;
            positiveText = Application.context().getString(resId);
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveListener = listener;
            positiveText = text;
            return this;
        }

        public Builder setPositiveButton(String text, int textColor, DialogInterface.OnClickListener listener) {
            positiveTextColor = textColor;
            positiveListener = listener;
            positiveText = text;
            return this;
        }

        public Builder setOnShowListener(DialogInterface.OnShowListener listener) {
            this.showListener = listener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        /**
         * Returns the builder so calls can chain. The body follows a fixed precedence: a set view
         * first, then a non-empty message or message resource, then items or an adapter. With none
         * of these, both content areas are hidden.
         */
        public Builder create() {
            if (dialog == null) {
                final CustomDialog dialog = new CustomDialog(context);
                dialog.setCancelable(cancelable);
                dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
                dialog.setOnShowListener(showListener);
                dialog.setOnCancelListener(cancelListener);
                dialog.setOnDismissListener(dismissListener);
                dialog.title.setText(title);
                if (!TextUtils.isEmpty(title)) {
                    dialog.title.setVisibility(View.VISIBLE);
                } else {
                    dialog.title.setVisibility(View.GONE);
                }
                if (contentView != null) {
                    // Clears whatever the layout put in the container, so the caller's view
                    // becomes its only child.
                    dialog.container.removeAllViews();
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                            (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.container.addView(contentView, layoutParams);
                    if (contentPadding > 0)
                        dialog.container.setPadding(contentPadding, contentPadding, contentPadding, contentPadding);
                    dialog.container.setVisibility(View.VISIBLE);
                    dialog.msgContainer.setVisibility(View.GONE);
                } else if (TextUtils.isEmpty(message) && messageId <= 0) {
                    if (items == null && listAdapter == null) {
                        dialog.container.setVisibility(View.GONE);
                        dialog.msgContainer.setVisibility(View.GONE);
                    } else {
                        // Inflated without a parent, so the list gets default layout params when
                        // it is added below.
                        ListView listView = (ListView) inflater.inflate(R.layout.dialog_custom_listview, null);
                        // dividerColor is a color value; 0 means no divider and a zero
                        // divider height.
                        listView.setDividerHeight(dividerColor != 0 ? 1 : 0);
                        if (dividerColor != 0) {
                            listView.setDivider(new ColorDrawable(dividerColor));
                        }
                        // A caller's adapter wins over items, and only the built-in adapter gets
                        // the checked position. items is non-null here: this branch needs items or
                        // listAdapter, and listAdapter is null.
                        if (listAdapter == null) {
                            customAdapter = new SimpleListItemAdapter(singleChoice, selectedIndex);
                            customAdapter.setSelectedPosition(checkedItem);
                            customAdapter.setItems(Arrays.asList(items));
                            listView.setAdapter(customAdapter);
                        } else {
                            listView.setAdapter(listAdapter);
                        }

                        // Item clicks do not dismiss the dialog. In single-choice mode with the
                        // built-in adapter, the checked row moves to the clicked position and the
                        // list redraws; then the listener gets the dialog and the position. With a
                        // caller's adapter, customAdapter stays null and nothing is checked here.
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                if (singleChoice && customAdapter != null) {
                                    customAdapter.setSelectedPosition(i);
                                    customAdapter.notifyDataSetChanged();
                                }
                                if (itemClickListener != null) {
                                    itemClickListener.onClick(dialog, i);
                                }
                            }
                        });


                        dialog.container.addView(listView);
                        dialog.container.setVisibility(View.VISIBLE);
                        dialog.msgContainer.setVisibility(View.GONE);

                        // The list borrows the message view's top padding. Without a title it gets
                        // half of it on top (for example 32 becomes 16); with a title it gets no
                        // padding.
                        int topPadding = dialog.message.getPaddingTop();
                        if (!TextUtils.isEmpty(title)) {
                            dialog.container.setPadding(0, 0, 0, 0);
                        } else {
                            dialog.container.setPadding(0, topPadding / 2, 0, 0);
                        }

                    }

                } else {
                    dialog.container.setVisibility(View.GONE);
                    dialog.msgContainer.setVisibility(View.VISIBLE);

                    // A non-empty message wins over messageId.
                    if (!TextUtils.isEmpty(message))
                        dialog.message.setText(message);
                    else if (messageId > 0)
                        dialog.message.setText(messageId);
                    else
                        dialog.message.setText("");

                    int paddingleft = dialog.message.getPaddingLeft();
                    int paddingRight = dialog.message.getPaddingRight();
                    int paddingBottom = dialog.message.getPaddingBottom();
                    int paddingTop = dialog.message.getPaddingTop();
                    // With a title above, the message drops its top padding and halves its bottom
                    // padding (for example 24 becomes 12). Without a title it keeps the layout's
                    // padding.
                    if (!TextUtils.isEmpty(title)) {
                        dialog.message.setPadding(paddingleft, 0, paddingRight, paddingBottom / 2);
                    } else {
                        dialog.message.setPadding(paddingleft, paddingTop, paddingRight, paddingBottom);
                    }
                }
                // A button with no listener just dismisses the dialog. A set listener replaces
                // that behavior, so the listener must dismiss the dialog itself if it should
                // close. The listener fields are read at click time.
                dialog.negative.setText(negativeText);
                dialog.positive.setText(positiveText);
                dialog.negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (negativeListener != null)
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        else {
                            dialog.dismiss();
                        }

                    }
                });
                dialog.positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (positiveListener != null)
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        else
                            dialog.dismiss();
                    }
                });
                // getColor is given a resource id; the check for a value above 0 skips the lookup
                // for the default 0.
                if (positiveTextColor > 0) {
                    dialog.positive.setTextColor(dialog.getContext().getResources().getColor(positiveTextColor));
                }
                // With two buttons, they get left and right selectors side by side. A single
                // button gets the full-width selector, and a button with empty text is hidden.
                if (!TextUtils.isEmpty(negativeText) && !TextUtils.isEmpty(positiveText)) {
                    dialog.negative.setVisibility(View.VISIBLE);
                    dialog.negative.setBackgroundResource(R.drawable.dialog_button_left_selector);
                    dialog.positive.setVisibility(View.VISIBLE);
                    dialog.positive.setBackgroundResource(R.drawable.dialog_button_right_selector);
                } else if (!TextUtils.isEmpty(negativeText)) {
                    dialog.negative.setVisibility(View.VISIBLE);
                    dialog.negative.setBackgroundResource(R.drawable.dialog_button_full_selector);
                    dialog.positive.setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(positiveText)) {
                    dialog.negative.setVisibility(View.GONE);
                    dialog.positive.setVisibility(View.VISIBLE);
                    dialog.positive.setBackgroundResource(R.drawable.dialog_button_full_selector);
                } else {
                    dialog.negative.setVisibility(View.GONE);
                    dialog.positive.setVisibility(View.GONE);
                }
                // Cached, so later create(), build() and show() calls reuse this dialog instead of
                // building a new one.
                this.dialog = dialog;
            }
            return this;
        }

        /**
         * Returns the cached dialog, creating it on the first call.
         */
        public CustomDialog build() {
            create();
            return dialog;
        }

        /**
         * Shows the same dialog on each call, since create() builds it only once.
         */
        public Builder show() {
            create().dialog.show();
            return this;
        }

        /**
         * Defaults to true when not called.
         */
        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }
    }

    /**
     * Renders CharSequence items with one text view each. selectedPosition defaults to -1, which
     * matches no row.
     */
    static class SimpleListItemAdapter extends BaseListAdapter<CharSequence, SimpleListItemAdapter.ViewHolder> {
        private int selectedPosition = -1;
        private final boolean singleChoice;
        private int layoutRes;

        public SimpleListItemAdapter(boolean singleChoice, int layoutRes) {
            super();
            this.singleChoice = singleChoice;
            this.layoutRes = layoutRes;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        @Override
        public void bindViewHolder(int type, ViewHolder pair, int position, CharSequence item) {
            pair.text.setText(item);
            // Single-choice rows must use an AppCompatCheckedTextView, as this cast expects. The
            // checked state is recomputed on every bind, so rows reused while scrolling show the
            // right state.
            if (singleChoice) {
                ((AppCompatCheckedTextView) pair.text).setChecked(selectedPosition == position ? true : false);
            } else {
                // Rows that are not single-choice always have their selected state cleared.
                pair.text.setSelected(false);
            }
        }

        @Override
        public ViewHolder createViewHolder(int groupPosition, int childPosition, ViewGroup parent) {
            ViewHolder holder = null;

            // a custom item layout takes precedence over the built-in ones
            int resId = layoutRes > 0 ? layoutRes :
                    singleChoice ? R.layout.dialog_custom_list_item_single_choice
                            : R.layout.dialog_custom_list_item;
            // groupPosition is passed on as the holder's expandable group position.
            View convertView = inflateView(parent, resId);
            holder = new ViewHolder(convertView, groupPosition);
            return holder;
        }

        /**
         * Its text field is filled by CustomDialog$SimpleListItemAdapter$ViewHolder_ViewBinding.
         */
        static class ViewHolder extends BaseListAdapter.ViewHolder {
            @BindView(R.id.text)
            TextView text;

            public ViewHolder(View view, int expandableGroupPosition) {
                super(view, expandableGroupPosition);
            }
        }

    }

}
