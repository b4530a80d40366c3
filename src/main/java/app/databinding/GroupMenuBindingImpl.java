/*
 * Binds a group menu screen to a GroupMenuViewModel. A loader is shown while the model's loading
 * LiveData is true. A RecyclerView list is shown only when loading is false and hasContent is
 * true. The model's menuAdapter goes to the list, and the model itself goes to an included toolbar
 * binding. Observed sources set bits in mDirtyFlags (0x1 loading, 0x2 hasContent, 0x4 toolbar, 0x8
 * view model, 0x10 full refresh). executeBindings copies and clears those bits, recomputes only
 * what the set bits touch, and then runs the included toolbar and loader bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.obnenix.myplant.R;
import com.obnenix.myplant.ui.module.group.GroupMenuViewModel;
import app.ui.rows.MenuRowBinder;

public class GroupMenuBindingImpl extends GroupMenuBinding  {

    /**
     * Four slots: the root at 0, the list at 1, and the included toolbar and loader layouts, both
     * placed under slot 0, at 2 and 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    static {
        sIncludes.setIncludes(0, new String[] {"layout_toolbar", "layout_loader"}, new int[] {2, 3},
                new int[] {R.layout.layout_toolbar, R.layout.layout_loader});
    }

    // views
    public final AbstractIconTextItemBinding loaderBinding;

    public GroupMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private GroupMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three observed sources that onFieldChange handles:
        // loading, hasContent and the toolbar binding.
        super(bindingComponent, root, 3
            , (LayoutToolbarBinding) bindings[2]
            , (RecyclerView) bindings[1]
            );
        // Marking the toolbar as contained ties its rebinds to this binding, so they are scheduled
        // through it.
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The included loader is held only as the base item type, so its own views are reached
        // through getRoot, as executeBindings does for visibility.
        this.loaderBinding = (AbstractIconTextItemBinding) bindings[3];
        if (this.loaderBinding != null) {
            setContainedBinding(this.loaderBinding);
        }
        this.list.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside every mask tested in executeBindings (0x1b, 0x19, 0x18), so each
                // view is rebound on the next pass.
                mDirtyFlags = 0x10L;
        }
        // Included bindings keep their own dirty flags, so a full refresh must invalidate them
        // separately.
        toolbar.invalidateAll();
        loaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending included binding counts as pending for this one too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the LiveData registrations made in executeBindings; id 2 is the toolbar
        // binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHasContent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0 marks the loading bit; any other id returns false and leaves the flags as
        // they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasContent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 lies outside every mask in executeBindings, so a toolbar change only
                    // forces a pass whose sole effect is executeBindingsOn for the included
                    // bindings.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so their own LiveData observations follow this
        // lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.loaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable GroupMenuViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x1b, 0x19 and 0x18, so a new model rebinds the list visibility, the
            // loader, the toolbar and the adapter.
            mDirtyFlags |= 0x8L;
        }
        // setVariable accepts the same id 4 for this model.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 4) {
            setViewModel((GroupMenuViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuRowBinder viewModelMenuAdapter = null;
        java.lang.Boolean viewModelLoadingGet = false;
        java.lang.Boolean viewModelHasContentGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        boolean viewModelHasContentGetBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasContent = null;
        boolean viewModelLoadingGetBoolean = false;
        int mboundView0MboundView1MboundView2AndroidVisibilityViewGONEViewGONEIntvalueMboundView0MboundView1MboundView2AndroidVisibilityViewVISIBLEViewVISIBLEIntvalueMboundView0MboundView1AndroidVisibilityViewVISIBLEIntvalue = 0;
        GroupMenuViewModel viewModel = this.viewModel;
        int mboundView0MboundView1AndroidVisibilityViewVISIBLE = 0;

        // Mask 0x1b is loading, hasContent, view model or full refresh; each of these needs the
        // loading value.
        if ((dirtyFlags & 0x1bL) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Points slot 0 at the current loading LiveData, so its later changes reach
                // onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelLoading);


                // If the model or its loading field is null, the value stays false; safeUnbox also
                // turns a null Boolean into false, so both cases count as not loading.
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGet = viewModelLoading.getValue();
                }


                // read !ViewModel.loading.getValue()
                viewModelLoadingGetBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGet);
            // Bits 0x80 and 0x100 record this branch; nothing later in the method tests them.
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelLoadingGetBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Setting 0x40 here is what lets the hasContent block below run; 0x20 is not tested
            // again.
            if((dirtyFlags & 0x1bL) != 0) {
                if(viewModelLoadingGetBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // the loader is shown only while loading
                mboundView0MboundView1MboundView2AndroidVisibilityViewGONEViewGONEIntvalueMboundView0MboundView1MboundView2AndroidVisibilityViewVISIBLEViewVISIBLEIntvalueMboundView0MboundView1AndroidVisibilityViewVISIBLEIntvalue = ((viewModelLoadingGetBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // The adapter is read only when the model changed or on a full refresh.
            if((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.menuAdapter
                        viewModelMenuAdapter = viewModel.menuAdapter;
                    }
            }
        }

        // This block runs only when not loading, so while loading, hasContent is neither read nor
        // re-registered.
        if ((dirtyFlags & 0x40L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasContent
                    viewModelHasContent = viewModel.hasContent;
                }
                updateLiveDataRegistration(1, viewModelHasContent);


                if (viewModelHasContent != null) {
                    // read viewModel.hasContent.getValue()
                    viewModelHasContentGet = viewModelHasContent.getValue();
                }


                // read ViewModel.hasContent.getValue()
                viewModelHasContentGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasContentGet);
        }
        // Example: loading false and hasContent true give true, so the list is VISIBLE; loading
        // true forces false and GONE whatever hasContent holds.
        if((dirtyFlags & 0x1bL) != 0) {

                // the list shows only when not loading and viewModel.hasContent is true
                viewModelHasContentGetBoolean = ((viewModelLoadingGetBoolean) ? (viewModelHasContentGetBoolean) : (false));
            if((dirtyFlags & 0x1bL) != 0) {
                if(viewModelHasContentGetBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                mboundView0MboundView1AndroidVisibilityViewVISIBLE = ((viewModelHasContentGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The toolbar model and the adapter are pushed only on a new model or a full refresh, not
        // on every LiveData change.
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbar.setViewModel(viewModel);
            this.list.setAdapter(viewModelMenuAdapter);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            this.list.setVisibility(mboundView0MboundView1AndroidVisibilityViewVISIBLE);
        }
        // The loader does not depend on hasContent, so its mask 0x19 leaves out 0x2.
        if ((dirtyFlags & 0x19L) != 0) {
            this.loaderBinding.getRoot().setVisibility(mboundView0MboundView1MboundView2AndroidVisibilityViewGONEViewGONEIntvalueMboundView0MboundView1MboundView2AndroidVisibilityViewVISIBLEViewVISIBLEIntvalueMboundView0MboundView1AndroidVisibilityViewVISIBLEIntvalue);
        }
        // The included bindings run last on every pass, even when no bit of this binding was set.
        executeBindingsOn(toolbar);
        executeBindingsOn(loaderBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
