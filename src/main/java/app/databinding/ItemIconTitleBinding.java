/*
 * Binds the icon-and-title row, a layout with no variables and no observed fields, so a rebind
 * only clears the dirty flag. The constructor maps the root and three child views into a four-slot
 * array, hands the children to the base class, tags itself on the root and asks for a first pass
 * through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.R;

public class ItemIconTitleBinding extends ItemIconTitleBaseBinding {
    /**
     * Gives each child view id its slot; slot 0 is the root, so tv_title lands at 2 and
     * tv_sub_title at 3, which is why the private constructor passes bindings[3] before
     * bindings[2].
     */
    public static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEWS_BY_ID.put(R.id.iv_icon, 1);
        VIEWS_BY_ID.put(R.id.tv_title, 2);
        VIEWS_BY_ID.put(R.id.tv_sub_title, 3);
    }

    public ItemIconTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_BY_ID));
    }

    private ItemIconTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        // -1 is replaced at once by invalidateAll, which sets only bit 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // no variables in this layout; every id counts as set
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object observable, int msg) {
        return false;
    }
}
