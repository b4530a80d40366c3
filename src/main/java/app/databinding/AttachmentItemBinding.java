/*
 * Binds an AttachmentDTO to an attachment card. The constructor finds four views with mapBindings.
 * setAttachment stores the model, marks it dirty and asks for a rebind. executeBindings later
 * takes the dirty bits under the lock, reads the display name and writes it into the name text.
 * Bit 0x1 stands for the attachment and bit 0x2 for a full rebind, so the first pass after
 * construction always writes the text.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obnenix.myplant.R;

public class AttachmentItemBinding extends ItemAttachmentBinding  {

    /**
     * Maps view ids to binding slots 2 and 3; slot 0 (the root card) and slot 1 (the name text)
     * are located through layout tags instead.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_attachment, 2);
        sViewsWithIds.put(R.id.iv_attachment, 3);
    }

    public AttachmentItemBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for four slots, indices 0 to 3, which the private constructor casts to
        // their view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private AttachmentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        ((CardView) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so the all-ones starting value of mDirtyFlags is
                // replaced by the single full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is accepted; for any other id it returns false so the caller knows
        // this binding did not take the value.
        if (2 == variableId) {
            setAttachment((com.obnenix.myplant.data.model.AttachmentDTO) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    public void setAttachment(com.obnenix.myplant.data.model.AttachmentDTO Attachment) {
        this.attachment = Attachment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the bind
            // re-marks its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obnenix.myplant.data.model.AttachmentDTO attachment = this.attachment;
        java.lang.String attachmentDisplayName = null;

        // Example: after only setAttachment, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero; after
        // invalidateAll it is 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null attachment leaves the name null, and that null is passed on to the text
                // view.
                if (attachment != null) {
                    // read attachment.displayName
                    attachmentDisplayName = attachment.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, attachmentDisplayName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attachment
        flag 1 (0x2L): null
    flag mapping end*/
}
