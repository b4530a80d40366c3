package com.obnenix.myplant.ui.custom;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView the user can zoom with two fingers (1x to 4x, around the pinch point).
 */
public class TouchImageView extends AppCompatImageView {
	private final Matrix zoom = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private float scale = 1f;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float factor = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor())) / scale;
				scale *= factor;
				zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				// back to the fitted image when fully zoomed out
				if (scale == 1f) zoom.reset();
				setScaleType(ScaleType.MATRIX);
				setImageMatrix(fitted());
				return true;
			}
		});
	}

	// the image fitted to the view (as FIT_CENTER), then the user's zoom
	private Matrix fitted() {
		Matrix matrix = new Matrix();
		if (getDrawable() != null && getDrawable().getIntrinsicWidth() > 0 && getDrawable().getIntrinsicHeight() > 0) {
			float w = getDrawable().getIntrinsicWidth();
			float h = getDrawable().getIntrinsicHeight();
			float fit = Math.min(getWidth() / w, getHeight() / h);
			matrix.postScale(fit, fit);
			matrix.postTranslate((getWidth() - w * fit) / 2, (getHeight() - h * fit) / 2);
		}
		matrix.postConcat(zoom);
		return matrix;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		return true;
	}
}
