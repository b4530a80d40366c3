/*
 * Binds the notification screen to a NotificationViewModel. The view model's notificationAdapter
 * goes to the RecyclerView, a LiveData Boolean it exposes decides whether the empty-state text is
 * hidden, and the view model is also passed to an included toolbar binding. setViewModel, the
 * LiveData callback in onFieldChange and invalidateAll each set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views the set bits cover. The toolbar binding is invalidated, checked for pending work, given
 * the lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.obnenix.myplant.R;
import com.obnenix.myplant.ui.module.notification.NotificationViewModel;

public class NotificationBindingImpl extends NotificationBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // One include is declared inside the root (slot 0): the layout_toolbar layout, whose
        // binding lands in slot 3 of the 4-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{3}, new int[]{R.layout.layout_toolbar});
    }
    // 0x1: isRecyclerListEmpty, 0x2: toolbar, 0x4: viewModel, 0x8: invalidate all
    public long mDirtyFlags = -1L;

    public NotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private NotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives two observable slots: id 0 for the LiveData read from the view
        // model and id 1 for the toolbar binding, the same ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (LayoutToolbarBinding) bindings[3]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        // Makes this binding the container of the included toolbar binding.
        setContainedBinding(this.toolbar);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.emptyView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for a full rebind; both masks used in executeBindings, 0xd and
                // 0xc, include it.
                mDirtyFlags = 8L;
        }
        // The included toolbar is invalidated too, so a full rebind also refreshes it.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged; any other id returns false.
        if (4 == variableId) {
            setViewModel((NotificationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRecyclerListEmpty((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRecyclerListEmpty(androidx.lifecycle.MutableLiveData ViewModelIsRecyclerListEmpty, int fieldId) {
        // Only field id 0, a change of the LiveData value itself, marks bit 0x1; any other field
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives while the
            // views are being updated sets fresh bits and leads to another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationViewModel viewModel = this.viewModel;
        int tvEmptyViewVisibility = 0;
        RecyclerView.Adapter recyclerAdapter = null;

        // Mask 0xd covers a LiveData change (0x1), a new view model (0x4) and a full rebind (0x8);
        // only then is the LiveData read again.
        if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelIsRecyclerListEmpty = null;
                if (viewModel != null) {
                    // read viewModel.isRecyclerListEmpty
                    viewModelIsRecyclerListEmpty = viewModel.hasNotifications;
                }
                // Moves observation slot 0 to the current view model's LiveData so that its later
                // changes reach onFieldChange; with no view model the slot is given null.
                updateLiveDataRegistration(0, viewModelIsRecyclerListEmpty);

                // safeUnbox turns a missing LiveData or a null value into false.
                boolean viewModelIsRecyclerListEmptyValue = ViewDataBinding.safeUnbox(viewModelIsRecyclerListEmpty != null ? (Boolean) viewModelIsRecyclerListEmpty.getValue() : null);
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelIsRecyclerListEmptyValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Example: a value of true sets emptyView to GONE. A value of false, a null value
                // or no view model keeps the default 0, which is View.VISIBLE.
                if (viewModelIsRecyclerListEmptyValue) {
                    tvEmptyViewVisibility = View.GONE;
                }

            // The adapter is read only when the view model itself changed or on a full rebind, not
            // on a LiveData change alone.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.adapter
                    recyclerAdapter = viewModel.notificationAdapter;
            }
        }
        // With a null view model, the toolbar gets null and the RecyclerView gets a null adapter.
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setViewModel(viewModel);
            this.recyclerView.setAdapter(recyclerAdapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.emptyView.setVisibility(tvEmptyViewVisibility);
        }
        // Runs the toolbar's own pending bindings after this layout's views are updated, whichever
        // bits were set here.
        executeBindingsOn(toolbar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same lifecycle owner, so its LiveData observations follow
        // the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setViewModel(@Nullable NotificationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read the LiveData, the adapter and the toolbar's view
            // model, because both masks 0xd and 0xc contain it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

}
