/*
 * Button with a Lottie tick animation laid over it. init inflates the layout and styles the
 * button, and it must run before playTick, which looks up the animation view and plays the tick
 * asset from the start.
 */
package com.lanritro.loyalty.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lanritro.loyalty.R;

public class LPTickButtonView extends ConstraintLayout {

	private View                      container;
	private LPFontButton              button;
	private LottieAnimationView       animationView;

	public LPTickButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(Context context, @DrawableRes int background) {
		container = LayoutInflater.from(context).inflate(R.layout.tick_button_view, this, true);
		button = container.findViewById(R.id.actionTickButton);
		button.setBackgroundResource(background);
		// Passing null removes the state-list animator, so pressing does not animate elevation or
		// other state-driven properties.
		button.setStateListAnimator(null);
	}

	public void playTick() {
		// Looked up on every call; container is null if init has not run.
		animationView = container.findViewById(R.id.tickAnimationView);
		animationView.setVisibility(VISIBLE);
		animationView.setAnimation("tick_orange.json");
		// Progress is reset to 0 so that every call plays from the first frame rather than from
		// where an earlier run stopped.
		animationView.setProgress(0.0f);
		animationView.playAnimation();
	}
}
