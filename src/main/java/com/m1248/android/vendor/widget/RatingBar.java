/*
 * Draws a row of numStars stars from two bitmaps, one for an empty star and one for a filled star,
 * and lets the user set a rating by touch or with the left and right keys. onMeasure takes the
 * star size from the smaller bitmap and shrinks it when the parent gives less room. It stores
 * starWidth, starHeight and measuredHeight, which onDraw and onTouchEvent then read. onDraw fills
 * whole stars, splits the one star that the rating falls inside, and leaves the rest empty.
 * Changes made by the user are reported to an OnRatingChangeListener with fromUser true.
 */
package com.m1248.android.vendor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.m1248.android.base.R;

public class RatingBar extends View {
	private static final String TAG = "RatingBar";
	private int numStars = 5;
	private float stepSize = 0.5f;
	private float rating;
	private float starWidth, starHeight;
	private boolean isIndicator;
	private Canvas canvas;
	private OnRatingChangeListener changeListener;
	private int automaticMode = 0;
	private float spacing;
	private int measuredWidth, measuredHeight;
	private Bitmap progressBitmap, progressedBitmap;
	private float offsetX, offsetY;
	private float scaleY, scaleX;
	/**
	 * This is the lowest rating that setRating and touch will accept; it is set through
	 * setMinStarts.
	 */
	private int minStars;

	/** @category构造 ***************************************************** */
	public RatingBar(Context context) {
		this(context, null);
	}


	public RatingBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Each attribute falls back to the field's starting value, so unset attributes leave
		// numStars at 5 and stepSize at 0.5. setProgress and setProgressed ignore null, so a
		// bitmap that fails to decode leaves its field unchanged.
		final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RatingBar, defStyleAttr, 0);
		if (a != null) {
			numStars = a.getInt(R.styleable.RatingBar_numStars, numStars);
			rating = a.getFloat(R.styleable.RatingBar_rating, rating);
			stepSize = a.getFloat(R.styleable.RatingBar_stepSize, stepSize);
			isIndicator = a.getBoolean(R.styleable.RatingBar_isIndicator, isIndicator);
			spacing = a.getDimension(R.styleable.RatingBar_spacing, spacing);
			automaticMode = a.getInt(R.styleable.RatingBar_automatic, automaticMode);
			int progressId = a.getResourceId(R.styleable.RatingBar_progress, -1);
			Bitmap progress = BitmapFactory.decodeResource(getResources(), progressId);
			setProgress(progress);
			int progressedId = a.getResourceId(R.styleable.RatingBar_progressed, -1);
			Bitmap progressed = BitmapFactory.decodeResource(getResources(), progressedId);
			setProgressed(progressed);
		}
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		/* @category计算 ---------------------------------------------------- */
		int bitmapWidth = progressBitmap == null ? 0 : progressBitmap.getWidth();
		int widthBitmap = progressedBitmap == null ? 0 : progressedBitmap.getWidth();
		// The narrower of the two bitmaps sets the width, so both states fit the same slot.
		starWidth = bitmapWidth > widthBitmap ? widthBitmap : bitmapWidth;
		int minimumWidth = (int) (starWidth * numStars + getPaddingLeft() + getPaddingRight() + (numStars - 1) * spacing);
		// The mask keeps only the size bits of the spec. Example: five stars 40 pixels wide,
		// spacing 10 and no padding need 240; if 200 is offered, measuredWidth becomes 200.
		int tempWidth = widthMeasureSpec & MEASURED_SIZE_MASK;
		if (minimumWidth - tempWidth > 0) {
			measuredWidth = tempWidth;
		} else {
			measuredWidth = minimumWidth;
		}
		// factor by which the stars shrink when the offered width is too small
		float tempScaleX = 1;
		if (minimumWidth - tempWidth > 0) {
			// The division by numStars is integer division. In the example above, (240 - 200) / 5
			// = 8, then 1 - 8 / 40 = 0.8, which is the share of each star that still fits.
			tempScaleX = 1 - ((minimumWidth - tempWidth) / numStars) / starWidth;
		}

		widthMeasureSpec = measureDimension(true, measuredWidth, widthMeasureSpec);
		int bitmapHeight = progressBitmap == null ? 0 : progressBitmap.getHeight();
		int heightBitmap = progressedBitmap == null ? 0 : progressedBitmap.getHeight();
		starHeight = bitmapHeight > heightBitmap ? heightBitmap : bitmapHeight;
		int minimumHeight = (int) (starHeight + getPaddingTop() + getPaddingBottom());
		int tempHeight = heightMeasureSpec & MEASURED_SIZE_MASK;
		Log.e(TAG, "tempHeight=" + tempHeight);
		// A size of 0, which an UNSPECIFIED spec usually carries, is treated as no limit, so the
		// height becomes the bitmap height plus padding.
		if (tempHeight != 0) {
			if (minimumHeight - tempHeight > 0) {
				measuredHeight = tempHeight;
			} else {
				measuredHeight = minimumHeight;
			}
		} else {
			measuredHeight = minimumHeight;
		}
		float tempScaleY = 1;
		// The second test skips scaling when tempHeight is 0; otherwise the factor would come out
		// at 0 or below.
		if (minimumHeight - tempHeight > 0 && minimumHeight - tempHeight != minimumHeight) {
			tempScaleY = 1 - (minimumHeight - tempHeight) / starHeight;
		}

		heightMeasureSpec = measureDimension(false, measuredHeight, heightMeasureSpec);

		// the smaller factor applies to both sides
		if (tempScaleX > tempScaleY) {
			starWidth = starWidth * tempScaleY;
			starHeight = starHeight * tempScaleY;
		} else {
			starWidth = starWidth * tempScaleX;
			starHeight = starHeight * tempScaleX;
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}


	/**
	 * Turns the computed size into an EXACTLY spec. EXACTLY takes the parent's size, AT_MOST caps
	 * the computed size at the parent's size, and UNSPECIFIED keeps the computed size.
	 * super.onMeasure then records the resulting sizes unchanged.
	 */
	private int measureDimension(boolean isWidth, int size, int measureSpec) {
		Log.e(TAG, "size ;" + size);
		int mode = MeasureSpec.getMode(measureSpec);
		int measureSize = MeasureSpec.getSize(measureSpec);
		switch (mode) {
		case MeasureSpec.EXACTLY:
			Log.e(TAG, (isWidth ? "Width" : "Height") + " EXACTLY");
			size = measureSize;
			break;
		case MeasureSpec.AT_MOST:
			Log.e(TAG, (isWidth ? "Width" : "Height") + " AT_MOST");
			size = Math.min(size, measureSize);
			break;
		case MeasureSpec.UNSPECIFIED:
			Log.e(TAG, (isWidth ? "Width" : "Height") + " UNSPECIFIED");
			break;
		}
		return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
	}


	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		this.canvas = canvas;
		// Star i, counting from 1, starts at offsetX + (i - 1) * (starWidth + spacing). Example
		// with rating 2.5: stars 1 and 2 are filled and star 3 gets middle 0.5, so its left half
		// comes from the filled bitmap and its right half from the empty one. Stars 4 and 5 are
		// empty. Both bitmaps must be set before drawing.
		for (int i = 1; i <= numStars; i++) {
			if (i <= rating) {
				Rect src = new Rect(0, 0, progressedBitmap.getWidth(), progressedBitmap.getHeight());
				Rect dst = new Rect((int) (offsetX + starWidth * (i - 1) + spacing * (i - 1)), (int) (offsetY),
					(int) (offsetX + starWidth * i + spacing * (i - 1)), (int) (offsetY + starHeight));
				canvas.drawBitmap(progressedBitmap, src, dst, new Paint());
			} else {
				if ((i - 1) < rating) {
					float middle = rating - (i - 1);
					Rect src = new Rect(0, 0, (int) (progressedBitmap.getWidth() * middle),
						progressedBitmap.getHeight());
					Rect dst = new Rect((int) (offsetX + starWidth * (i - 1) + spacing * (i - 1)), (int) (offsetY),
						(int) (offsetX + starWidth * (i - 1) + spacing * (i - 1) + starWidth * (middle)),
						(int) (offsetY + starHeight));
					canvas.drawBitmap(progressedBitmap, src, dst, new Paint());

					// The empty part takes the source columns from the fraction to the right edge
					// and ends at the star's right edge, so the two parts meet at the fraction.
					Rect emptySrc = new Rect((int) (progressBitmap.getWidth() * middle), 0, progressBitmap.getWidth(),
						progressBitmap.getHeight());
					Rect emptyDst = new Rect((int) (offsetX + starWidth * i + spacing * (i - 1) - (1 - middle)
						* starWidth), (int) offsetY,
						(int) (offsetX + starWidth * i + spacing * (i - 1)), (int) (offsetY + starHeight));
					canvas.drawBitmap(progressBitmap, emptySrc, emptyDst, new Paint());
				} else {
					Rect src = new Rect(0, 0, progressBitmap.getWidth(), progressBitmap.getHeight());
					Rect dst = new Rect((int) (offsetX + starWidth * (i - 1) + (spacing * (i - 1))), (int) offsetY,
						(int) (offsetX + starWidth * i + spacing * (i - 1)), (int) (offsetY + starHeight));
					canvas.drawBitmap(progressBitmap, src, dst, new Paint());
				}
			}
		}
	}

	/** @category个性化参数                                              ****************************************************** */
	public void setProgress(Bitmap progress) {
		if (progress != null) {
			this.progressBitmap = progress;
		}
	}


	public Bitmap getProgress() {
		return progressBitmap;
	}


	public void setProgressed(Bitmap progressed) {
		if (progressed != null) {
			this.progressedBitmap = progressed;
		}
	}


	public Bitmap getProgressed() {
		return progressedBitmap;
	}


	public void setIsIndicator(boolean isIndicator) {
		this.isIndicator = isIndicator;
		// onKeyDown does not check isIndicator; key presses are kept away only because the bar is
		// made non-focusable.
		if (isIndicator) {
			setFocusable(false);
		} else {
			setFocusable(true);
		}
	}


	public boolean isIndicator() {
		return isIndicator;
	}


	/**
	 * 设置星星总数
	 * 
	 * @param numStars
	 */
	public void setNumStars(int numStars) {
		if (numStars > 0) {
			this.numStars = numStars;
			// The measured width depends on the number of stars, so layout has to run again.
			requestLayout();
		}
	}


	/**
	 * @return 星星总数
	 */
	public int getNumStars() {
		return numStars;
	}


	/**
	 * 设置评分
	 * 
	 * @param rating
	 */
	public boolean setRating(float rating) {
		boolean refresh = false;
		// Returns true only when the value is stored; negative values, values below minStars and
		// the current value are all refused. This method does not repaint; redraw does.
		if (rating < 0) {
			return refresh;
		}
		// 创建条件
		if (this.rating != rating && rating >= minStars) {
			this.rating = rating;
			refresh = true;
		}
		return refresh;
	}


	public void setMinStarts(int min) {
		// If the current rating is below the new minimum, it is raised to the minimum.
		minStars = min;
		if (rating < minStars) {
			setRating(min);
		}
	}


	/**
	 * @return 评分
	 */
	public float getRating() {
		return rating;
	}


	/**
	 * 设置单次评论的最小单位
	 * 
	 * @param stepSize
	 */
	public void setStepSize(float stepSize) {
		// 创建条件
		if (stepSize <= 0) {
			return;
		}
		this.stepSize = stepSize;
	}


	/**
	 * @return 单次评论的最小单位
	 */
	public float getStepSize() {
		return stepSize;
	}


	public void setSpacing(float spacing) {
		this.spacing = spacing;
	}


	public float getSpacing() {
		return spacing;
	}


	public void redraw() {
		invalidate();
	}

	/** @category监听回调                                                 ****************************************************** */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 创建条件
		float y = event.getY();
		// Touches above or below the bar are ignored; a touch past the last star is capped at
		// numStars below.
		if (isIndicator || y < 0 || y > measuredHeight) {
			return false;
		}
		// A touch maps to a step and rounds up to the next step. Example: starWidth 40, spacing
		// 10, stepSize 0.5 and x 65 give integer 1 and floatQuotient 15 / 40 = 0.375. Then 1.375 /
		// 0.5 truncates to 2, so the rating becomes (2 + 1) * 0.5 = 1.5. A touch inside the
		// spacing gives a quotient above 1.
		float x = event.getX() - offsetX;
		float onceWidth = starWidth + spacing;
		int integer = (int) (x / onceWidth);
		float floatQuotient = (x - integer * onceWidth) / starWidth;
		int factRating = (int) ((integer + floatQuotient) / stepSize);
		// The action type is not checked, so every touch event, moves included, sets the rating,
		// repaints and calls the listener, even when the value has not changed.
		float refreshRating = Math.min((factRating + 1) * stepSize, numStars);
		// 创建条件
		if (refreshRating < minStars) {
			return true;
		}
		// 设置值
		this.rating = refreshRating;
		// 刷新
		invalidate();

		// 监听回调
		notifyUserRatingChange(true);
		return true;
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 创建条件
		if (!isEnabled()) {
			return super.onKeyDown(keyCode, event);
		}

		float addRating = stepSize;
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
			// There is no break here: the negated step falls through into the DPAD_RIGHT case, so
			// both keys share one update path.
			addRating = -addRating;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			// The sum is capped at numStars. setRating refuses negatives and values under
			// minStars; then the key goes to the superclass.
			if (setRating(Math.min(addRating + rating, numStars))) {
				onUserRatingChanged();
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}


	void onUserRatingChanged() {
		// 用户逻辑
		notifyUserRatingChange(true);
	}


	/**
	 * Passes the stored rating from getRating, so the listener sees the value as it stands after
	 * the change.
	 */
	void notifyUserRatingChange(boolean fromUser) {
		if (changeListener != null) {
			changeListener.onRatingChanged(this, getRating(), fromUser);
		}
	}


	/**
	 * 监听用户改变(类似于OnCheckedChangeListener)
	 */
	public interface OnRatingChangeListener {
		void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser);
	}


	public void setOnRatingBarChangeListener(OnRatingChangeListener onRatingBarChangeListener) {
		this.changeListener = onRatingBarChangeListener;
	}


	public OnRatingChangeListener getOnRatingBarChangeListener() {
		return changeListener;
	}
}
