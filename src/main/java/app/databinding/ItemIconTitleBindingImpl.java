/*
 * Binds a layout that holds an icon and two text views and has no variables or bound expressions.
 * The constructor finds the views through mapBindings, tags the root with this binding and calls
 * invalidateAll. The pass of executeBindings that follows only resets mDirtyFlags, so
 * hasPendingBindings is true from construction until that pass and again after each invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obnenix.myplant.R;

public class ItemIconTitleBindingImpl extends ItemSimpleBaseBinding  {

    /**
     * Maps each view id to its slot in the bindings array: iv_icon to 1, tv_title to 2 and
     * tv_sub_title to 3. Slot 0 holds the root ConstraintLayout, which is why mapBindings is asked
     * for 4 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        SparseIntArray viewsWithIds = sViewsWithIds;
        viewsWithIds.put(R.id.iv_icon, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.tv_sub_title, 3);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to bit 1; executeBindings clears it to zero.
     */
    public long mDirtyFlags = -1L;

    public ItemIconTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemIconTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views reach the superclass in the order icon, subtitle, title (slots 1, 3, 2), with
        // local field count 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the binding be looked up again from its root
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change can ever mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // this layout has no bound expressions, only the dirty state is reset
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
