/*
 * Keeps the policy screen in step with the view model's LiveData. Each observed LiveData sets its
 * own dirty bit, and executeBindings re-reads and rewrites only the views whose masks meet the
 * collected bits. A new view model (0x20) or a full rebind (0x40) is in every mask, so either one
 * re-reads and re-registers all five LiveData. Clicks go through ActionClickListener back into
 * onClick, and the included toolbar is invalidated, given the lifecycle owner and executed
 * together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.obnenix.myplant.BR;
import com.obnenix.myplant.R;
import com.obnenix.myplant.ui.module.policy.PolicyViewModel;

import app.binding.BackgroundBindingAdapter;
import app.common.DialogAction;
import callback.ActionClickListener;

/**
 * Binds activity_policy to PolicyViewModel. Slots: 1 language label, 2 acceptance text, 3 button,
 * 4 progress bar, 5 the toolbar include, 6 the WebView (by id). Dirty bits: 0x1 language label,
 * 0x2 policyAccepted, 0x4 acceptanceMessage, 0x8 actionButtonText, 0x10 showProgress, 0x20 view
 * model, 0x40 full rebind.
 */
public class ActivityPolicyBinding extends PolicyBinding implements ActionClickListener.ClickHandler {

    /**
     * Seven slots in all. Root slot 0 carries the include, and the WebView has no binding
     * expressions, so it is found by id alone.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{5}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 6);
    }

    // Source id 1 is the language label, 2 the button; both reach viewModel.onClick(view).
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    /**
     * Starts as all ones, so anything reading it before the constructor's invalidateAll sees
     * pending work.
     */
    public long mDirtyFlags = -1L;

    public ActivityPolicyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the seven-slot array from tags, the
        // include and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityPolicyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching ids 0 to 4 accepted in onFieldChange
        // and the five updateLiveDataRegistration calls.
        super(bindingComponent, root, 5
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (AppCompatButton) bindings[3]
            , (ProgressBar) bindings[4]
            , (LayoutToolbarBinding) bindings[5]
            , (WebView) bindings[6]
            );
        // The layout's binding tags were only needed by mapBindings, so they are cleared once the
        // views are mapped.
        this.languageText.setTag(null);
        this.acceptanceText.setTag(null);
        this.acceptButton.setTag(null);
        this.progressBar.setTag(null);
        setContainedBinding(this.layoutToolbar);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new ActionClickListener(this, 1);
        mCallback2 = new ActionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs, since 0x40 alone meets every mask in executeBindings.
            mDirtyFlags = 0x40L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts too, so the screen reports pending until
        // both bindings are done.
        return layoutToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            // A variable of another type throws ClassCastException here instead of returning
            // false.
            setViewModel((PolicyViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PolicyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar include needs the same owner to observe its own LiveData.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local ids 0 to 4 with field id 0, a value change, are accepted. For example, id 3
        // sets bit 1 << 3 = 0x8, the button text.
        if (localFieldId < 0 || localFieldId > 4 || fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive during the pass set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PolicyViewModel viewModel = mViewModel;
        String languageValue = null;
        // These defaults are written only under the same mask that computes them, so a view whose
        // mask misses is left untouched rather than reset.
        int acceptanceVisibility = View.GONE;
        String acceptanceValue = null;
        String buttonValue = null;
        int progressVisibility = View.GONE;

        if ((dirtyFlags & 0x61L) != 0) {
            LiveData<String> language = viewModel != null ? viewModel.titleTextData : null;
            // Registration is redone whenever the mask hits, so a replaced or null view model
            // drops the old observer.
            updateLiveDataRegistration(0, language);
            languageValue = language != null ? language.getValue() : null;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            LiveData<Boolean> accepted = viewModel != null ? viewModel.policyAccepted : null;
            updateLiveDataRegistration(1, accepted);
            // The acceptance text shows only once the policy was accepted.
            acceptanceVisibility = safeUnbox(accepted != null ? accepted.getValue() : null) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            LiveData<String> message = viewModel != null ? viewModel.acceptanceMessage : null;
            updateLiveDataRegistration(2, message);
            acceptanceValue = message != null ? message.getValue() : null;
        }
        if ((dirtyFlags & 0x68L) != 0) {
            LiveData<String> buttonText = viewModel != null ? viewModel.actionButtonText : null;
            updateLiveDataRegistration(3, buttonText);
            buttonValue = buttonText != null ? buttonText.getValue() : null;
        }
        if ((dirtyFlags & 0x70L) != 0) {
            LiveData<Boolean> progress = viewModel != null ? viewModel.showProgress : null;
            updateLiveDataRegistration(4, progress);
            // safeUnbox turns a null value or a missing LiveData into false, so the progress bar
            // stays hidden until true arrives.
            progressVisibility = safeUnbox(progress != null ? progress.getValue() : null) ? View.VISIBLE : View.GONE;
        }

        // Listeners and the Submit colours do not depend on the view model, so they are set only
        // on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.languageText.setOnClickListener(mCallback1);
            this.acceptButton.setOnClickListener(mCallback2);
            BackgroundBindingAdapter.setButtonAction(this.acceptButton, DialogAction.Submit);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.languageText, languageValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.acceptanceText.setVisibility(acceptanceVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.acceptanceText, acceptanceValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.acceptButton, buttonValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The toolbar gets the view model only when it changes or on a full rebind, not on
            // LiveData changes.
            this.layoutToolbar.setViewModel(viewModel);
        }
        // Runs the toolbar's own pending bindings after this binding's writes.
        executeBindingsOn(layoutToolbar);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        PolicyViewModel viewModel = mViewModel;
        // A click before setViewModel is ignored.
        if (viewModel != null) {
            viewModel.onClick(view);
        }
    }
}
