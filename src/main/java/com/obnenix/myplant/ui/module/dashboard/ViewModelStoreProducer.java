/*
 * Supplies the ViewModelStore for the dashboard's ViewModelLazy. Each invoke returns the held
 * activity's own store, checked non-null, so the lazily created view model lives in that
 * activity's store.
 */
package com.obnenix.myplant.ui.module.dashboard;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import functions.Action;

import support.LambdaBase;

import runtime.Checks;

public final class ViewModelStoreProducer extends LambdaBase implements Action {
	public final ComponentActivity activity;

	@Override
	public Object invoke() {
		ViewModelStore viewModelStore = this.activity.getViewModelStore();
		Checks.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
		return viewModelStore;
	}

	public ViewModelStoreProducer(ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}
}
