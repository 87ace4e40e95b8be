/*
 * Button that takes its font from a numeric view tag and can show an extra loading drawable state.
 * The constructor applies the tag's font and reads a state_loading attribute.
 * onCreateDrawableState then adds R.attr.state_loading whenever that flag is set, so a state-list
 * background can draw the loading look. Setting a new tag later reloads the font.
 */
package com.lanritro.loyalty.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.lanritro.loyalty.R;

import app.ui2.DebugLog;
import app.util.FontLoader;

@SuppressLint("AppCompatCustomView")
public class LPFontButton extends Button {

	private static final int STATE_LOADING = R.attr.state_loading;
	private static final int[] LOADING_STATE_SET = {STATE_LOADING};

	private boolean stateLoading = false;

	public LPFontButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTypeface();
		readAttributes(attrs);
	}

	/**
	 * attrs must be non-null. Attribute names are compared ignoring case, and the last matching
	 * entry wins. The drawable state is refreshed only when the flag ends up true, because false
	 * is already the default.
	 */
	public void readAttributes(AttributeSet attrs) {
		for (int i = 0; i < attrs.getAttributeCount(); i++) {
			String attrName = attrs.getAttributeName(i);
			if (attrName.equalsIgnoreCase("state_loading")) {
				stateLoading = attrs.getAttributeBooleanValue(
					i,
					false
				);
			}
		}

		if (stateLoading) {
			refreshDrawableState();
		}
	}

	/**
	 * The tag must parse as an integer font id such as "3". A tag like "bold" throws
	 * NumberFormatException, which is only logged and leaves the current typeface; a null tag
	 * changes nothing.
	 */
	public void applyTypeface() {
		if (getTag() != null) {
			try {
				int fontId = Integer.parseInt(getTag().toString());
				Typeface typeface = FontLoader.loadTypeface(getContext(), fontId);
				setTypeface(typeface);
			} catch (NumberFormatException e) {
				DebugLog.log(e.getLocalizedMessage());
			}
		}
	}

	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		// Two extra slots are reserved so that mergeDrawableStates has room to append the loading
		// state to the returned array.
		int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
		int[] mergedDrawableState = null;
		if (stateLoading) {
			mergedDrawableState = mergeDrawableStates(
					drawableState,
					LOADING_STATE_SET);
		}

		if (mergedDrawableState != null) {
			return mergedDrawableState;
		} else {
			return drawableState;
		}
	};

	/**
	 * Only stores the flag; the drawable state changes once refreshDrawableState runs.
	 */
	public void setStateLoading(boolean stateLoading) {
		this.stateLoading = stateLoading;
	}

	@Override
	public void setTag(Object tag) {
		super.setTag(tag);
		applyTypeface();
	}
}
