/*
 * Combines an inflated button and a Lottie animation into one control that reports clicks to an
 * ActionListener with an id and a LoadingAction. init must run first: it inflates the layout and
 * fills the button, animation and listener fields that every other method uses. setButtonAction
 * labels the button and installs a click handler that traces the click and forwards it.
 * setAnimation shows or hides the animation.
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

import app.diag.TraceSection;

import java.lang.ref.WeakReference;

public class LPLoadingButtonView extends ConstraintLayout {

	/**
	 * Held weakly, so the caller must keep the listener strongly referenced elsewhere, because
	 * dispatchClick dereferences it without a null check.
	 */
	private WeakReference<ActionListener> listener;

	private View                      container;
	private LPFontButton              button;
	private LottieAnimationView       animationView;

	public LPLoadingButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public interface ActionListener {
		void onAction(View v, String id, LoadingAction loadingAction);
	}

	public enum LoadingAction {
		URL_CAMPAIGN,
		QR_CODE,
		CHECK_IN,
		REDEEM,
		TREASURE_HUNT,
		FORM,
		NONE
	}

	public void init(Context context, ActionListener actionListener, @DrawableRes int background) {
		container = LayoutInflater.from(context).inflate(R.layout.loading_button_view, this, true);
		button = container.findViewById(R.id.actionButton);
		this.listener = new WeakReference<>(actionListener);
		button.setBackgroundResource(background);
		animationView = container.findViewById(R.id.loadingAnimationView);
	}

	public void setButtonAction(final String id, final LoadingAction loadingAction) {
		// The id is both the button label and the value passed to onAction.
		button.setText(id);
		button.setOnClickListener(v -> {
			// The finally block makes onClickExit run even if the listener throws, so trace enter
			// and exit stay paired.
			TraceSection.onClickEnter(v);
			try {
				dispatchClick(id, loadingAction, v);
			} finally {
				TraceSection.onClickExit();
			}
		});
 	}

 	private void dispatchClick(String id, LoadingAction loadingAction, View v) {
		listener.get().onAction(v, id, loadingAction);
	}

	public void setAnimation(Boolean animation) {
		// INVISIBLE rather than GONE keeps the animation's space, so the layout does not shift
		// when it is toggled. A null Boolean throws on unboxing.
		animationView.setVisibility(animation ? View.VISIBLE : View.INVISIBLE);
	}

	public void setButtonBackground(@DrawableRes int background) {
		button.setBackgroundResource(background);
	}

	public void setEnableButton(Boolean enable) {
		button.setEnabled(enable);
	}

	public void setText(String text) {
		button.setText(text);
	}
}
