/*
 * Implements the toolbar layout binding (it extends LayoutToolbarBinding) over a BaseViewModel.
 * Five LiveData values on the model drive the title text and colour, the visibility of the left
 * icon and of iconView, and the root's background. Setters and LiveData callbacks set bits in
 * dirtyFlags and request a rebind; executeBindings snapshots the bits, reads the LiveData whose
 * bits are set, re-registers their observers and updates only the views those bits cover. Clicks
 * on the three icons go through ActionClickListener into onClick, which either sets a flag
 * LiveData on the model or calls its onBackClick.
 */
package app.databinding;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BackgroundBindingAdapter;
import base.BaseViewModel;
import callback.ActionClickListener;
import kotlin.jvm.internal.Intrinsics;

import com.obnenix.myplant.BR;
import com.obnenix.myplant.R;
import com.obnenix.myplant.ui.custom.FontIcons;

public class ItemStatusBinding extends LayoutToolbarBinding implements ActionClickListener.ClickHandler {
  public final ConstraintLayout rootLayout;
  /**
   * Click routes by number: 1 comes from leftIcon and sets leftIconClicked, 2 comes from iconView
   * and sets rightIconClicked, and 3 comes from rightIcon and calls onBackClick.
   */
  public final View.OnClickListener listener2;
  public final View.OnClickListener listener3;
  public final View.OnClickListener listener1;
  /**
   * Guarded by synchronized(this). Bits 1 to 16 stand for the LiveData slots 0 to 4 (textColor,
   * leftIconVisible, rightIconVisible, backgroundUrl, titleText), 32 for a new model and 64 for a
   * full refresh. The starting value of -1 lasts only until the constructor's invalidateAll sets
   * 64.
   */
  public long dirtyFlags = -1L;

  public ItemStatusBinding(DataBindingComponent bindingComponent, View view) {
    // Five slots, with no includes and no id-only views: the root at 0 and the four bound views at
    // 1 to 4.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
  }

  private ItemStatusBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The literal 5 is the number of local observer slots, matching the five onFieldChange cases.
    super(bindingComponent, view, 5, (ImageView) bindings[1], (ImageView) bindings[4], (FontIcons) bindings[3], (TextView) bindings[2]);
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    this.iconView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from the root view.
    view.setTag(R.id.dataBinding, this);
    this.listener2 = new ActionClickListener(this, 2);
    this.listener3 = new ActionClickListener(this, 3);
    this.listener1 = new ActionClickListener(this, 1);
    // Comes last so that the first pass sees the listeners created above.
    this.invalidateAll();
  }

  @Override
  public void setViewModel(BaseViewModel viewModel) {
    // Stores the model in the base class's mViewModel, which executeBindings and onClick read; bit
    // 32 is in every value mask, so all five values are re-read.
    this.mViewModel = viewModel;
    synchronized(this) {
      this.dirtyFlags |= 32L;
    }
    this.notifyPropertyChanged(4);
    this.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((BaseViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    BaseViewModel viewModel = this.mViewModel;
    int leftVisibility;
    String textColor;
    String titleText;
    int rightVisibility;
    String backgroundUrl;
    // 127 covers every bit from 1 to 64; when none is set, the values keep their defaults and
    // every view update below is skipped.
    if ((127L & dirtyFlags) != 0L) {
      // 97 = 64 + 32 + 1: the text colour, slot 0.
      if ((dirtyFlags & 97L) != 0L) {
        LiveData<String> textColorData;
        if (viewModel != null) {
          textColorData = viewModel.textColor;
        } else {
          textColorData = null;
        }

        // Points slot 0 at the current LiveData, or drops the old observer when there is no model.
        this.updateLiveDataRegistration(0, textColorData);
        if (textColorData != null) {
          textColor = textColorData.getValue();
        } else {
          textColor = null;
        }
      } else {
        textColor = null;
      }

      long leftFlags = dirtyFlags & 98L;
      if (leftFlags != 0L) {
        LiveData leftVisibleData;
        if (viewModel != null) {
          leftVisibleData = viewModel.leftIconVisible;
        } else {
          leftVisibleData = null;
        }

        this.updateLiveDataRegistration(1, leftVisibleData);
        // safeUnbox maps a null or missing value to false, so with no model the left icon ends up
        // invisible.
        boolean leftVisible = ViewDataBinding.safeUnbox(leftVisibleData != null ? (Boolean) leftVisibleData.getValue() : null);
        if (leftFlags != 0L) {
          dirtyFlags |= leftVisible ? 256L : 128L;
        }

        // hidden left icon keeps its space
        if (!leftVisible) {
          leftVisibility = 4;
        } else {
          leftVisibility = 0;
        }
      } else {
        leftVisibility = 0;
      }

      // 100 = 64 + 32 + 4: slot 2, rightIconVisible, which drives iconView rather than rightIcon.
      long rightFlags = dirtyFlags & 100L;
      if (rightFlags != 0L) {
        LiveData rightVisibleData;
        if (viewModel != null) {
          rightVisibleData = viewModel.rightIconVisible;
        } else {
          rightVisibleData = null;
        }

        this.updateLiveDataRegistration(2, rightVisibleData);
        boolean rightVisible = ViewDataBinding.safeUnbox(rightVisibleData != null ? (Boolean) rightVisibleData.getValue() : null);
        if (rightFlags != 0L) {
          dirtyFlags |= rightVisible ? 1024L : 512L;
        }

        // hidden icon view is removed from the layout
        if (!rightVisible) {
          rightVisibility = 8;
        } else {
          rightVisibility = 0;
        }
      } else {
        rightVisibility = 0;
      }

      // 104 = 64 + 32 + 8: the background URL, slot 3; 112 below is the title, slot 4.
      if ((dirtyFlags & 104L) != 0L) {
        LiveData<String> backgroundData;
        if (viewModel != null) {
          backgroundData = viewModel.backgroundUrl;
        } else {
          backgroundData = null;
        }

        this.updateLiveDataRegistration(3, backgroundData);
        if (backgroundData != null) {
          backgroundUrl = backgroundData.getValue();
        } else {
          backgroundUrl = null;
        }
      } else {
        backgroundUrl = null;
      }

      if ((dirtyFlags & 112L) != 0L) {
        LiveData titleData;
        if (viewModel != null) {
          titleData = viewModel.titleText;
        } else {
          titleData = null;
        }

        this.updateLiveDataRegistration(4, titleData);
        if (titleData != null) {
          titleText = (String) titleData.getValue();
        } else {
          titleText = null;
        }
      } else {
        titleText = null;
      }
    } else {
      rightVisibility = 0;
      titleText = null;
      textColor = null;
      leftVisibility = 0;
      backgroundUrl = null;
    }

    // Listeners are attached only on a full refresh (bit 64), not on value changes.
    if ((64L & dirtyFlags) != 0L) {
      this.leftIcon.setOnClickListener(this.listener1);
      this.rightIcon.setOnClickListener(this.listener3);
      this.iconView.setOnClickListener(this.listener2);
    }

    if ((98L & dirtyFlags) != 0L) {
      this.leftIcon.setVisibility(leftVisibility);
    }

    if ((dirtyFlags & 100L) != 0L) {
      // iconView takes its visibility from rightIconVisible; nothing here sets rightIcon's
      // visibility.
      this.iconView.setVisibility(rightVisibility);
    }

    if ((104L & dirtyFlags) != 0L) {
      BackgroundBindingAdapter.setBackgroundUrl(this.rootLayout, backgroundUrl);
    }

    if ((112L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.titleView, titleText);
    }

    // With no view model or no color yet the title keeps its color.
    if ((dirtyFlags & 97L) != 0L && textColor != null) {
      TextView titleView = this.titleView;
      Intrinsics.checkNotNullParameter(titleView, "textView");
      Intrinsics.checkNotNullParameter(textColor, "color");
      // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and that
      // exception leaves executeBindings.
      titleView.setTextColor(Color.parseColor(textColor));
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each slot marks the bit 1 << localFieldId. Only fieldId 0, the id that LiveData change
    // callbacks report, counts, and returning true makes the base class request a rebind.
    switch(localFieldId) {
    case 0:
      if (fieldId != 0) {
        return false;
      }
      synchronized(this) {
        this.dirtyFlags |= 1L;
      }
      return true;
    case 1:
      if (fieldId != 0) {
        return false;
      }
      synchronized(this) {
        this.dirtyFlags |= 2L;
      }
      return true;
    case 2:
      if (fieldId != 0) {
        return false;
      }
      synchronized(this) {
        this.dirtyFlags |= 4L;
      }
      return true;
    case 3:
      if (fieldId != 0) {
        return false;
      }
      synchronized(this) {
        this.dirtyFlags |= 8L;
      }
      return true;
    case 4:
      if (fieldId != 0) {
        return false;
      }
      synchronized(this) {
        this.dirtyFlags |= 16L;
      }
      return true;
    default:
      return false;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // There are no included bindings here, so only this binding's bits count.
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replacing the bits is enough because 64 is in every mask.
      this.dirtyFlags = 64L;
    }

    this.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View view) {
    BaseViewModel viewModel;
    // Ids 1 and 2 post Boolean.TRUE to a flag LiveData on the model, and id 3 calls onBackClick;
    // other ids, and any click while no model is set, do nothing.
    if (sourceId != 1) {
      if (sourceId != 2) {
        if (sourceId != 3) {
          return;
        }

        viewModel = this.mViewModel;
        if (viewModel != null) {
          viewModel.onBackClick();
        }
      } else {
        viewModel = this.mViewModel;
        if (viewModel != null) {
          viewModel.rightIconClicked.setValue(Boolean.TRUE);
        }
      }
    } else {
      viewModel = this.mViewModel;
      if (viewModel != null) {
        viewModel.leftIconClicked.setValue(Boolean.TRUE);
      }
    }
  }
}
