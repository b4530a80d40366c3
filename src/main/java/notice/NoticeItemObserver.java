package notice;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.data.model.AttachmentDTO;
import com.obnenix.myplant.data.model.LeftImageDTO;
import com.obnenix.myplant.ui.module.viewer.DocumentViewerActivity;

import java.util.ArrayList;

import app.attachment.AttachmentSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Opens the attachments of a tapped notice: a media notice's in the attachment viewer, any
 * other's in the attachment sheet. The food and calendar screens open theirs the same way.
 */
public final class NoticeItemObserver implements Observer<Object> {
    public final Activity activity;
    // where a document picked in the sheet goes; null opens it in the viewer
    public final Function1<AttachmentDTO, Unit> documentPicked;

    public NoticeItemObserver(Activity activity) {
        this(activity, null);
    }

    public NoticeItemObserver(Activity activity, Function1<AttachmentDTO, Unit> documentPicked) {
        this.activity = activity;
        this.documentPicked = documentPicked;
    }

    @Override
    public void onChanged(Object o) {
        LeftImageDTO notice = (LeftImageDTO) o;
        if (notice == null) {
            return;
        }
        if (notice.isMediaAttachment()) {
            DocumentViewerActivity.start(this.activity, new ArrayList<AttachmentDTO>(notice.getAttachments()));
        } else {
            new AttachmentSheet(this.activity, notice, this.documentPicked).show();
        }
    }
}
