/*
 * Supplies the factory for LoginActivity's ViewModelLazy: each invoke returns the activity's
 * default ViewModelProvider.Factory, which the lazy uses when it first builds the LoginViewModel.
 */
package com.obnenix.myplant.ui.module.login;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import functions.Action;

import runtime.LambdaBase;

import runtime.Checks;

public final class LoginActivityViewModelFactory extends LambdaBase implements Action {
   public final ComponentActivity activity;

   public LoginActivityViewModelFactory(ComponentActivity activity) {
      // 0 is the arity, as invoke takes no arguments.
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
      Checks.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
      return factory;
   }
}
