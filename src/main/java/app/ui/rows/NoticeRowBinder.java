package app.ui.rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.data.model.LeftImageDTO;

import app.ui.adapter.BaseRowAdapter;
import app.databinding.RowItemNoticeBinding;

/**
 * Notice rows with optional search highlighting. Disabled notices bind no click listeners.
 */
public final class NoticeRowBinder extends BaseRowAdapter<LeftImageDTO, RowItemNoticeBinding> {
    // text marked in title and descriptions; empty marks nothing
    public String highlightText = "";

    @Override
    public ViewDataBinding createBinding(ViewGroup viewGroup) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        RowItemNoticeBinding inflate = RowItemNoticeBinding.inflate(from, viewGroup, false);
        return inflate;
    }

    /**
     * str must not be null, because bindItem calls length() on it. The new text applies only to
     * rows bound afterwards.
     */
    public final void setHighlightText(String str) {
        this.highlightText = str;
    }

    @Override
    public void bindItem(ViewDataBinding viewDataBinding, Object obj, int i) {
        RowItemNoticeBinding rowItemNoticeBinding = (RowItemNoticeBinding) viewDataBinding;
        LeftImageDTO leftImageDTO = (LeftImageDTO) obj;
        rowItemNoticeBinding.setLeftImage(leftImageDTO);
        TextView textView;
        CharSequence charSequence;
        // Highlighting runs only for non-empty text; otherwise the plain strings are set.
        if (this.highlightText.length() > 0) {
            rowItemNoticeBinding.tvTitle.setText(leftImageDTO.highlight(rowItemNoticeBinding.tvTitle.getContext(), this.highlightText, leftImageDTO.getTitle()));
            rowItemNoticeBinding.tvDesc.setText(leftImageDTO.highlight(rowItemNoticeBinding.tvDesc.getContext(), this.highlightText, leftImageDTO.getDescription()));
            textView = rowItemNoticeBinding.tvSubDesc;
            charSequence = leftImageDTO.highlight(rowItemNoticeBinding.tvSubDesc.getContext(), this.highlightText, leftImageDTO.getOtherDetail());
        } else {
            rowItemNoticeBinding.tvTitle.setText(leftImageDTO.getTitle());
            rowItemNoticeBinding.tvDesc.setText(leftImageDTO.getDescription());
            textView = rowItemNoticeBinding.tvSubDesc;
            charSequence = leftImageDTO.getOtherDetail();
        }
        textView.setText(charSequence);
        View view = rowItemNoticeBinding.tvDesc;
        // Visibility follows the raw text, so an empty description hides tvDesc even while
        // highlighting. 0 is View.VISIBLE and 8 is View.GONE.
        view.setVisibility(leftImageDTO.getDescription().length() == 0 ? 8 : 0);
        View view2 = rowItemNoticeBinding.tvSubDesc;
        view2.setVisibility(leftImageDTO.getOtherDetail().length() == 0 ? 8 : 0);
        if (!leftImageDTO.disabled()) {
            // The row, the arrow image and the check icon share these two action instances, so
            // every path opens the same screen for this position.
            NoticeDetailAction noticeDetailAction = new NoticeDetailAction(this, leftImageDTO, i);
            NoticeAttachmentAction noticeAttachmentAction = new NoticeAttachmentAction(this, leftImageDTO, i);
            rowItemNoticeBinding.rootLayout.setOnClickListener(new NoticeClickListener(leftImageDTO, noticeDetailAction, noticeAttachmentAction));
            rowItemNoticeBinding.imageView.setOnClickListener(new NoticeArrowClickListener(noticeDetailAction));
            rowItemNoticeBinding.checkIcon.setOnClickListener(new NoticeAttachmentClickListener(noticeAttachmentAction));
        }
    }
}
