package com.obnenix.myplant.ui.module.login;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the activity's default ViewModelProvider factory to the lazy view model. It is called
 * only when the view model is first needed.
 */
public final class LoginActivityViewModelFactory extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public LoginActivityViewModelFactory(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
      Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
      return factory;
   }
}
