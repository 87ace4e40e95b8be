/*
 * Variant of LPRoundedSideImageView that rounds only the left corners and cuts a notch only on the
 * left edge.
 */
package com.lanritro.loyalty.base;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

public class LPRoundedLeftSideImageView extends LPRoundedSideImageView {

	public LPRoundedLeftSideImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The parent constructor already ran init with all four corners true. Clearing the right
		// corners and calling init again overwrites those map entries, so isCornerRounded returns
		// false for indices 1 and 2.
		cornerTopRight = false;
		cornerBottomRight = false;
		init(context);
	}

	@Override
	public void updatePath(int w, int h) {
		roundedPath = new Path();
		float[] radii = new float[8];
		for (int i = 0; i < 4; i++) {
			if (isCornerRounded(i)) {
				radii[i * 2] = cornerRadius;
				radii[i * 2 + 1] = cornerRadius;
			}
		}
		roundedPath.addRoundRect(new RectF(0, 0, w, h), radii, Path.Direction.CW);
		roundedPath.setFillType(Path.FillType.INVERSE_WINDING);

		cutoutPath = new Path();
		// One circle is centred on the left edge's midpoint; unlike the parent, there is no circle
		// on the right edge.
		cutoutPath.addCircle(0, h/2, circleRadius, Path.Direction.CW);
	}
}
