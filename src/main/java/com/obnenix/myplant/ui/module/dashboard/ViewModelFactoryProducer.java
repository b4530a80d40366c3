/*
 * Supplies the ViewModelProvider.Factory for the dashboard's ViewModelLazy. Each invoke returns
 * the held activity's default factory, checked non-null, so the view model is built by the
 * activity's standard mechanism.
 */
package com.obnenix.myplant.ui.module.dashboard;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import functions.Action;

import support.LambdaBase;

import runtime.Checks;

public final class ViewModelFactoryProducer extends LambdaBase implements Action {
	public final ComponentActivity activity;

	@Override
	public Object invoke() {
		ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
		Checks.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
		return factory;
	}

	public ViewModelFactoryProducer(ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}
}
