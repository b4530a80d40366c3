package com.obnenix.myplant.ui.module.register;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gives ViewModelLazy this activity's ViewModelStore, which scopes the register view model to the
 * activity.
 */
public final class RegisterViewModelStoreProvider extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public RegisterViewModelStoreProvider(ComponentActivity activity) {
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
