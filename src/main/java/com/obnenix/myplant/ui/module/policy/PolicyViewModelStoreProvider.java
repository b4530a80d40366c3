/*
 * Hands the activity's ViewModelStore to ViewModelLazy. The policy view model is kept in that
 * store, so a configuration change of the same activity gets the same instance back.
 */
package com.obnenix.myplant.ui.module.policy;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import functions.Action;

import runtime.LambdaBase;

import runtime.Checks;

public final class PolicyViewModelStoreProvider extends LambdaBase implements Action {
   public final ComponentActivity activity;

   public PolicyViewModelStoreProvider(ComponentActivity activity) {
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
