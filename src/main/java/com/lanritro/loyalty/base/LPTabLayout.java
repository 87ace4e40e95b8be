/*
 * Tab layout that, after each measure pass, uses fixed mode when all tabs fit side by side and
 * scrollable mode otherwise.
 */
package com.lanritro.loyalty.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

public class LPTabLayout extends TabLayout {

	public LPTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		if (getTabCount() == 0) return;

		try {
			// Assumes the first child is the tab strip. Any failure is caught and printed, and the
			// mode is left as it was.
			ViewGroup slidingTabStrip = (ViewGroup) getChildAt(0);

			int totalTabsWidth = 0;

			for (int i = 0; i < slidingTabStrip.getChildCount(); i++)  {
				View tabView = slidingTabStrip.getChildAt(i);
				tabView.setPadding(0, 0, 0, 0);
				totalTabsWidth += tabView.getMeasuredWidth();
			}
			// The widths are those from the pass super.onMeasure just ran. For example, three 100
			// px tabs in a 320 px layout sum to 300 and give MODE_FIXED, while four sum to 400 and
			// give MODE_SCROLLABLE.
			setTabMode(totalTabsWidth <= getMeasuredWidth() ? MODE_FIXED : MODE_SCROLLABLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
