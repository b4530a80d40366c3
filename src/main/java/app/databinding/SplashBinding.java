/*
 * The constructor maps a single view, clears its tag and registers this binding on the root.
 * invalidateAll then sets bit 1 and requests a rebind. executeBindings does nothing but clear that
 * bit, so hasPendingBindings is true only between the two calls.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.R;

/**
 * Binding for the splash layout with no bound expressions. It only tracks whether a rebind is
 * pending.
 */
public class SplashBinding extends BaseBinding {
    public long mDirtyFlags;

    public SplashBinding(DataBindingComponent bindingComponent, View view) {
        // One slot, the root ConstraintLayout, with no includes and no views mapped only by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private SplashBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields, so nothing is registered for change tracking, and onFieldChange
        // returns false in any case.
        super(bindingComponent, view, 0);
        mDirtyFlags = -1L;
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, so every setVariable call succeeds
        // and has no effect.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
