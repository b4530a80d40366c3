package com.obnenix.myplant.ui.module.dashboard;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default ViewModel factory to ViewModelLazy when it resolves the
 * dashboard view model.
 */
public final class ViewModelFactoryProducer extends Lambda implements Function0 {
	public final ComponentActivity activity;

	@Override
	public Object invoke() {
		ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
		Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
		return factory;
	}

	public ViewModelFactoryProducer(ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}
}
