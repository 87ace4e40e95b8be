/*
 * Edit text built on AccentEditText that takes its font from a numeric view tag and applies it to
 * both the text and the accent typeface. The font id is kept in a field.
 * setPasswordVisibilityListener wires a check box that switches between shown and masked password
 * input and reapplies the stored font after each switch.
 */
package com.lanritro.loyalty.base;

import widget.AccentEditText;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.ui2.DebugLog;
import app.util.FontLoader;

public class LPFontEditText extends AccentEditText {

	/**
	 * Stays 0 until a numeric tag is parsed, and the password toggle passes whatever value it
	 * holds to FontLoader as is.
	 */
	private int fontId;

	public LPFontEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTypeface();
	}

	public void applyTypeface() {
		if (getTag() != null) {
			try {
				// A non-numeric tag is logged, and fontId keeps its previous value.
				fontId = Integer.parseInt(getTag().toString());
				Typeface typeface = FontLoader.loadTypeface(
						getContext(),
						fontId
				);
				setTypeface(typeface);
				setAccentTypeface(FontLoader.loadTypeface(getContext(), fontId));
			} catch (NumberFormatException e) {
				DebugLog.log(e.getLocalizedMessage());
			}
		}
	}

	public void setPasswordVisibilityListener(CheckBox passwordVisibilityCheckBox) {
		// Replaces any listener already set on the check box.
		passwordVisibilityCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				// When checked, the type is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
				// and the text is shown. When unchecked, it is TYPE_CLASS_TEXT |
				// TYPE_TEXT_VARIATION_PASSWORD and the text is masked.
				int inputType = InputType.TYPE_CLASS_TEXT;
				if (isChecked) {
					inputType = inputType | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
				} else {
					inputType = inputType | InputType.TYPE_TEXT_VARIATION_PASSWORD;
				}
				setInputType(inputType);
				// Reapply the font after the input type change.
				setTypeface(FontLoader.loadTypeface(getContext(), fontId));
			}
		});
	}

	@Override
	public void setTag(Object tag) {
		super.setTag(tag);
		applyTypeface();
	}
}
