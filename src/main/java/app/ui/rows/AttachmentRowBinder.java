/*
 * Inflates and fills one attachment row per item through data binding and makes the whole row
 * clickable. Each bind puts a fresh AttachmentClickListener on rootLayout, replacing the one left
 * from a recycled row, so a tap reports the attachment the row shows now.
 */
package app.ui.rows;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.data.model.AttachmentDTO;

import app.ui.adapter.BaseRowAdapter;
import app.databinding.ItemAttachmentBinding;

public final class AttachmentRowBinder extends BaseRowAdapter<AttachmentDTO, ItemAttachmentBinding> {
    @Override
    public ViewDataBinding createBinding(ViewGroup viewGroup) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Passing false leaves attaching the row view to the list, while the parent still supplies
        // its layout parameters.
        return ItemAttachmentBinding.inflate(from, viewGroup, false);
    }

    @Override
    public void bindItem(ViewDataBinding viewDataBinding, Object obj, int i) {
        ItemAttachmentBinding rowItemAttachmentBinding = (ItemAttachmentBinding) viewDataBinding;
        AttachmentDTO attachmentDTO = (AttachmentDTO) obj;
        rowItemAttachmentBinding.setAttachment(attachmentDTO);
        rowItemAttachmentBinding.rootLayout.setOnClickListener(new AttachmentClickListener(this, attachmentDTO));
    }
}
