/*
 * Inflates one attachment row per item for the sheet list, binds its AttachmentDTO and puts a
 * SheetAttachmentClickListener on the container view. The listener is replaced on every bind, so a
 * recycled row always reports the attachment it shows now. Rows with an empty URL still bind but
 * ignore taps.
 */
package app.ui.rows;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.data.model.AttachmentDTO;

import app.ui.adapter.BaseRowAdapter;
import app.databinding.AttachmentItemBaseBinding;

public final class SheetAttachmentRowBinder extends BaseRowAdapter<AttachmentDTO, AttachmentItemBaseBinding> {
    @Override
    public ViewDataBinding createBinding(ViewGroup viewGroup) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        return AttachmentItemBaseBinding.inflate(from, viewGroup, false);
    }

    @Override
    public void bindItem(ViewDataBinding viewDataBinding, Object obj, int i) {
        AttachmentItemBaseBinding rowItemSheetAttachmentBinding = (AttachmentItemBaseBinding) viewDataBinding;
        AttachmentDTO attachmentDTO = (AttachmentDTO) obj;
        rowItemSheetAttachmentBinding.setAttachment(attachmentDTO);
        rowItemSheetAttachmentBinding.container.setOnClickListener(new SheetAttachmentClickListener(this, attachmentDTO));
    }
}
