/*
 * Binds a list layout that has a title, a cancel icon, a count text and a RecyclerView, but no
 * variables. The only work executeBindings does is add a vertical divider to the list.
 * invalidateAll sets bit 1 and requests a rebind, and executeBindings takes and clears the flags
 * under the lock. The divider is therefore added on each pass that follows an invalidateAll,
 * starting with the one the constructor triggers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.obnenix.myplant.R;

public class SelectionBindingImpl extends ListContentBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // tv_title, iv_cancel and tv_count are found by id in slots 2 to 4. Slot 0 is the root
        // RelativeLayout and slot 1 the RecyclerView, giving the 5 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        SparseIntArray viewsWithIds = sViewsWithIds;
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.iv_cancel, 3);
        viewsWithIds.put(R.id.tv_count, 4);
    }
    /**
     * Every bit is set at first, invalidateAll narrows it to 1, and executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public SelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views reach the superclass as cancel icon, list, count, title (slots 3, 1, 4, 2),
        // with local field count 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change notification can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // vertical divider between the list rows, added once on the first binding
            RecyclerView recyclerView = this.recyclerView;
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        }
    }
}
