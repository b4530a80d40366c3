package com.obnenix.myplant.ui.module.login;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the activity's ViewModelStore, so the view model is scoped to this activity and
 * survives configuration changes.
 */
public final class LoginActivityViewModelStore extends Lambda implements Function0 {
   public final ComponentActivity activity;

   @Override
   public Object invoke() {
      ViewModelStore store = this.activity.getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
      return store;
   }

   public LoginActivityViewModelStore(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }
}
