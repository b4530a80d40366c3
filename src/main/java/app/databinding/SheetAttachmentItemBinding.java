/*
 * Binds an AttachmentDTO to one attachment row, showing its display name in the name view.
 * setAttachment stores the row's attachment and sets bit 1, invalidateAll sets bit 2, and
 * executeBindings clears both and rewrites the text when either was set. No LiveData is observed,
 * so onFieldChange never reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.AttachmentDTO;

public class SheetAttachmentItemBinding extends AttachmentItemBaseBinding {
    /**
     * Only iv_attachment is looked up by id, at slot 2; of the three slots the root is 0 and the
     * name view 1.
     */
    public static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEWS_BY_ID.put(R.id.iv_attachment, 2);
    }

    public SheetAttachmentItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_BY_ID));
    }

    private SheetAttachmentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[1]);
        // -1 is replaced by invalidateAll, which sets only bit 2.
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.nameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AttachmentDTO attachment = this.attachment;
        // Mask 3 covers bit 1 from setAttachment and bit 2 from invalidateAll. A null attachment
        // leaves displayName null, and setText then writes null to the name view.
        long attachmentDirty = 3L & dirty;
        String displayName = null;
        if (attachmentDirty != 0L && attachment != null) {
            displayName = attachment.getDisplayName();
        }

        if (attachmentDirty != 0L) {
            TextViewBindingAdapter.setText(this.nameView, displayName);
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
            // Assigns rather than ORs, so a pending bit 1 is dropped, but mask 3 still matches bit
            // 2 and the name is rewritten.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is accepted, matching notifyPropertyChanged in setAttachment.
        if (2 == variableId) {
            setAttachment((AttachmentDTO) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int index, Object observable, int msg) {
        return false;
    }

    @Override
    public void setAttachment(AttachmentDTO attachment) {
        this.attachment = attachment;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(2);
        this.requestRebind();
    }
}
