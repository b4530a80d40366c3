/*
 * Builds the sheet's whole content in the constructor. It inflates the layout, fills a row adapter
 * from the notice's attachments, wires the row and close clicks, and sets the root as the dialog
 * content.
 */
package app.attachment;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.AttachmentDTO;
import com.obnenix.myplant.data.model.LeftImageDTO;
import com.obnenix.myplant.ui.module.viewer.DocumentViewerActivity;

import java.util.ArrayList;
import java.util.Collections;

import app.databinding.ListContentBaseBinding;
import app.ui.rows.SheetAttachmentRowBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Bottom sheet listing a notice's attachments with their count; a tapped attachment opens in the
 * attachment viewer, or a document goes to documentPicked when the screen gives one; the cross
 * closes the sheet.
 */
public final class AttachmentSheet extends BottomSheetDialog {

    public AttachmentSheet(Activity activity, LeftImageDTO notice, Function1<AttachmentDTO, Unit> documentPicked) {
        super(activity);
        ListContentBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.sheet_attachment, null, false);
        SheetAttachmentRowBinder adapter = new SheetAttachmentRowBinder();
        adapter.setItems(notice.getAttachments());
        adapter.setOnItemClickListener(attachment -> {
            // The sheet is dismissed before either route runs, so it is already gone whichever
            // screen or callback follows.
            dismiss();
            // Non-document attachments always go to the viewer, and so does every attachment when
            // no callback was given.
            if (documentPicked != null && attachment.isDocument()) {
                return documentPicked.invoke(attachment);
            }
            // The viewer receives a one-item list holding just the tapped attachment.
            DocumentViewerActivity.start(activity, new ArrayList<AttachmentDTO>(Collections.singletonList(attachment)));
            return Unit.INSTANCE;
        });
        binding.recyclerView.setAdapter(adapter);
        // The empty-text view is reused to show the count; for example, three attachments show
        // "3".
        binding.emptyText.setText(String.valueOf(notice.getAttachments().size()));
        binding.imageView.setOnClickListener(view -> dismiss());
        setContentView(binding.getRoot());
    }
}
