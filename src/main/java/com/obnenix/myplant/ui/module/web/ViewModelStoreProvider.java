/*
 * Kotlin function object whose invoke returns the activity's ViewModelStore, so ViewModelLazy
 * keeps the model in that activity's store.
 */
package com.obnenix.myplant.ui.module.web;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return activity.getViewModelStore();
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
