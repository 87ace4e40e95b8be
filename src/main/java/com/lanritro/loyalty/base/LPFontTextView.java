/*
 * Text view that loads its font from the view tag, parsed as an integer font id, once at
 * construction and again whenever setTag is called.
 */
package com.lanritro.loyalty.base;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui2.DebugLog;
import app.util.FontLoader;

public class LPFontTextView extends AppCompatTextView {

	public LPFontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTypeface();
	}

	public void applyTypeface() {
		// A null tag keeps the default font; a non-numeric tag is logged and the typeface stays as
		// it was.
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
	public void setTag(Object tag) {
		super.setTag(tag);
		applyTypeface();
	}
}
