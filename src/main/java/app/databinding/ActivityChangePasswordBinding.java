/*
 * Binds the change-password screen's three password fields, their eye toggles, the submit button
 * and an included toolbar to a ChangePasswordViewModel in both directions. Setters and LiveData
 * change callbacks only set bits in dirtyFlags and request a rebind. executeBindings later
 * snapshots those bits, reads each LiveData whose bits are set, pushes text, visibility and eye
 * drawables to the views, and re-registers the observers. Typing flows back through the three
 * InverseBindingListener fields into the model's MutableLiveData, while every click goes through
 * ActionClickListener into onClick and on to the model's onClick. The toolbar binding receives the
 * same model and is flushed at the end of each pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.BackgroundBindingAdapter;
import app.binding.ImageBindingAdapter;
import app.common.DialogAction;
import callback.ActionClickListener;
import app.resources.ColorStateListResolver;

import com.obnenix.myplant.R;
import com.obnenix.myplant.ui.custom.FontIcons;
import com.obnenix.myplant.ui.module.password.ChangePasswordViewModel;

public class ActivityChangePasswordBinding extends ChangePasswordBinding implements ActionClickListener.ClickHandler {
  // The view model as this binding keeps it (the base's mViewModel is not used).
  public ChangePasswordViewModel viewModel;
  /**
   * Fifteen slots match the binding indices mapBindings fills, 0 to 14: the root, seven bound
   * views at 1 to 7, the toolbar include at 8 and the id-only views at 9 to 14.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
  /**
   * Maps the layout ids of views that have an id but no binding expression to their slot in the
   * bindings array, so mapBindings can place them too.
   */
  public static final SparseIntArray sViewsWithIds;
  /**
   * Runs after the old-password field's text changes, through the watcher attached in
   * executeBindings, and copies the text into the model's oldPassword; it does nothing while no
   * model or no LiveData is set.
   */
  public InverseBindingListener currentPasswordListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String value = TextViewBindingAdapter.getTextString(ActivityChangePasswordBinding.this.oldPasswordInput);
      ChangePasswordViewModel viewModel = ActivityChangePasswordBinding.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> oldPassword = viewModel.oldPassword;
        if (oldPassword != null) {
          // Setting the value notifies the observer in slot 2, which marks the text dirty again;
          // the resulting setText is skipped by TextViewBindingAdapter when the text is unchanged,
          // so typing does not loop.
          oldPassword.setValue(value);
        }
      }
    }
  };
  /**
   * Same pattern as currentPasswordListener, for newPasswordInput and the model's newPassword.
   */
  public InverseBindingListener newPasswordListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String value = TextViewBindingAdapter.getTextString(ActivityChangePasswordBinding.this.newPasswordInput);
      ChangePasswordViewModel viewModel = ActivityChangePasswordBinding.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> newPassword = viewModel.newPassword;
        if (newPassword != null) {
          newPassword.setValue(value);
        }
      }
    }
  };
  /**
   * Same pattern again, for confirmPasswordInput and the model's confirmPassword.
   */
  public InverseBindingListener confirmPasswordListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String value = TextViewBindingAdapter.getTextString(ActivityChangePasswordBinding.this.confirmPasswordInput);
      ChangePasswordViewModel viewModel = ActivityChangePasswordBinding.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> confirmPassword = viewModel.confirmPassword;
        if (confirmPassword != null) {
          confirmPassword.setValue(value);
        }
      }
    }
  };
  /**
   * Set of pending work, guarded by synchronized(this). Bits 1 to 64 stand for the seven LiveData
   * slots 0 to 6, 128 for a new view model and 256 for a full refresh. The starting value of -1
   * marks everything dirty until invalidateAll in the constructor replaces it with 256.
   */
  public long dirtyFlags = -1L;
  /**
   * The number given to each ActionClickListener is the sourceId passed to onClick: 1 goes to
   * toggleIcon2, 2 to toggleIcon3, 3 to toggleIcon1 and 4 to submitButton.
   */
  public final View.OnClickListener listener2;
  public final View.OnClickListener listener1;
  public final View.OnClickListener listener4;
  public final View.OnClickListener listener3;

  static {
    // the toolbar layout is included at binding index 8
    sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{8}, new int[]{R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_current_password, 9);
    sViewsWithIds.put(R.id.fi_lock, 10);
    sViewsWithIds.put(R.id.cv_new_password, 11);
    sViewsWithIds.put(R.id.fi_lock2, 12);
    sViewsWithIds.put(R.id.cv_confirm_password, 13);
    sViewsWithIds.put(R.id.fi_lock3, 14);
  }

  public ActivityChangePasswordBinding(DataBindingComponent bindingComponent, View view) {
    // mapBindings walks the inflated view tree and fills a 15-slot array using sIncludes and
    // sViewsWithIds; the private constructor then casts each slot to its view type.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
  }

  private ActivityChangePasswordBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The literal 7 is the count of local observer slots, matching the updateLiveDataRegistration
    // ids 0 to 6 and the onFieldChange cases.
    super(bindingComponent, view, 7, (AppCompatButton) bindings[7], (CardView) bindings[13], (CardView) bindings[9], (CardView) bindings[11], (AppCompatEditText) bindings[5], (AppCompatEditText) bindings[1], (AppCompatEditText) bindings[3], (FontIcons) bindings[10], (FontIcons) bindings[12], (FontIcons) bindings[14], (ImageView) bindings[6], (ImageView) bindings[2], (ImageView) bindings[4], (LayoutToolbarBinding) bindings[8]);
    // Clears the tags that mapBindings used to locate these views.
    this.submitButton.setTag(null);
    this.oldPasswordInput.setTag(null);
    this.newPasswordInput.setTag(null);
    this.confirmPasswordInput.setTag(null);
    this.toggleIcon1.setTag(null);
    this.toggleIcon2.setTag(null);
    this.toggleIcon3.setTag(null);
    // Registers the toolbar as a child binding so that its rebind requests go through this
    // binding.
    this.setContainedBinding(this.layoutToolbar);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding(view) return this instance for the root view.
    view.setTag(R.id.dataBinding, this);
    this.listener2 = new ActionClickListener(this, 2);
    this.listener1 = new ActionClickListener(this, 1);
    this.listener4 = new ActionClickListener(this, 4);
    this.listener3 = new ActionClickListener(this, 3);
    // Comes last because it sets only the full-refresh bit 256 and schedules the first
    // executeBindings, which needs the listeners created above.
    this.invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar gets the same owner so its LiveData observers follow the same lifecycle.
    this.layoutToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(ChangePasswordViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 128 is part of every mask in executeBindings, so a new model re-reads all six LiveData
      // values, re-registers their observers, and also reaches the toolbar through mask 384.
      this.dirtyFlags |= 128L;
    }

    this.notifyPropertyChanged(4);
    // requestRebind schedules executeBindings instead of running it, so several setter calls
    // collapse into one pass.
    this.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The bits are copied and cleared under the lock, so bits set by callbacks while this pass
      // runs stay in the field and trigger the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    ChangePasswordViewModel viewModel = this.viewModel;
    String newPasswordText;
    String oldPasswordText;
    Boolean newPasswordBool;
    Drawable newPasswordDrawable;
    String confirmPasswordText;
    Boolean confirmPasswordBool;
    Drawable confirmPasswordDrawable;
    Boolean oldPasswordBool;
    Drawable oldPasswordDrawable;
    // 509 is the union of the masks used below (1, 4, 8, 16, 32, 64, 128 and 256); when it misses,
    // no value is read and every view update below is skipped as well.
    if ((509L & dirtyFlags) != 0L) {
      // 385 = 256 + 128 + 1, so newPassword is read on a full refresh, on a new model, or on a
      // change in slot 0. Example: typing in the new-password field sets only bit 1, so only this
      // read and the setText for newPasswordInput run.
      if ((dirtyFlags & 385L) != 0L) {
        LiveData data;
        if (viewModel != null) {
          data = viewModel.newPassword;
        } else {
          data = null;
        }

        // Registering on each pass points slot 0 at the current LiveData; passing null, when there
        // is no model, drops the old observer.
        this.updateLiveDataRegistration(0, data);
        if (data != null) {
          newPasswordText = (String) data.getValue();
        } else {
          newPasswordText = null;
        }
      } else {
        newPasswordText = null;
      }

      // 388 = 256 + 128 + 4: the old password text, slot 2.
      if ((dirtyFlags & 388L) != 0L) {
        LiveData data;
        if (viewModel != null) {
          data = viewModel.oldPassword;
        } else {
          data = null;
        }

        this.updateLiveDataRegistration(2, data);
        if (data != null) {
          oldPasswordText = (String) data.getValue();
        } else {
          oldPasswordText = null;
        }
      } else {
        oldPasswordText = null;
      }

      // 392 = 256 + 128 + 8: the new password's visibility, slot 3.
      long newVisibleFlags = dirtyFlags & 392L;
      if (newVisibleFlags != 0L) {
        LiveData<Boolean> data;
        if (viewModel != null) {
          data = viewModel.newPasswordVisible;
        } else {
          data = null;
        }

        this.updateLiveDataRegistration(3, data);
        if (data != null) {
          newPasswordBool = data.getValue();
        } else {
          newPasswordBool = null;
        }

        // safeUnbox turns a null or missing value into false, so with no model the plain ic_eye
        // drawable is shown; setPasswordVisibility below still receives the raw Boolean, which may
        // be null.
        boolean isVisible = ViewDataBinding.safeUnbox(newPasswordBool);
        if (newVisibleFlags != 0L) {
          dirtyFlags |= isVisible ? 4096L : 2048L;
        }

        newPasswordDrawable = isVisible ? ColorStateListResolver.getDrawable(this.toggleIcon2.getContext(), R.drawable.ic_eye_red)
            : ColorStateListResolver.getDrawable(this.toggleIcon2.getContext(), R.drawable.ic_eye);
      } else {
        newPasswordBool = null;
        newPasswordDrawable = null;
      }

      // 400 = 256 + 128 + 16: the confirm text, slot 4; 416 below is the confirm visibility, slot
      // 5, and 448 the old password's visibility, slot 6.
      if ((dirtyFlags & 400L) != 0L) {
        LiveData data;
        if (viewModel != null) {
          data = viewModel.confirmPassword;
        } else {
          data = null;
        }

        this.updateLiveDataRegistration(4, data);
        if (data != null) {
          confirmPasswordText = (String) data.getValue();
        } else {
          confirmPasswordText = null;
        }
      } else {
        confirmPasswordText = null;
      }

      long confirmVisibleFlags = dirtyFlags & 416L;
      if (confirmVisibleFlags != 0L) {
        LiveData<Boolean> data;
        if (viewModel != null) {
          data = viewModel.confirmPasswordVisible;
        } else {
          data = null;
        }

        this.updateLiveDataRegistration(5, data);
        if (data != null) {
          confirmPasswordBool = data.getValue();
        } else {
          confirmPasswordBool = null;
        }

        boolean isVisible = ViewDataBinding.safeUnbox(confirmPasswordBool);
        if (confirmVisibleFlags != 0L) {
          dirtyFlags |= isVisible ? 16384L : 8192L;
        }

        confirmPasswordDrawable = isVisible ? ColorStateListResolver.getDrawable(this.toggleIcon3.getContext(), R.drawable.ic_eye_red)
            : ColorStateListResolver.getDrawable(this.toggleIcon3.getContext(), R.drawable.ic_eye);
      } else {
        confirmPasswordBool = null;
        confirmPasswordDrawable = null;
      }

      long oldVisibleFlags = dirtyFlags & 448L;
      if (oldVisibleFlags != 0L) {
        LiveData<Boolean> data;
        if (viewModel != null) {
          data = viewModel.oldPasswordVisible;
        } else {
          data = null;
        }

        this.updateLiveDataRegistration(6, data);
        if (data != null) {
          oldPasswordBool = data.getValue();
        } else {
          oldPasswordBool = null;
        }

        boolean isVisible = ViewDataBinding.safeUnbox(oldPasswordBool);
        if (oldVisibleFlags != 0L) {
          dirtyFlags |= isVisible ? 1024L : 512L;
        }

        oldPasswordDrawable = isVisible ? ColorStateListResolver.getDrawable(this.toggleIcon1.getContext(), R.drawable.ic_eye_red)
            : ColorStateListResolver.getDrawable(this.toggleIcon1.getContext(), R.drawable.ic_eye);
      } else {
        oldPasswordBool = null;
        oldPasswordDrawable = null;
      }
    } else {
      oldPasswordBool = null;
      oldPasswordDrawable = null;
      newPasswordText = null;
      oldPasswordText = null;
      newPasswordBool = null;
      newPasswordDrawable = null;
      confirmPasswordText = null;
      confirmPasswordBool = null;
      confirmPasswordDrawable = null;
    }

    // Bit 256 comes from invalidateAll, so listeners and text watchers are attached on a full
    // refresh and not on every value change.
    if ((dirtyFlags & 256L) != 0L) {
      this.submitButton.setOnClickListener(this.listener4);
      BackgroundBindingAdapter.setButtonAction(this.submitButton, DialogAction.Submit);
      // The inverse listener is called after each text change; the before, on and after callbacks
      // are left empty.
      TextViewBindingAdapter.setTextWatcher(this.oldPasswordInput, null, null, null, this.currentPasswordListener);
      TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, null, null, null, this.newPasswordListener);
      TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, this.confirmPasswordListener);
      // The toggle ids are crossed (toggleIcon1 gets 3, toggleIcon2 gets 1, toggleIcon3 gets 2),
      // and onClick treats all ids alike, so only the view argument tells the model which toggle
      // was clicked.
      this.toggleIcon1.setOnClickListener(this.listener3);
      this.toggleIcon2.setOnClickListener(this.listener1);
      this.toggleIcon3.setOnClickListener(this.listener2);
    }

    if ((dirtyFlags & 388L) != 0L) {
      TextViewBindingAdapter.setText(this.oldPasswordInput, oldPasswordText);
    }

    if ((dirtyFlags & 448L) != 0L) {
      // The input mode and its eye drawable share one mask, so they change in the same pass.
      ImageBindingAdapter.setPasswordVisibility(this.oldPasswordInput, oldPasswordBool);
      this.toggleIcon1.setBackground(oldPasswordDrawable);
    }

    if ((dirtyFlags & 385L) != 0L) {
      TextViewBindingAdapter.setText(this.newPasswordInput, newPasswordText);
    }

    if ((dirtyFlags & 392L) != 0L) {
      ImageBindingAdapter.setPasswordVisibility(this.newPasswordInput, newPasswordBool);
      this.toggleIcon2.setBackground(newPasswordDrawable);
    }

    if ((dirtyFlags & 400L) != 0L) {
      TextViewBindingAdapter.setText(this.confirmPasswordInput, confirmPasswordText);
    }

    if ((dirtyFlags & 416L) != 0L) {
      ImageBindingAdapter.setPasswordVisibility(this.confirmPasswordInput, confirmPasswordBool);
      this.toggleIcon3.setBackground(confirmPasswordDrawable);
    }

    // 384 = 256 + 128: the toolbar gets the model only on a full refresh or a new model, not on
    // field changes.
    if ((dirtyFlags & 384L) != 0L) {
      this.layoutToolbar.setViewModel(viewModel);
    }

    // Runs on every pass, even when none of this binding's bits were set, so pending toolbar
    // bindings are flushed along with this one.
    executeBindingsOn(this.layoutToolbar);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the viewModel variable is recognised; any other id returns false and sets nothing.
    if (com.obnenix.myplant.BR.viewModel == variableId) {
      this.setViewModel((ChangePasswordViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each of the seven slots maps to the dirty bit 1 << localFieldId, so slot 6 maps to 64. Only
    // fieldId 0, the id that LiveData change callbacks report, counts, and a true result makes the
    // base class request a rebind.
    boolean changed = true;
    switch(localFieldId) {
    case 0:
      if (fieldId != 0) {
        changed = false;
      } else {
        synchronized(this) {
          this.dirtyFlags |= 1L;
        }
      }

      return changed;
    case 1:
      if (fieldId != 0) {
        changed = false;
      } else {
        synchronized(this) {
          this.dirtyFlags |= 2L;
        }
      }

      return changed;
    case 2:
      if (fieldId != 0) {
        changed = false;
      } else {
        synchronized(this) {
          this.dirtyFlags |= 4L;
        }
      }

      return changed;
    case 3:
      if (fieldId != 0) {
        changed = false;
      } else {
        synchronized(this) {
          this.dirtyFlags |= 8L;
        }
      }

      return changed;
    case 4:
      if (fieldId != 0) {
        changed = false;
      } else {
        synchronized(this) {
          this.dirtyFlags |= 16L;
        }
      }

      return changed;
    case 5:
      if (fieldId != 0) {
        changed = false;
      } else {
        synchronized(this) {
          this.dirtyFlags |= 32L;
        }
      }

      return changed;
    case 6:
      if (fieldId != 0) {
        changed = false;
      } else {
        synchronized(this) {
          this.dirtyFlags |= 64L;
        }
      }

      return changed;
    default:
      return false;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending work in either this binding or the toolbar counts.
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }

    return this.layoutToolbar.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing drops earlier bits, which is harmless because 256 is in every
      // mask and forces every group to run.
      this.dirtyFlags = 256L;
    }

    this.layoutToolbar.invalidateAll();
    this.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View view) {
    ChangePasswordViewModel viewModel;
    switch(sourceId) {
    case 1:
      viewModel = this.viewModel;
      if (viewModel == null) {
        break;
      }

      viewModel.onClick(view);
      break;
    case 2:
      viewModel = this.viewModel;
      if (viewModel == null) {
        break;
      }

      viewModel.onClick(view);
      break;
    case 3:
      viewModel = this.viewModel;
      if (viewModel == null) {
        break;
      }

      viewModel.onClick(view);
      break;
    case 4:
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.onClick(view);
        break;
      }
    }

  }
}
