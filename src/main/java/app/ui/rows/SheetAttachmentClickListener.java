/*
 * Forwards a tap on an attachment in the sheet list to the owning SheetAttachmentRowBinder's click
 * callback, but only when the attachment's URL is non-empty. An attachment without a URL is
 * ignored, and so is any tap while the callback is null; the callback is read when the tap
 * happens.
 */
package app.ui.rows;

import android.view.View;

import com.obnenix.myplant.data.model.AttachmentDTO;

import kotlin.jvm.functions.Function1;

public final class SheetAttachmentClickListener implements View.OnClickListener {
    public final SheetAttachmentRowBinder binder;
    public final AttachmentDTO attachment;

    public SheetAttachmentClickListener(SheetAttachmentRowBinder sheetAttachmentRowBinder, AttachmentDTO attachmentDTO) {
        this.binder = sheetAttachmentRowBinder;
        this.attachment = attachmentDTO;
    }

    @Override
    public final void onClick(View view) {
        SheetAttachmentRowBinder sheetAttachmentRowBinder = this.binder;
        AttachmentDTO attachmentDTO = this.attachment;
        if (attachmentDTO.attachmentUrl().length() > 0) {
            Function1 itemClickCallback = sheetAttachmentRowBinder.itemClickCallback;
            if (itemClickCallback != null) {
                itemClickCallback.invoke(attachmentDTO);
            }
        }
    }
}
