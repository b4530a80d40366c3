/*
 * Supplies the ViewModelStore for LoginActivity's ViewModelLazy; using the activity's own store
 * keeps the LoginViewModel across configuration changes and clears it when the activity finishes.
 */
package com.obnenix.myplant.ui.module.login;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import functions.Action;

import runtime.LambdaBase;

import runtime.Checks;

public final class LoginActivityViewModelStore extends LambdaBase implements Action {
   public final ComponentActivity activity;

   @Override
   public Object invoke() {
      ViewModelStore store = this.activity.getViewModelStore();
      Checks.checkNotNullExpressionValue(store, "viewModelStore");
      return store;
   }

   public LoginActivityViewModelStore(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }
}
