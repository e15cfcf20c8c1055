/*
 * Shows a price in a TextView and can add three kinds of span: a one-character currency sign at
 * the front, a smaller size for that sign or for the digits after the decimal point, and a
 * strikethrough over all of it. The constructors read the styling attributes in loadAttributes,
 * which then sets the current text again. After that, every setText call passes through the
 * overridden setText(CharSequence, BufferType), and that method builds the spans once initialized
 * is true. This includes the double overload, which first formats the number to two decimals.
 */
package com.m1248.android.vendor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.m1248.android.base.R;

import java.text.DecimalFormat;

public class PriceTextView extends TextView{
	public static final int SMALL_TYPE_SYMBOL = 0;
	public static final int SMALL_TYPE_NONE = 1;
	public static final int SMALL_TYPE_DECIMAL = 2;
	public static final int SMALL_TYPE_SYMBOL_AND_DECIMAL = 3;

	private float proportion;
	private boolean strikeThrough;
	private boolean hasUnit;
	private int smallType;
	private boolean initialized;

	public PriceTextView(Context context) {
		super(context);
		loadAttributes(context, null);
	}

	public PriceTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadAttributes(context, attrs);
	}

	public PriceTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadAttributes(context, attrs);
	}

	/**
	 * When the sign is put in front, every offset moves up by one. Example with SMALL_TYPE_DECIMAL
	 * and price "12.50": indexOf(".") is 2, so the span runs from 4 to 6 and shrinks "50". If the
	 * price has no dot, indexOf gives -1, the span starts at 1, and every character after the sign
	 * shrinks.
	 */
	private CharSequence buildPriceSpans(CharSequence price) {
		SpannableString ss;
		if (hasUnit) {
			ss = new SpannableString("\u00a5" + price);
			switch (smallType) {
			case SMALL_TYPE_SYMBOL:
				ss.setSpan(new RelativeSizeSpan(proportion), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				break;
			case SMALL_TYPE_DECIMAL:
				int start2 = price.toString().indexOf(".") + 2;
				int end2 = price.toString().length() + 1;
				ss.setSpan(new RelativeSizeSpan(proportion), start2, end2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				break;
			case SMALL_TYPE_SYMBOL_AND_DECIMAL:
				ss.setSpan(new RelativeSizeSpan(proportion), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				int start3 = price.toString().indexOf(".") + 2;
				int end3 = price.toString().length() + 1;
				ss.setSpan(new RelativeSizeSpan(proportion), start3, end3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				break;
			}
		} else {
			ss = new SpannableString(price + "");
			// Without the sign, only SMALL_TYPE_DECIMAL changes anything; the other types leave
			// the size as it is.
			switch (smallType) {
			case SMALL_TYPE_DECIMAL:
				int start2 = price.toString().indexOf(".") + 1;
				int end2 = price.toString().length();
				ss.setSpan(new RelativeSizeSpan(proportion), start2, end2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				break;
			}
		}

		if (strikeThrough) {
			ss.setSpan(new StrikethroughSpan(), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		}
		return ss;
	}

	private void loadAttributes(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PriceTextView);
			proportion = a.getFloat(R.styleable.PriceTextView_proportion, 0.6f);
			strikeThrough = a.getBoolean(R.styleable.PriceTextView_strikeThrough, false);
			hasUnit = a.getBoolean(R.styleable.PriceTextView_hasUnit, true);
			smallType = a.getInt(R.styleable.PriceTextView_smallType, SMALL_TYPE_SYMBOL);
			a.recycle();
		}
		// TextView's constructor calls setText before these fields are loaded, so that text went
		// through without spans; setting it again here adds them. When attrs is null, proportion
		// stays 0, hasUnit stays false and smallType stays SMALL_TYPE_SYMBOL.
		initialized = true;
		super.setText(getText());
	}


	public void setText(double price) {
		// The format always gives two decimals, so 3.5 becomes "3.50" and the decimal span covers
		// two digits.
		DecimalFormat df = new DecimalFormat("0.00");
		setText(df.format(price));
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		CharSequence ss = null;
		if (initialized) {
			ss = buildPriceSpans(text);
		} else {
			ss = text;
		}
		super.setText(ss, type);
	}

}
