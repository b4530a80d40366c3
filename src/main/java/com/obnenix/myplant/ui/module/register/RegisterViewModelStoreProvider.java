/*
 * Hands the activity's ViewModelStore to ViewModelLazy. The register view model is kept in that
 * store, so a configuration change of the same activity gets the same instance back.
 */
package com.obnenix.myplant.ui.module.register;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import functions.Action;

import runtime.LambdaBase;

import runtime.Checks;

public final class RegisterViewModelStoreProvider extends LambdaBase implements Action {
   public final ComponentActivity activity;

   public RegisterViewModelStoreProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      ViewModelStore store = this.activity.getViewModelStore();
      Checks.checkExpressionValueIsNotNull(store, "viewModelStore");
      return store;
   }
}
