package com.obnenix.myplant.ui.module.policy;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gives ViewModelLazy this activity's ViewModelStore, which scopes the policy view model to the
 * activity.
 */
public final class PolicyViewModelStoreProvider extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public PolicyViewModelStoreProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      ViewModelStore store = this.activity.getViewModelStore();
      Intrinsics.checkExpressionValueIsNotNull(store, "viewModelStore");
      return store;
   }
}
