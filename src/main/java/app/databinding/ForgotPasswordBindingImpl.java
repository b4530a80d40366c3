/*
 * Binds the forgot-password screen to a ForgotPasswordViewModel in both directions. The view
 * model's title LiveData is written into the email field, and each edit of the field is written
 * back into title by an inverse listener. A submit click reaches onClick, which trims title,
 * builds a request and then shows a validation message, shows a no-internet message, or launches
 * the submission. executeBindings reads and clears the dirty bits under the lock and updates only
 * the parts whose mask is hit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.request.ForgotPasswordRequest;
import com.obnenix.myplant.ui.module.password.ForgotPasswordViewModel;

import app.common.DialogAction;
import app.binding.BackgroundBindingAdapter;
import callback.ActionClickListener;
import runtime.Checks;
import ktx.StringUtils;
import app.ui.lifecycle.SubmitForgotPasswordCoroutine;

public class ForgotPasswordBindingImpl extends ForgotPasswordBinding implements ActionClickListener.ClickHandler {
    /**
     * Click listener for the submit button, built around this binding as its ClickHandler and
     * attached on full invalidation.
     */
    public final View.OnClickListener mCallback1;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Copies the email field's text into the view model's title after each edit. It is attached as
     * the text watcher's change listener on full invalidation.
     */
    public InverseBindingListener emailFieldandroidTextAttrChanged;
    /**
     * Bits: 1 toolbar include, 2 title, 4 view model, 8 full invalidation. It is read and written
     * only under the lock on this.
     */
    public long dirtyFlags;

    public ForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Locates the 5 views of the layout, including the toolbar include and the card found by
        // id, and passes the array on.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindImpl) {
        // 2 local fields: the toolbar include at 0 and title at 1, as onFieldChange maps them.
        super(bindingComponent, view, 2, (AppCompatButton) bindImpl[2], (CardView) bindImpl[4], (AppCompatEditText) bindImpl[1], (LayoutToolbarBinding) bindImpl[3]);

        // All bits are set until invalidateAll at the end of the constructor narrows them to 8.
        this.dirtyFlags = -1;
        this.emailFieldandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String fieldString = TextViewBindingAdapter.getTextString(ForgotPasswordBindingImpl.this.emailField);
                ForgotPasswordViewModel viewModel = ForgotPasswordBindingImpl.this.viewModel;
                // Nothing is written when there is no view model or no title LiveData. Writing
                // title fires its observer, and the next pass sets the same text back.
                // TextViewBindingAdapter.setText skips text equal to what the field already shows,
                // so an edit does not loop.
                if (viewModel != null) {
                    MutableLiveData<String> mutableLiveData = viewModel.title;
                    if(!(mutableLiveData == null)) {
                        mutableLiveData.setValue(fieldString);
                    }
                }
            }
        };

        this.submitButton.setTag(null);
        this.emailField.setTag(null);
        // Registers the toolbar include as contained, so its rebinds run through this binding.
        ViewDataBinding toolbar = this.toolbar;
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        ((ConstraintLayout) bindImpl[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);

        // Source id 1 is the value onClick receives.
        this.mCallback1 = new ActionClickListener(this, 1);
        invalidateAll();
    }

    static {
        // Index 0, the root, includes layout_toolbar at slot 3, and cv_name is found by id at slot
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{3}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_name, 4);
    }

    @Override
    public void setViewModel(ForgotPasswordViewModel viewModel) {
        // Bit 4 makes the next pass register and show the new view model's title and hand the view
        // model to the toolbar.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View v) {
        ForgotPasswordViewModel viewModel = this.viewModel;
        // With no view model the click is ignored.
        if (!(viewModel == null)) {
            String title = viewModel.title.getValue();
            // A null title is never submitted; the method ends by throwing.
            if (title == null) {
                Checks.throwNpe();
                throw null;
            }

            String trimmed = StringUtils.trim(title).toString();
            ForgotPasswordRequest forgotPasswordRequest = new ForgotPasswordRequest(
                    trimmed, true);

            Integer errorMessage = forgotPasswordRequest.validate();
            boolean isConnected = viewModel.appHelper.isConnected();

            // Validation comes first, so with both an error and no connection only the error
            // message is shown. A valid request is submitted only while connected.
            if (errorMessage != null) {
                viewModel.appHelper.showMessage(errorMessage);
            } else {
                if (isConnected) {
                    SubmitForgotPasswordCoroutine.launchSubmitForgotPassword(viewModel, forgotPasswordRequest);
                } else {
                    viewModel.appHelper.showMessage(R.string.no_internet);
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted, and other ids return false.
        if (com.obnenix.myplant.BR.viewModel == variableId) {
            setViewModel((ForgotPasswordViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // Local 0, the toolbar include, sets bit 1 and local 1, title, sets bit 2. In both cases
        // only fieldId 0 counts.
        switch (localFieldId) {
            case 0:
                LayoutToolbarBinding localVal0 = (LayoutToolbarBinding) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    result = true;
                } else {
                    result = false;
                }
                return result;
            case 1:
                MutableLiveData<String> localVal1 = (MutableLiveData<String>) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    result = true;
                } else {
                    result = false;
                }
                return result;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        String title;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ForgotPasswordViewModel viewModel = this.viewModel;
        // 14 = 8 + 4 + 2: full invalidation, a new view model or a title change. For example,
        // setViewModel alone gives 4, which passes this mask and also the toolbar mask 12.
        long titleFlags = dirtyFlags & 14;
        if (titleFlags != 0) {
            MutableLiveData<String> title2 = viewModel != null ? viewModel.title : null;
            // Registration at local field 1 routes title changes to bit 2. With no view model,
            // null is registered.
            updateLiveDataRegistration(1, title2);
            title = title2 != null ? title2.getValue() : null;
        } else {
            title = null;
        }

        // The click listener, button action and text watcher are attached once per full
        // invalidation.
        if ((dirtyFlags & 8) != 0) {
            this.submitButton.setOnClickListener(this.mCallback1);
            BackgroundBindingAdapter.setButtonAction(this.submitButton, DialogAction.Submit);
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, this.emailFieldandroidTextAttrChanged);
        }

        if (titleFlags != 0) {
            TextViewBindingAdapter.setText(this.emailField, title);
        }
        if ((dirtyFlags & 12) != 0) {
            this.toolbar.setViewModel(viewModel);
        }

        // Runs the toolbar's pending bindings after it has received the view model.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 8, the full-invalidation bit present in each mask
            // executeBindings tests.
            this.dirtyFlags = 8;
        }

        this.toolbar.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or the toolbar include has work. Only this binding's flags are
        // read under the lock.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar include gets the same lifecycle owner.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }
}
