package com.obnenix.myplant.ui.module.register;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gives ViewModelLazy the activity's default factory. It is asked for only when the view model is
 * first resolved.
 */
public final class RegisterViewModelFactoryProvider extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public RegisterViewModelFactoryProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
      Intrinsics.checkExpressionValueIsNotNull(factory, "defaultViewModelProviderFactory");
      return factory;
   }
}
