/*
 * Binds a label string and a nullable checked flag to a row: the text goes to the label, and the
 * flag shows or hides the icon. Each setter stores its value, sets its own dirty bit and requests
 * a rebind. executeBindings then takes the bits under the lock and updates only the icon, only the
 * label, or both. Nothing is observed, so the views change only through the setters or
 * invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obnenix.myplant.R;

public class ToggleLabelImplBinding extends RowItemPickerBinding  {

    // 0x1: checkedValue changed, 0x2: labelValue changed, 0x4: full rebind requested
    public long mDirtyFlags = -1L;

    public ToggleLabelImplBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root at 0, label at 1, icon at 2; there are no id-only views, so no id table is
        // passed.
        this(bindingComponent, root, 0, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ToggleLabelImplBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   Object[] bindings) {
        super(bindingComponent, root, localFieldCount
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.label.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be found
        // from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 belongs to both masks used in executeBindings, so a full rebind writes the
            // icon and the label.
            mDirtyFlags = 0x4L;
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
    public void setLabelValue(@Nullable String LabelValue) {
        this.labelValue = LabelValue;
        synchronized(this) {
            // Bit 0x2 refreshes only the label text; the icon's visibility is left as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
    @Override
    public void setCheckedValue(@Nullable Boolean CheckedValue) {
        this.checkedValue = CheckedValue;
        synchronized(this) {
            // Bit 0x1 refreshes only the icon's visibility; the label text is not rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Matches variable ids from the BR class; label and checked are each handled and return
        // true, while any other id returns false without storing anything.
        if (com.obnenix.myplant.BR.label == variableId) {
            setLabelValue((String) variable);
        } else if (com.obnenix.myplant.BR.checked == variableId) {
            setCheckedValue((Boolean) variable);
        } else {
            return false;
        }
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checked = checkedValue;
        java.lang.String label = labelValue;
        boolean checkedUnboxed = false;
        int checkedVisibility = 0;

        // 0x5 means checked changed or a full rebind; for example, if only the label changed
        // (0x2), this block is skipped and checkedVisibility stays 0.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null checked value unboxes to false, which hides the icon with GONE.
                checkedUnboxed = safeUnbox(checked);
            if(checkedUnboxed) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }

                // read checked ? View.VISIBLE : View.GONE
                checkedVisibility = checkedUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.icon.setVisibility(checkedVisibility);
        }
        // 0x6 means the label changed or a full rebind; a null label clears the text.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.label, label);
        }
    }
}
