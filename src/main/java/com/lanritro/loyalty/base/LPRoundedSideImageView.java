/*
 * Image view that, after the image is drawn, erases its corners and two semicircular notches at
 * the midpoints of the left and right edges. onSizeChanged rebuilds the two paths for the new
 * size. onDraw then paints them with a CLEAR paint on a hardware layer, which makes those areas
 * transparent. The flags in cornerMap decide which corners get a radius. Subclasses change the
 * flags and call init again, and override updatePath to change the shape.
 */
package com.lanritro.loyalty.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

import com.lanritro.loyalty.R;

import java.util.HashMap;

public class LPRoundedSideImageView extends AppCompatImageView {

	public LPRoundedSideImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// All four corners start rounded. cornerMap must exist before init, which copies these
		// flags into it.
		cornerBottomLeft = true;
		cornerBottomRight = true;
		cornerTopLeft = true;
		cornerTopRight = true;
		cornerMap = new HashMap<>();
	    init(context);
	}

	private static final String CORNER_TOP_LEFT = "CORNER_TOP_LEFT";
	private static final String CORNER_TOP_RIGHT = "CORNER_TOP_RIGHT";
	private static final String CORNER_BOTTOM_RIGHT = "CORNER_BOTTOM_RIGHT";
	private static final String CORNER_BOTTOM_LEFT = "CORNER_BOTTOM_LEFT";

	public Path roundedPath;
	public Path cutoutPath;
	public Paint paint;
	public int cornerRadius;
	public int circleRadius;
	public Context context;
	public Boolean cornerTopLeft;
	public Boolean cornerTopRight;
	public Boolean cornerBottomRight;
	public Boolean cornerBottomLeft;
	public HashMap<String, Boolean> cornerMap;

	/**
	 * radii holds x and y radius pairs in the order addRoundRect expects: top-left, top-right,
	 * bottom-right, bottom-left. These match indices 0 to 3 of isCornerRounded, and a corner left
	 * at 0 stays square.
	 */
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
		// INVERSE_WINDING fills everything outside the rounded rectangle, so drawing it with the
		// CLEAR paint erases only the corner areas.
		roundedPath.setFillType(Path.FillType.INVERSE_WINDING);

		cutoutPath = new Path();
		// Each circle is centred on an edge with half of it outside the view, so each leaves a
		// semicircular cut. For h = 101, integer division puts the centre at y = 50.
		cutoutPath.addCircle(0, h/2, circleRadius, Path.Direction.CW);
		cutoutPath.addCircle(w, h/2, circleRadius, Path.Direction.CW);
	}

	public void init(Context pContext) {
	    // The hardware layer gives the view its own buffer, so CLEAR erases to transparent within
	    // that layer.
	    ViewCompat.setLayerType(this, LAYER_TYPE_HARDWARE, null);
		context = pContext;
		cornerRadius = (int) context.getResources().getDimension(R.dimen.corner_radius);
		circleRadius = (int) context.getResources().getDimension(R.dimen.circle_radius);

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(context.getResources().getColor(R.color.white));
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		paint.setAntiAlias(true);

		// Copies the current Boolean fields, so later changes to those fields have no effect until
		// init runs again.
		cornerMap.put(CORNER_TOP_LEFT, cornerTopLeft);
		cornerMap.put(CORNER_TOP_RIGHT, cornerTopRight);
		cornerMap.put(CORNER_BOTTOM_RIGHT, cornerBottomRight);
		cornerMap.put(CORNER_BOTTOM_LEFT, cornerBottomLeft);
	}

	/**
	 * Map values are unboxed, so a null entry would throw. Any index outside 0–3 counts as
	 * rounded.
	 */
	public boolean isCornerRounded(int index) {
		switch (index) {
			case 0:
				return cornerMap.get(CORNER_TOP_LEFT);
			case 1:
				return cornerMap.get(CORNER_TOP_RIGHT);
			case 2:
				return cornerMap.get(CORNER_BOTTOM_RIGHT);
			case 3:
				return cornerMap.get(CORNER_BOTTOM_LEFT);
			default:
				return true;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Both paths are null until the first onSizeChanged, so nothing is erased before the view
		// has a size.
		if (roundedPath != null & cutoutPath != null) {
			canvas.drawPath(roundedPath, paint);
			canvas.drawPath(cutoutPath, paint);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// A call with an unchanged size keeps the existing paths.
		if (w == oldw && h == oldh) {
			// nothing to do
			return;
		}
		updatePath(w, h);
	}

}
