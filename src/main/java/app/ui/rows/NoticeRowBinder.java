/*
 * Binds one notice row per LeftImageDTO. It fills the title, subtitle and value texts, marking
 * highlightText in them when it is set, hides the empty ones and wires the taps. For an enabled
 * notice it builds one NoticeDetailAction and one NoticeAttachmentAction and shares them among the
 * row, arrow and check listeners. Each of these ends at triClickCallback with a NoticeScreen that
 * tells which screen was chosen, while disabled notices get no listeners.
 */
package app.ui.rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.data.model.LeftImageDTO;

import app.common.NoticeScreen;
import app.ui.adapter.BaseRowAdapter;
import app.databinding.RowItemNoticeBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class NoticeRowBinder extends BaseRowAdapter<LeftImageDTO, RowItemNoticeBinding> {
    // text marked in title and descriptions; empty marks nothing
    public String highlightText = "";
    // told of row, arrow and attachment taps with the notice, its position and what was tapped
    public Function3<? super LeftImageDTO, ? super Integer, ? super NoticeScreen, Unit> triClickCallback;

    @Override
    public ViewDataBinding createBinding(ViewGroup viewGroup) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        return RowItemNoticeBinding.inflate(from, viewGroup, false);
    }

    /**
     * Only rows bound afterwards pick up the new text, and rows already on screen keep their old
     * marking until they are bound again. The value must not be null, since bindItem calls
     * length() on it.
     */
    public final void setHighlightText(String str) {
        this.highlightText = str;
    }

    /**
     * Setting this after binding still works, because both actions read triClickCallback when they
     * run. A null callback leaves the listeners in place but makes them do nothing.
     */
    public final void setClickListener(Function3<? super LeftImageDTO, ? super Integer, ? super NoticeScreen, Unit> callback) {
        this.triClickCallback = callback;
    }

    @Override
    public void bindItem(ViewDataBinding viewDataBinding, Object obj, int i) {
        RowItemNoticeBinding rowItemNoticeBinding = (RowItemNoticeBinding) viewDataBinding;
        LeftImageDTO leftImageDTO = (LeftImageDTO) obj;
        rowItemNoticeBinding.setLeftImage(leftImageDTO);
        TextView textView;
        CharSequence charSequence;
        // A non-empty highlightText sends each of the three texts through LeftImageDTO.highlight
        // with that view's context. An empty one skips this and shows the plain strings.
        if (this.highlightText.length() > 0) {
            rowItemNoticeBinding.titleText.setText(leftImageDTO.highlight(rowItemNoticeBinding.titleText.getContext(), this.highlightText, leftImageDTO.getTitle()));
            rowItemNoticeBinding.subtitleText.setText(leftImageDTO.highlight(rowItemNoticeBinding.subtitleText.getContext(), this.highlightText, leftImageDTO.getDescription()));
            textView = rowItemNoticeBinding.valueText;
            charSequence = leftImageDTO.highlight(rowItemNoticeBinding.valueText.getContext(), this.highlightText, leftImageDTO.getOtherDetail());
        } else {
            rowItemNoticeBinding.titleText.setText(leftImageDTO.getTitle());
            rowItemNoticeBinding.subtitleText.setText(leftImageDTO.getDescription());
            textView = rowItemNoticeBinding.valueText;
            charSequence = leftImageDTO.getOtherDetail();
        }
        textView.setText(charSequence);
        // Visibility follows the raw text, so an empty description hides subtitleText even while
        // highlighting.
        rowItemNoticeBinding.subtitleText.setVisibility(leftImageDTO.getDescription().length() == 0 ? View.GONE : View.VISIBLE);
        rowItemNoticeBinding.valueText.setVisibility(leftImageDTO.getOtherDetail().length() == 0 ? View.GONE : View.VISIBLE);
        if (!leftImageDTO.disabled()) {
            // One action object of each kind is shared by the row listener and the matching icon
            // listener, so a row tap and an icon tap report the same notice, position and screen.
            NoticeDetailAction noticeDetailAction = new NoticeDetailAction(this, leftImageDTO, i);
            NoticeAttachmentAction noticeAttachmentAction = new NoticeAttachmentAction(this, leftImageDTO, i);
            rowItemNoticeBinding.root.setOnClickListener(new NoticeClickListener(leftImageDTO, noticeDetailAction, noticeAttachmentAction));
            rowItemNoticeBinding.arrowIcon.setOnClickListener(new NoticeArrowClickListener(noticeDetailAction));
            rowItemNoticeBinding.checkIcon.setOnClickListener(new NoticeAttachmentClickListener(noticeAttachmentAction));
        } else {
            // A recycled row drops the listeners of the notice it showed before.
            rowItemNoticeBinding.root.setOnClickListener(null);
            rowItemNoticeBinding.arrowIcon.setOnClickListener(null);
            rowItemNoticeBinding.checkIcon.setOnClickListener(null);
        }
    }
}
