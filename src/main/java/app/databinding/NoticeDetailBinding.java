/*
 * Binds a NoticeDetailViewModel to the notice detail screen: the notice LiveData fills the title,
 * date, description and detail texts and the icon, while the view model supplies the attachment
 * adapter and the included toolbar's model. State lives in the dirtyFlags bit set: bit 1 marks the
 * toolbar, bit 2 the notice LiveData, bit 4 a new view model and bit 8 a full invalidate.
 * setViewModel, onFieldChange and invalidateAll set bits and ask for a rebind; executeBindings
 * takes and clears them under the lock, then refreshes only the views whose masks match.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.LeftImageDTO;
import com.obnenix.myplant.ui.module.notice.detail.NoticeDetailViewModel;

import app.ui.rows.AttachmentRowBinder;
import app.binding.ImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NoticeDetailBinding extends NoticeDetailBaseBinding {
  /**
   * Eight binding slots; the root at slot 0 includes layout_toolbar at slot 7.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
  public long dirtyFlags;

  static {
    INCLUDES.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{7}, new int[]{R.layout.layout_toolbar});
  }

  public NoticeDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, null));
  }

  private NoticeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2, (ImageView) bindings[3], (LayoutToolbarBinding) bindings[7], (RecyclerView) bindings[6], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[1]);
    // -1 is replaced at once by invalidateAll, which sets only bit 8.
    this.dirtyFlags = -1L;
    this.iconView.setTag(null);
    if (this.toolbar != null) {
      setContainedBinding(this.toolbar);
    }

    ((ConstraintLayout) bindings[0]).setTag(null);
    this.recyclerView.setTag(null);
    this.dateView.setTag(null);
    this.descriptionView.setTag(null);
    this.detailView.setTag(null);
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirty;
    synchronized (this) {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    NoticeDetailViewModel viewModel = this.viewModel;
    int iconVisibility = 0;
    String iconUrl = null;
    // 14 covers bits 2, 4 and 8, so a new notice value, a new view model or a full invalidate
    // re-reads the notice. For example a LiveData change alone gives dirty 2: the texts and icon
    // refresh, while the 12 mask below stays clear and the adapter is left in place.
    long noticeDirty = dirty & 14L;
    String date;
    AttachmentRowBinder adapter;
    String title;
    String otherDetail;
    String description;
    if (noticeDirty != 0L) {
      // The adapter is read only when the view model changed or everything was invalidated;
      // otherwise it stays null, and the 12 block that would apply it is then skipped.
      adapter = (dirty & 12L) != 0L && viewModel != null ? viewModel.attachmentAdapter : null;
      LiveData noticeData;
      if (viewModel != null) {
        noticeData = viewModel.leftImage;
      } else {
        noticeData = null;
      }

      // Slot 1 observes the notice LiveData, so its changes come back through onFieldChange case 1
      // as bit 2; passing null when there is no view model drops the previous observer.
      updateLiveDataRegistration(1, noticeData);
      LeftImageDTO notice;
      if (noticeData != null) {
        notice = (LeftImageDTO) noticeData.getValue();
      } else {
        notice = null;
      }

      boolean showIcon;
      if (notice != null) {
        title = notice.getTitle();
        date = notice.getDate();
        otherDetail = notice.getOtherDetail();
        description = notice.getDescription();
        iconUrl = notice.iconUrl();
        showIcon = notice.showIcon();
      } else {
        title = null;
        date = null;
        otherDetail = null;
        description = null;
        showIcon = false;
      }

      if (noticeDirty != 0L) {
        dirty |= showIcon ? 32L : 16L;
      }

      // 8 is View.GONE: with no notice, or showIcon false, the icon is hidden and iconUrl stays
      // null.
      if (!showIcon) {
        iconVisibility = 8;
      }
    } else {
      description = null;
      otherDetail = null;
      title = null;
      date = null;
      adapter = null;
    }

    if ((14L & dirty) != 0L) {
      this.iconView.setVisibility(iconVisibility);
      ImageBindingAdapter.setImageUrl(this.iconView, iconUrl);
      TextViewBindingAdapter.setText(this.dateView, date);
      TextViewBindingAdapter.setText(this.descriptionView, description);
      TextViewBindingAdapter.setText(this.detailView, otherDetail);
      TextViewBindingAdapter.setText(this.titleView, title);
    }

    if ((12L & dirty) != 0L) {
      this.toolbar.setViewModel(viewModel);
      this.recyclerView.setAdapter(adapter);
    }

    // Runs the toolbar's pending bindings after its view model was set above.
    executeBindingsOn(this.toolbar);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (4 == variableId) {
      setViewModel((NoticeDetailViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int index, Object observable, int msg) {
    // msg 0 is the only change handled; the index picks the bit, 0 giving 1 and 1 giving 2.
    switch (index) {
      case 0: {
        LayoutToolbarBinding binding = (LayoutToolbarBinding) observable;
        if (msg == 0) {
          synchronized (this) {
            this.dirtyFlags |= 1L;
          }

          return true;
        }

        return false;
      }
      case 1: {
        MutableLiveData<?> liveData = (MutableLiveData<?>) observable;
        if (msg == 0) {
          synchronized (this) {
            this.dirtyFlags |= 2L;
          }

          return true;
        }

        return false;
      }
      default:
        return false;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }

    // Pending work in the included toolbar also counts.
    if (this.toolbar.hasPendingBindings()) {
      return true;
    }

    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so earlier bits are replaced by bit 8, which both masks in
      // executeBindings include.
      this.dirtyFlags = 8L;
    }

    this.toolbar.invalidateAll();
    this.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    // Passes the owner on so the toolbar's LiveData observers follow the same lifecycle.
    this.toolbar.setLifecycleOwner(owner);
  }

  @Override
  public void setViewModel(NoticeDetailViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 4L;
    }

    this.notifyPropertyChanged(4);
    this.requestRebind();
  }
}
