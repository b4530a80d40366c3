/*
 * Concrete binding for an icon and two text views that has no bindable variables. A static table
 * gives three view ids their slots in the array that mapBindings fills, and the constructor hands
 * those views to the base class, tags the root and marks the binding dirty. mDirtyFlags is the
 * only state: invalidateAll sets it, hasPendingBindings reads it, and executeBindings only clears
 * it, since nothing is written to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obnenix.myplant.R;

public class IconTitleLayoutBinding extends IconTitleBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the bindings array; slot 0 holds the root ConstraintLayout, so the
        // id'd views start at 1.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_sub_title, 3);
    }

    /**
     * Starts as -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public IconTitleLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers the root plus the three id'd views; 0 local fields, because nothing is
        // observed.
        this(bindingComponent, root, 0, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private IconTitleLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   Object[] bindings) {
        super(bindingComponent, root, localFieldCount
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // no variables in this layout; every id counts as set
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
