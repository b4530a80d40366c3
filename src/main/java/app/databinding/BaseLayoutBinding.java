/*
 * Abstract base for bindings of layouts that expose no views or variables; it only passes its
 * constructor arguments on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {
    public static final int LAYOUT_ID = 0;

    public BaseLayoutBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
