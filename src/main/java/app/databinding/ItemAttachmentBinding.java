/*
 * Declares the binding base for an attachment row, holding the row's root layout, its name text
 * and an AttachmentDTO, and inflates the row layout through the data binding runtime.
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

public abstract class ItemAttachmentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;
  public final ConstraintLayout rootLayout;
  public final TextView nameText;
  public AttachmentDTO attachment;

  public ItemAttachmentBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout rootLayout, ImageView iconImage, TextView nameText) {
    super(bindingComponent, view, localFieldCount);
    this.rootLayout = rootLayout;
    this.nameText = nameText;
  }

  /**
   * Passes no binding component and returns the binding created for row_item_attachment; the row
   * is attached to root only when attachToRoot is true.
   */
  public static ItemAttachmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_item_attachment, root, attachToRoot, null);
  }

  public abstract void setAttachment(AttachmentDTO attachment);
}
