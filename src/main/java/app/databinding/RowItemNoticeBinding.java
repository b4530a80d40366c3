/*
 * Binds a LeftImageDTO into a notice row's image, date and two icons through a dirty-flag cycle.
 * setLeftImage stores the DTO, sets bit 1 and requests a rebind. executeBindings later reads and
 * clears the flags under the lock and updates every view at once if either bit is set. The
 * constructor maps the eight tagged views, stores itself on the root and calls invalidateAll, so
 * the first pass runs even if no DTO is ever set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.LeftImageDTO;

import app.binding.ImageBindingAdapter;

/**
 * Binds one notice row (row_item_notice): the notice's image, its date and the attachment and
 * arrow icons. Title and descriptions are set by NoticeRowBinder, which highlights search matches
 * in them. Bit 1 is leftImage, bit 2 a full rebind.
 */
public class RowItemNoticeBinding extends AbstractLeftImageBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * bind runs.
     */
    public long mDirtyFlags = -1L;

    public RowItemNoticeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 8 tagged views from the layout, with no include layouts and no id
        // lookup table (both null).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private RowItemNoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices must match the binding tags in row_item_notice; a mismatch casts the
        // wrong view and fails with ClassCastException. A local field count of 0 means no
        // observable is watched.
        super(bindingComponent, root, 0, null
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        // mapBindings has already read each view's binding tag, so the tags are reset to null
        // here.
        this.root.setTag(null);
        this.imageView.setTag(null);
        this.checkIcon.setTag(null);
        this.arrowIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.dateText.setTag(null);
        // Storing the binding on the root view lets DataBindingUtil.getBinding find it from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        // With leftImage still null, this first pass hides the image and both icons and clears the
        // date.
        invalidateAll();
    }

    public static RowItemNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The data binding mapper builds the concrete binding for row_item_notice; a null
        // component means the default one is used.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_item_notice, root, attachToRoot, null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: any pending bit 1 is dropped, which is harmless because
            // executeBindings tests mask 0x3 and does the same work for either bit.
            mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the next executeBindings, and true again after each
            // setLeftImage.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 2 is the id of leftImage, the same id sent to notifyPropertyChanged; other ids return
        // false so the caller knows nothing was set, and a value of another type throws
        // ClassCastException.
        if (2 == variableId) {
            setLeftImage((LeftImageDTO) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLeftImage(@Nullable LeftImageDTO leftImage) {
        // The field is written before the flag is set, so a pass that sees bit 1 also reads the
        // new value.
        this.leftImage = leftImage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step means a setLeftImage racing with this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all five view updates below use the same object even if setLeftImage runs
        // meanwhile.
        LeftImageDTO leftImage = this.leftImage;
        // Example: a fresh binding holds 0x2, and a setLeftImage before the first pass makes it
        // 0x2 | 0x1 = 0x3; 0x3 & 0x3 and 0x2 & 0x3 are both non-zero, so the views update together
        // in either case.
        if ((dirtyFlags & 0x3L) != 0) {
            // a null notice shows no image, no date and neither icon
            this.imageView.setVisibility(leftImage != null && leftImage.showIcon() ? View.VISIBLE : View.GONE);
            // The URL is passed even while the view is hidden; a null URL is left to the adapter
            // to handle.
            ImageBindingAdapter.setImageUrl(this.imageView, leftImage != null ? leftImage.iconUrl() : null);
            TextViewBindingAdapter.setText(this.dateText, leftImage != null ? leftImage.getDate() : null);
            this.checkIcon.setVisibility(leftImage != null && leftImage.showAttachmentIcon() ? View.VISIBLE : View.GONE);
            this.arrowIcon.setVisibility(leftImage != null && leftImage.showArrowIcon() ? View.VISIBLE : View.GONE);
        }
    }
}
