/*
 * Binds a SettingViewModel to the settings screen. The toolbar is an included layout. LiveData for
 * hasMultiplePlants, languageName and plantName is observed in slots 0, 2 and 3, and the toolbar
 * binding is slot 1. Each observed change, a new view model (0x10) or a full rebind (0x20) sets a
 * dirty bit; executeBindings then re-reads only the affected values and writes visibility,
 * clickability and two texts, passes the view model to the toolbar, and executes the toolbar
 * binding. Two click listeners send both layouts' clicks to onItemClick.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.obnenix.myplant.R;
import com.obnenix.myplant.ui.module.setting.SettingViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ActionClickListener;

public class SettingBinding extends FragmentSettingBinding implements ActionClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots; the root (slot 0) contains an include of layout_toolbar, whose
        // binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {6}
            , new int[] {R.layout.layout_toolbar});
        // Views located by id fill slots 7 to 11; slots 1 to 5 come from layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_plant, 7);
        sViewsWithIds.put(R.id.tv_plant_desc, 8);
        sViewsWithIds.put(R.id.tv_language, 9);
        sViewsWithIds.put(R.id.tv_language_desc, 10);
        sViewsWithIds.put(R.id.iv_language_arrow, 11);
    }
    /**
     * Listener ids: 1 for the profile layout and 2 for the settings layout, both dispatched by
     * onClick.
     */
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;
    // The base's plant arrow, language name and plant name under this binding's names.
    public final android.widget.ImageView profileImage;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvEmail;

    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 gives observer slots 0 to 3, matching the onFieldChange cases.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (app.databinding.LayoutToolbarBinding) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // These aliases read the views the base constructor stored, so they can only be assigned
        // after super returns.
        this.profileImage = this.avatarImage;
        this.tvName = this.nameText;
        this.tvEmail = this.emailText;
        this.settingsLayout.setTag(null);
        this.profileLayout.setTag(null);
        this.profileImage.setTag(null);
        // Links the included toolbar so its changes reach this binding through onFieldChange slot
        // 1.
        if (this.toolbar != null) {
            // link the included toolbar layout to this binding
            setContainedBinding(this.toolbar);
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tvName.setTag(null);
        this.tvEmail.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ActionClickListener(this, 1);
        mCallback2 = new ActionClickListener(this, 2);
        // Called after the listeners exist, because the first bind under bit 0x20 attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single full-rebind bit 0x20.
                mDirtyFlags = 0x20L;
        }
        // Invalidates the toolbar as well, so it is rebound by executeBindingsOn in the same pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the toolbar counts as pending here too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets bit 1 << slot; slot 1 is the toolbar binding, the rest are LiveData
        // fields.
        switch(localFieldId) {
            case 0 :
                return onChangeViewModelHasMultiplePlants((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbar((app.databinding.LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelLanguageName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPlantName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasMultiplePlants(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasMultiplePlants, int fieldId) {
        // Field id 0 means the observed object itself changed; only then is the bit set and true
        // returned so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(app.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLanguageName(androidx.lifecycle.LiveData<java.lang.String> ViewModelLanguageName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlantName(androidx.lifecycle.LiveData<java.lang.String> ViewModelPlantName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same lifecycle owner so its LiveData bindings can observe.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(SettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every data mask (0x31, 0x34, 0x38, 0x30), so a new view model
            // re-reads and re-registers all three LiveData fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable id is accepted; any other id returns false.
        if (com.obnenix.myplant.BR.viewModel == variableId) {
            setViewModel((SettingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; bits set by observers while binding stay for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelMultiplePhotoCardsVisible = 0;
        boolean viewModelHasMultiplePlantsGet = false;
        java.lang.String viewModelLanguageNameGet = null;
        java.lang.String viewModelPlantNameGet = null;
        SettingViewModel viewModel = this.viewModel;

        // Mask 0x3d is every bit except the toolbar's 0x2; a toolbar-only change skips data reads
        // and only re-executes the toolbar.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<java.lang.Boolean> viewModelHasMultiplePlants = null;
                if (viewModel != null) {
                    // read viewModel.hasMultiplePlants
                    viewModelHasMultiplePlants = viewModel.hasMultiplePlants;
                }
                updateLiveDataRegistration(0, viewModelHasMultiplePlants);
                // read safeUnbox(viewModel.hasMultiplePlants.getValue())
                viewModelHasMultiplePlantsGet = ViewDataBinding.safeUnbox(viewModelHasMultiplePlants != null ? viewModelHasMultiplePlants.getValue() : null);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelHasMultiplePlantsGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                viewModelMultiplePhotoCardsVisible = viewModelHasMultiplePlantsGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<java.lang.String> viewModelLanguageName = null;
                if (viewModel != null) {
                    // read viewModel.languageName
                    viewModelLanguageName = viewModel.languageName;
                }
                // Slot 2 observer follows the current languageName LiveData, or is dropped when
                // the view model is null.
                updateLiveDataRegistration(2, viewModelLanguageName);
                if (viewModelLanguageName != null) {
                    viewModelLanguageNameGet = viewModelLanguageName.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<java.lang.String> viewModelPlantName = null;
                if (viewModel != null) {
                    // read viewModel.plantName
                    viewModelPlantName = viewModel.plantName;
                }
                // Slot 3 observer follows the current plantName LiveData, or is dropped when the
                // view model is null.
                updateLiveDataRegistration(3, viewModelPlantName);
                if (viewModelPlantName != null) {
                    viewModelPlantNameGet = viewModelPlantName.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The settings listener depends on no data, so it is set only on a full rebind.
            this.settingsLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.profileLayout.setOnClickListener(mCallback1);
            // The profile listener is always attached, but clicks reach it only while
            // hasMultiplePlants is true.
            this.profileLayout.setClickable(viewModelHasMultiplePlantsGet);
            this.profileImage.setVisibility(viewModelMultiplePhotoCardsVisible);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs on a view model change or full rebind (0x30), so the toolbar always holds the
            // same view model as this screen.
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // languageName goes into the view exposed as tvName, and below plantName goes into the
            // one exposed as tvEmail.
            TextViewBindingAdapter.setText(this.tvName, viewModelLanguageNameGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.tvEmail, viewModelPlantNameGet);
        }
        // Applies the toolbar's own pending changes after this screen's views are written.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void onClick(int ClickHandlerId, android.view.View ClickHandlerInstance) {
        // Only ids 1 and 2 are handled; both forward the clicked view to onItemClick when a view
        // model is set.
        if (ClickHandlerId != 1 && ClickHandlerId != 2) {
            return;
        }
        // localize variables for thread safety
        SettingViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onItemClick(ClickHandlerInstance);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasMultiplePlants
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.languageName
        flag 3 (0x8L): viewModel.plantName
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
