/*
 * Handles a tap anywhere on a notice row by choosing one of two actions from the notice's icon
 * state. An arrow icon wins and runs onArrowClick. Otherwise an attachment icon or a media
 * attachment runs onAttachmentClick, and a notice with neither does nothing.
 */
package app.ui.rows;

import android.view.View;

import com.obnenix.myplant.data.model.LeftImageDTO;

import kotlin.jvm.functions.Function0;

public final class NoticeClickListener implements View.OnClickListener {
    public final LeftImageDTO notice;
    public final Function0 onArrowClick;
    public final Function0 onAttachmentClick;

    public NoticeClickListener(LeftImageDTO leftImageDTO, Function0 onArrowClick, Function0 onAttachmentClick) {
        this.notice = leftImageDTO;
        this.onArrowClick = onArrowClick;
        this.onAttachmentClick = onAttachmentClick;
    }

    @Override
    public final void onClick(View view) {
        Function0 action;
        LeftImageDTO leftImageDTO = this.notice;
        // a row click does what its visible icon would do
        if (leftImageDTO.showArrowIcon()) {
            action = this.onArrowClick;
        } else if (!leftImageDTO.showAttachmentIcon() && !leftImageDTO.isMediaAttachment()) {
            return;
        } else {
            action = this.onAttachmentClick;
        }
        action.invoke();
    }
}
