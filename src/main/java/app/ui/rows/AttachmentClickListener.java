/*
 * Forwards a tap on an attachment row to the click callback of the binder that built the row, but
 * only for an attachment whose URL is non-empty. The callback is read when the tap happens, so one
 * set after binding still applies, and a null callback makes the tap do nothing.
 */
package app.ui.rows;

import android.view.View;

import com.obnenix.myplant.data.model.AttachmentDTO;

import kotlin.jvm.functions.Function1;

public final class AttachmentClickListener implements View.OnClickListener {
    public final AttachmentRowBinder binder;
    public final AttachmentDTO attachment;

    public AttachmentClickListener(AttachmentRowBinder attachmentRowBinder, AttachmentDTO attachmentDTO) {
        this.binder = attachmentRowBinder;
        this.attachment = attachmentDTO;
    }

    @Override
    public final void onClick(View view) {
        AttachmentRowBinder attachmentRowBinder = this.binder;
        AttachmentDTO attachmentDTO = this.attachment;
        if (attachmentDTO.attachmentUrl().length() > 0) {
            Function1 itemClickCallback = attachmentRowBinder.itemClickCallback;
            if (itemClickCallback != null) {
                itemClickCallback.invoke(attachmentDTO);
            }
        }
    }
}
