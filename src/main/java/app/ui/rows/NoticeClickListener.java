package app.ui.rows;

import android.view.View;

import com.obnenix.myplant.data.model.LeftImageDTO;

import kotlin.jvm.functions.Function0;

/**
 * Row-level click for a notice that chooses between the detail action and the attachment action.
 */
public final class NoticeClickListener implements View.OnClickListener {
    public final LeftImageDTO notice;
    public final Function0 onArrowClick;
    public final Function0 onAttachmentClick;

    public NoticeClickListener(LeftImageDTO leftImageDTO, Function0 action, Function0 action2) {
        this.notice = leftImageDTO;
        this.onArrowClick = action;
        this.onAttachmentClick = action2;
    }

    @Override
    public final void onClick(View view) {
        Function0 action;
        LeftImageDTO leftImageDTO = this.notice;
        Function0 action2 = this.onArrowClick;
        Function0 action3 = this.onAttachmentClick;
        // a row click does what its visible icon would do
        if (leftImageDTO.showArrowIcon()) {
            action = action2;
        } else if (!leftImageDTO.showAttachmentIcon() && !leftImageDTO.isMediaAttachment()) {
            return;
        } else {
            action = action3;
        }
        action.invoke();
    }
}
