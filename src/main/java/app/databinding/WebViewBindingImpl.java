/*
 * Shows or hides the web screen's content from the model's showContent LiveData and hands the
 * model to the included toolbar. The triggers set these bits: setViewModel 4, invalidateAll 8, a
 * showContent change 2 and a toolbar change 1. executeBindings takes and clears the bits under the
 * lock. It re-registers showContent when bit 2, 4 or 8 is set, and it passes the model to the
 * toolbar on bit 4 or 8. The toolbar binding is also invalidated, checked for pending work and
 * given the lifecycle owner along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obnenix.myplant.R;
import com.obnenix.myplant.ui.module.web.WebViewModel;

import base.BaseViewModel;

public class WebViewBindingImpl extends WebViewBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // Seven slots: 0 root, 1 content layout, 2 included toolbar, then the web view, progress
        // bar, guideline and loading label in slots 3 to 6 through sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.tv_loading, 6);
    }

    public WebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the toolbar binding and 1 is the showContent LiveData, as
        // onFieldChange maps them.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[1], (Guideline) bindings[5], (LayoutToolbarBinding) bindings[2], (ProgressBar) bindings[4], (TextView) bindings[6], (WebView) bindings[3]);
        mDirtyFlags = -1L;
        contentLayout.setTag(null);
        setContainedBinding(toolbarBinding);
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int contentVisibility;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        BaseViewModel viewModel = this.viewModel;
        contentVisibility = 0;
        long dirtyBits = dirtyFlags & 14L;
        if (dirtyBits != 0L) {
            LiveData<Boolean> showContent = viewModel != null ? viewModel.showContent : null;
            // Observed as local field 1, so a later change to its value sets bit 2 through
            // onChangeViewModelShowContent.
            this.updateLiveDataRegistration(1, showContent);
            Boolean showContentValue = showContent != null ? showContent.getValue() : null;
            // A null model, LiveData or value counts as false. For example, before showContent
            // holds a value the content is GONE (8), and it becomes VISIBLE (0) once showContent
            // holds true.
            boolean contentShown = safeUnbox(showContentValue);
            if (dirtyBits != 0L) {
                if (contentShown) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if (!contentShown) {
                contentVisibility = 8;
            }
        }

        if ((dirtyFlags & 14L) != 0L) {
            this.contentLayout.setVisibility(contentVisibility);
        }

        // Mask 12 = 4 + 8, so the toolbar receives the model only on a model change or a full
        // rebind.
        if ((dirtyFlags & 12L) != 0L) {
            this.toolbarBinding.setViewModel(viewModel);
        }

        // Runs the toolbar's pending bindings after it has been handed the model.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.obnenix.myplant.BR.viewModel == variableId) {
            setViewModel((WebViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeViewModelShowContent((MutableLiveData) object, fieldId);
        }
        return onChangeToolbarBinding((LayoutToolbarBinding) object, fieldId);
    }

    private boolean onChangeToolbarBinding(final LayoutToolbarBinding object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowContent(final MutableLiveData object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks of executeBindings, so one full pass updates both the content
            // and the toolbar.
            mDirtyFlags = 8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(WebViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
