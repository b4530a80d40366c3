/*
 * Binding for a layout with only a root ConstraintLayout and no variables. It tags the root with
 * itself and keeps a dirty flag that only records whether its empty pass is pending.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.R;

public class NoResultFoodBinding extends BaseLayoutBinding {
    /**
     * -1 until the constructor's invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1;

    public NoResultFoodBinding(DataBindingComponent bindingComponent, View view) {
        // Maps a single view, the root at index 0, with no includes or id lookups.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private NoResultFoodBinding(DataBindingComponent bindingComponent, View view, Object[] bindingImpl) {
        super(bindingComponent, view, 0);

        ((ConstraintLayout) bindingImpl[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // no variables in this layout; every id counts as set
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is written to views. Clearing the flag is the whole pass, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
