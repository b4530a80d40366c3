/*
 * A text view that, when built with a context and XML attributes, replaces its typeface with
 * MyPlant.ttf, loaded from the app's assets anew for each instance.
 */
package com.obnenix.myplant.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

public final class FontIcons extends AppCompatTextView {
	public FontIcons(Context context, AttributeSet attrs) {
		super(context, attrs);

		Intrinsics.checkNotNullParameter(context, "context");
		this.setTypeface(Typeface.createFromAsset(context.getAssets(), "MyPlant.ttf"));
	}
}
