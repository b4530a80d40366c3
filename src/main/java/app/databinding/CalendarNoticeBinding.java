/*
 * Binds one calendar entry to a notice row by showing its icon from a URL and its name as the
 * title. setCalendar stores the entry and marks bit 1, and invalidateAll marks bit 2; both then
 * ask for a rebind. executeBindings takes the flags and clears them under the lock, and if either
 * bit is set it reads the name and icon URL and pushes them into the views. The flag word is the
 * only state shared between the setters and executeBindings, so every access to it is
 * synchronized.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.CalendarDTO;

import app.binding.ImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CalendarNoticeBinding extends CalendarItemBinding {
  /**
   * Maps R.id.rv_notice to slot 3 of the bindings array, so mapBindings fills that slot with the
   * RecyclerView even though no expression is bound to it.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_notice, 3);
  }

  public long mDirtyFlags;

  public CalendarNoticeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private CalendarNoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[2]);
    // Starts with every bit set; invalidateAll at the end of the constructor replaces this with
    // bit 2.
    this.mDirtyFlags = -1L;
    this.iconImage.setTag(null);
    ConstraintLayout layout = (ConstraintLayout) bindings[0];
    layout.setTag(null);
    this.titleLabel.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    CalendarDTO calendar = this.calendar;
    String title = null;
    String url = null;
    long dirtyBits = dirtyFlags & 3L;
    
    if (dirtyBits != 0L) {
      // A null calendar leaves title and url null, and both adapters below are then called with
      // null.
      if (calendar != null) {
        title = calendar.getName();
        url = calendar.iconUrl();
      }
    }

    if (dirtyBits != 0L) {
      ImageBindingAdapter.setImageUrl(this.iconImage, url);
      TextViewBindingAdapter.setText(this.titleLabel, title);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    this.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 2 is accepted, the same id that setCalendar announces through
    // notifyPropertyChanged.
    if (2 == variableId) {
      setCalendar((CalendarDTO) variable);
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public void setCalendar(CalendarDTO calendar) {
    this.calendar = calendar;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    this.notifyPropertyChanged(2);
    this.requestRebind();
  }

}
