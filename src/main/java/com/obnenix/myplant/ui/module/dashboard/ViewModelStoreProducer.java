package com.obnenix.myplant.ui.module.dashboard;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's ViewModelStore, so the dashboard view model lives as long as that store,
 * across configuration changes.
 */
public final class ViewModelStoreProducer extends Lambda implements Function0 {
	public final ComponentActivity activity;

	@Override
	public Object invoke() {
		ViewModelStore viewModelStore = this.activity.getViewModelStore();
		Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
		return viewModelStore;
	}

	public ViewModelStoreProducer(ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}
}
