/*
 * Keeps the registration views in step with a RegisterViewModel. executeBindings registers each
 * LiveData in a numbered slot. A change then comes back through onFieldChange, which ORs that
 * slot's bit into mDirtyFlags, and the next pass re-reads only the values whose bits are set. Text
 * watchers, the button action and the click listeners are attached only on all-invalid passes. The
 * toolbar include receives the same view model, and its pass runs after this binding's own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.BackgroundBindingAdapter;
import callback.ActionClickListener;
import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.PlantDTO;
import com.obnenix.myplant.ui.module.register.RegisterViewModel;
import app.common.DialogAction;

/**
 * Binds the register screen to RegisterViewModel both ways. LiveData text flows into the inputs,
 * and edits flow back through the inverse listeners. Plant and submit clicks are routed through
 * onClick.
 */
public class RegisterBindingImpl extends RegisterBinding implements ActionClickListener.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 13 slots. The view at slot 0 holds the toolbar include, placed at slot 7.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {7},
            new int[] {R.layout.layout_toolbar});
        // The card views are found by id and go to slots 8 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_name, 8);
        sViewsWithIds.put(R.id.cv_email, 9);
        sViewsWithIds.put(R.id.cv_phone, 10);
        sViewsWithIds.put(R.id.cv_plant, 11);
        sViewsWithIds.put(R.id.cv_emp_id, 12);
    }
    /**
     * mCallback7 carries source id 1 (plant text). mCallback6 carries source id 2 (submit button).
     */
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback6;
    // Each listener writes the edited text back into the bound view model field
    public InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString returns the input's current text as a String. A null view model or a
            // null LiveData field drops the edit without error.
            String text = TextViewBindingAdapter.getTextString(emailInput);
            RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelEmailText = viewModel.emailText;
                if (viewModelEmailText != null) {
                    viewModelEmailText.setValue(text);
                }
            }
        }
    };
    public InverseBindingListener empIdInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(empIdInput);
            RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPasswordText = viewModel.passwordText;
                if (viewModelPasswordText != null) {
                    viewModelPasswordText.setValue(text);
                }
            }
        }
    };
    public InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(nameInput);
            RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelNameText = viewModel.nameText;
                if (viewModelNameText != null) {
                    viewModelNameText.setValue(text);
                }
            }
        }
    };
    public InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(phoneInput);
            RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPhoneText = viewModel.phoneText;
                if (viewModelPhoneText != null) {
                    viewModelPhoneText.setValue(text);
                }
            }
        }
    };

    @SuppressWarnings("this-escape")
    public RegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 13-slot array read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable fields, matching cases 0 to 5 in onFieldChange. Slot order differs from
        // argument order: nameInput is slot 1, emailInput 2, phoneInput 3, plantText 4, empIdInput
        // 5.
        super(bindingComponent, root, 6
            , (AppCompatButton) bindings[6]
            , (CardView) bindings[9]
            , (CardView) bindings[12]
            , (CardView) bindings[8]
            , (CardView) bindings[10]
            , (CardView) bindings[11]
            , (AppCompatEditText) bindings[2]
            , (AppCompatEditText) bindings[5]
            , (AppCompatEditText) bindings[1]
            , (AppCompatEditText) bindings[3]
            , (LayoutToolbarBinding) bindings[7]
            , (AppCompatTextView) bindings[4]
            );
        // Clears the tags used to locate views, now that each view is held in a field.
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        this.empIdInput.setTag(null);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        // Links the toolbar binding to this one, so its updates are driven from this binding's
        // passes.
        setContainedBinding(this.layoutToolbar);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.plantText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the listeners exist when the all-invalid pass attaches
        // them; each hands its source id back to onClick.
        mCallback7 = new ActionClickListener(this, 1);
        mCallback6 = new ActionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the all-invalid bit. Every mask executeBindings tests (0xfb, 0xc0, 0xc1,
                // 0xc2, 0xc8, 0xd0, 0xe0 and 0x80) contains it, so all values and listeners are
                // rebound.
                mDirtyFlags = 0x80L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, then the toolbar; pending work in either returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            // A value of another type throws ClassCastException here, not false.
            setViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is the view-model bit. It is in every mask except 0x80, so a new view model
            // re-reads all five LiveData and rebinds the toolbar, but does not re-attach the
            // listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on so the toolbar's LiveData follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls: 0 email, 1 selected plant, 3 phone, 4
        // passwordText, 5 name; 2 is the toolbar binding. Each slot n sets bit 1 << n, from 0x1 to
        // 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedPlant((MutableLiveData<PlantDTO>) object, fieldId);
            case 2 :
                return onChangeLayoutToolbar((LayoutToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelPhoneText((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelPasswordText((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelNameText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    // a fieldId of 0 means that the whole object changed
    private boolean onChangeViewModelEmailText(MutableLiveData<String> ViewModelEmailText, int fieldId) {
        // Only whole-object changes set a bit; returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPlant(MutableLiveData<PlantDTO> ViewModelSelectedPlant, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is outside 0xfb and every other tested mask, so a toolbar change leads only to
     * executeBindingsOn at the end of the pass.
     */
    private boolean onChangeLayoutToolbar(LayoutToolbarBinding LayoutToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneText(MutableLiveData<String> ViewModelPhoneText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordText(MutableLiveData<String> ViewModelPasswordText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameText(MutableLiveData<String> ViewModelNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means bits set during this pass start a new pass
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterViewModel viewModel = mViewModel;
        // These stay null when their bits are clear. They are then unused, since each setText
        // below is gated by the same mask as the read.
        String viewModelEmailTextGetValue = null;
        String viewModelSelectedPlantToString = null;
        String viewModelPhoneTextGetValue = null;
        String viewModelPasswordTextGetValue = null;
        String viewModelNameTextGetValue = null;

        // 0xfb is every bit except the toolbar's 0x4. Each inner mask is one field's own bit plus
        // 0x40 and 0x80; for example 0xc1 = 0x80 | 0x40 | 0x1 for email.
        if ((dirtyFlags & 0xfbL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<String> viewModelEmailText = null;
                if (viewModel != null) {
                    viewModelEmailText = viewModel.emailText;
                }
                // Re-registers slot 0 on the current LiveData; with no view model, null is
                // registered for that slot.
                updateLiveDataRegistration(0, viewModelEmailText);
                if (viewModelEmailText != null) {
                    viewModelEmailTextGetValue = viewModelEmailText.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<PlantDTO> viewModelSelectedPlant = null;
                if (viewModel != null) {
                    viewModelSelectedPlant = viewModel.selectedPlant;
                }
                // Slot 1 follows the selected plant, so picking a plant comes back as bit 0x2 and
                // refreshes only the plant text.
                updateLiveDataRegistration(1, viewModelSelectedPlant);
                PlantDTO selectedPlant = null;
                if (viewModelSelectedPlant != null) {
                    selectedPlant = viewModelSelectedPlant.getValue();
                }
                // With no plant selected, the plant text is set to null.
                if (selectedPlant != null) {
                    // The plant field shows PlantDTO.toString(), so that method's format is what
                    // the user sees.
                    viewModelSelectedPlantToString = selectedPlant.toString();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<String> viewModelPhoneText = null;
                if (viewModel != null) {
                    viewModelPhoneText = viewModel.phoneText;
                }
                updateLiveDataRegistration(3, viewModelPhoneText);
                if (viewModelPhoneText != null) {
                    viewModelPhoneTextGetValue = viewModelPhoneText.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<String> viewModelPasswordText = null;
                if (viewModel != null) {
                    viewModelPasswordText = viewModel.passwordText;
                }
                updateLiveDataRegistration(4, viewModelPasswordText);
                if (viewModelPasswordText != null) {
                    viewModelPasswordTextGetValue = viewModelPasswordText.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<String> viewModelNameText = null;
                if (viewModel != null) {
                    viewModelNameText = viewModel.nameText;
                }
                updateLiveDataRegistration(5, viewModelNameText);
                if (viewModelNameText != null) {
                    viewModelNameTextGetValue = viewModelNameText.getValue();
                }
            }
        }
        // Runs only on all-invalid passes, so listeners and watchers are attached then and not on
        // each value change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.submitButton.setOnClickListener(mCallback6);
            BackgroundBindingAdapter.setButtonAction(this.submitButton, DialogAction.Submit);
            // Each watcher calls its inverse listener after an edit. The null arguments leave the
            // before, on and after text hooks unset.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.empIdInput, null, null, null, empIdInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneInputandroidTextAttrChanged);
            this.plantText.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged. A value
            // that an inverse listener just wrote back therefore does not re-set the input.
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailTextGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.empIdInput, viewModelPasswordTextGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, viewModelNameTextGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneTextGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                // The toolbar gets the same view model on view-model or all-invalid passes.
                this.layoutToolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.plantText, viewModelSelectedPlantToString);
        }
        // Runs last, so the toolbar binds the view model set just above in this pass.
        executeBindingsOn(layoutToolbar);
    }

    @Override
    public final void onClick(int sourceId , View view) {
        // Both sources call the same handler. The view passed in tells the plant and the submit
        // button apart.
        switch(sourceId) {
            case 1: {
                RegisterViewModel viewModel = mViewModel;
                // With no view model set, the click is dropped.
                if (viewModel != null) {
                    viewModel.onViewClick(view);
                }
                break;
            }
            case 2: {
                RegisterViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onViewClick(view);
                }
                break;
            }
        }
    }

    /**
     * Every bit is set at construction; invalidateAll then replaces it with 0x80 before the first
     * pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
