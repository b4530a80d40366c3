/*
 * Binding for the image viewer layout. It maps two views, keeps the one with id iv_photo as image
 * and has nothing to bind, so its dirty flag only records whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.R;
import com.obnenix.myplant.ui.custom.TouchImageView;

public class ImageViewerBindingImpl extends ImageViewerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // iv_photo is found by id at index 1, the slot the constructor casts to TouchImageView.
        sViewsWithIds.put(R.id.iv_photo, 1);
    }

    public ImageViewerBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private ImageViewerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindImpl) {
        super(bindingComponent, view, 0, (TouchImageView) bindImpl[1]);

        // -1 until invalidateAll, a few lines below, sets it to 1.
        this.dirtyFlags = -1;

        ((ConstraintLayout) bindImpl[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
