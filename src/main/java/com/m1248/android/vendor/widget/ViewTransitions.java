/*
 * Static helpers that switch which of several views is visible, either at once or with short alpha
 * and translation animations from the nineoldandroids library. The animated helpers make the
 * incoming view visible when the animation starts and hide the outgoing one when it ends. They
 * then reset alpha and translation, so a hidden view is ready to be shown again.
 */
package com.m1248.android.vendor.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

public class ViewTransitions {
	public static int dpToPx(Context ctx, float dp) {
		float scale = ctx.getResources().getDisplayMetrics().density;
		// Adds 0.5 before the int cast to round to the nearest pixel: 3 dp at density 1.5 gives
		// 4.5 + 0.5 = 5.0, cast to 5 rather than truncated to 4.
		return (int) ((dp * scale) + .5);
	}

	public static void showOnly(@NonNull final View show, View hide2,
			@NonNull View hide3) {
		// The hides come before the show, so a view passed as both a hidden and the shown view
		// ends up visible.
		if (hide2 != null) hide2.setVisibility(View.GONE);
		if (hide3 != null) hide3.setVisibility(View.GONE);
		if (show != null) show.setVisibility(View.VISIBLE);
	}

	public static void crossFade(@NonNull final View fadeOut, View fadeInit,
			final View fadeIn) {
		// fadeInit is hidden at once, without animation.
		if (fadeInit != null) fadeInit.setVisibility(View.GONE);
		// With no incoming view nothing animates: fadeOut is hidden and its alpha reset to 1 for
		// the next time it is shown.
		if (fadeIn == null) {
			if (fadeOut != null) {
				fadeOut.setVisibility(View.GONE);
				ViewHelper.setAlpha(fadeOut, 1f);
			}
		} else {
			AnimatorSet as = new AnimatorSet();
			// Only end values are given, so each animator starts from the view's current alpha;
			// fadeIn visibly fades only if its alpha is below 1 when this starts.
			as.playTogether(ObjectAnimator.ofFloat(fadeIn, "alpha", 1f),
					ObjectAnimator.ofFloat(fadeOut, "alpha", 0f));
			as.setDuration(200);
			as.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationStart(Animator animator) {
					super.onAnimationStart(animator);
					// fadeIn becomes visible at the start, so its alpha change can be seen.
					if (fadeIn != null) fadeIn.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					if (fadeOut != null) {
						fadeOut.setVisibility(View.GONE);
						// Alpha is restored after hiding, so fadeOut is opaque the next time it is
						// shown.
						ViewHelper.setAlpha(fadeOut, 1f);
					}
				}
			});
			as.start();
		}
	}

	public static void slideSwap(@NonNull final View fadeOut, @NonNull final View swipeOut,
			final View swipeIn, @NonNull View fadeIn) {
		// The swap animates only when swipeIn is not already visible; otherwise the other views
		// are simply hidden.
		if (swipeIn == null || swipeIn.getVisibility() != View.VISIBLE) {
			if (fadeIn != null) fadeIn.setVisibility(View.GONE);
			final AnimatorSet as = new AnimatorSet();
			if (swipeIn != null && swipeOut != null) {
				// swipeIn rises 40 dp into place while swipeOut rises 40 dp out of place, and each
				// fades over the 500 ms set below.
				as.playTogether(
						ObjectAnimator.ofFloat(swipeIn, "alpha", 0f, 1f),
						ObjectAnimator.ofFloat(swipeIn, "translationY", dpToPx(swipeOut.getContext(), 40), 0f),
						ObjectAnimator.ofFloat(swipeOut, "alpha", 1f, 0f),
						ObjectAnimator.ofFloat(swipeOut, "translationY", 0f, -dpToPx(swipeOut.getContext(), 40)));
				as.setDuration(500);
				as.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationStart(Animator animator) {
						ViewHelper.setTranslationY(swipeIn, 0f);
						ViewHelper.setTranslationY(swipeOut, 0f);
						swipeIn.setVisibility(View.VISIBLE);
					}

					@Override
					public void onAnimationEnd(Animator animator) {
						swipeOut.setVisibility(View.GONE);
						fadeOut.setVisibility(View.GONE);
						// Restoring swipeOut's alpha and both translations leaves the views ready
						// for a reverse swap.
						ViewHelper.setAlpha(swipeOut, 1f);
						ViewHelper.setTranslationY(swipeIn, 0f);
						ViewHelper.setTranslationY(swipeOut, 0f);
					}
				});
				as.start();
			} else {
				// When either swipe view is missing, the swap happens at once, without animation.
				if (swipeIn != null) swipeIn.setVisibility(View.VISIBLE);
				if (swipeOut != null) swipeOut.setVisibility(View.GONE);
				if (fadeIn != null) fadeIn.setVisibility(View.GONE);
				fadeOut.setVisibility(View.GONE);
			}
		} else {
			if (fadeIn != null) fadeIn.setVisibility(View.GONE);
			if (swipeOut != null) swipeOut.setVisibility(View.GONE);
			fadeOut.setVisibility(View.GONE);
		}
	}
}
