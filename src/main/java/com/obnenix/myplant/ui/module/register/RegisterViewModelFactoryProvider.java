/*
 * Hands the activity's default ViewModelProvider.Factory to ViewModelLazy. invoke runs only when
 * RegisterActivity first asks for its view model, so the factory is fetched lazily, not at
 * construction.
 */
package com.obnenix.myplant.ui.module.register;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import functions.Action;

import runtime.LambdaBase;

import runtime.Checks;

public final class RegisterViewModelFactoryProvider extends LambdaBase implements Action {
   public final ComponentActivity activity;

   public RegisterViewModelFactoryProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
      Checks.checkExpressionValueIsNotNull(factory, "defaultViewModelProviderFactory");
      return factory;
   }
}
