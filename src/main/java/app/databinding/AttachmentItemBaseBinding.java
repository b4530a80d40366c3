/*
 * Declares the shared shape of the attachment row binding: it keeps the row's ConstraintLayout and
 * name TextView as final fields, holds the attachment to show, and leaves setAttachment and the
 * rebinding work to a subclass. The icon view handed to the constructor is passed through but not
 * stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.data.model.AttachmentDTO;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.obnenix.myplant.R;

public abstract class AttachmentItemBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout container;
    public final TextView nameView;
    public AttachmentDTO attachment;

    static {
        DEFAULT_VALUE = 0;
    }

    public AttachmentItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, ImageView attachmentIcon, TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.nameView = nameView;
    }

    /**
     * Inflates row_item_sheet_attachment through ViewDataBinding.inflateInternal with no binding
     * component; attachToRoot decides whether the inflated row is added to root.
     */
    public static AttachmentItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_item_sheet_attachment, root, attachToRoot, null);
    }

    public abstract void setAttachment(AttachmentDTO attachment);

}
