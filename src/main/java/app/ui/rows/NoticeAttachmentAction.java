/*
 * Decides which attachment screen a notice's attachment tap leads to and reports it through the
 * owning NoticeRowBinder's triClickCallback. A media attachment is reported with NoticeAttachment
 * and any other with NoticeAttachmentSheet, in both cases only when the notice has attachments and
 * the callback is set. It always returns Unit, so a caller cannot tell a reported tap from a
 * skipped one.
 */
package app.ui.rows;

import com.obnenix.myplant.data.model.LeftImageDTO;

import app.common.NoticeScreen;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class NoticeAttachmentAction extends Lambda<Object> implements Function0<Object> {
    public final NoticeRowBinder binder;
    public final LeftImageDTO notice;
    public final int position;

    @Override
    public Object invoke() {
        Function3<? super LeftImageDTO, ? super Integer, ? super NoticeScreen, Unit> triConsumer;
        if (this.notice.isMediaAttachment()) {
            if (this.notice.hasAttachments() && (triConsumer = this.binder.triClickCallback) != null) {
                triConsumer.invoke(this.notice, Integer.valueOf(this.position), NoticeScreen.NoticeAttachment);
            }
        } else if (this.notice.hasAttachments() && (triConsumer = this.binder.triClickCallback) != null) {
            triConsumer.invoke(this.notice, Integer.valueOf(this.position), NoticeScreen.NoticeAttachmentSheet);
        }
        return Unit.INSTANCE;
    }

    public NoticeAttachmentAction(NoticeRowBinder noticeRowBinder, LeftImageDTO leftImageDTO, int i) {
        // Arity 0 tells the Kotlin Lambda base class that this function takes no arguments.
        super(0);
        this.binder = noticeRowBinder;
        this.notice = leftImageDTO;
        this.position = i;
    }
}
