/*
 * Binds a calendar screen's views to a CalendarViewModel. The constructor maps the inflated tree
 * into view fields and three included bindings, then marks everything dirty. Setters and LiveData
 * callbacks OR bits into mDirtyFlags under the object lock. executeBindings takes and clears those
 * bits in one locked step, then updates only the views whose masks match. The loading and
 * hasResults LiveData decide which of the loader, the empty-result view and the list is visible,
 * and the view model's adapter is set on the list. Invalidation, pending checks, lifecycle and
 * each pass are passed on to the toolbar, loader and empty-result bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.calendar.view.MaterialCalendarView;
import com.obnenix.myplant.R;
import com.obnenix.myplant.ui.module.calendar.CalendarViewModel;

import app.ui.rows.CalendarRowBinder;

public class CalendarFragmentBinding extends CalendarActivityBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots. The view at slot 0 holds the toolbar include, placed at slot 3. The
        // view at slot 1 holds the loader and empty-result includes, placed at slots 4 and 5.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_toolbar});
        sIncludes.setIncludes(1,
            new String[] {"layout_loader_calendar","layout_no_result_calendar"},
            new int[] {4,5},
            new int[] {R.layout.layout_loader_calendar,R.layout.layout_no_result_calendar});
        // The calendar view and the divider are found by id and go to slots 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendar_view, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }

    public CalendarFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CalendarFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed fields, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (MaterialCalendarView) bindings[6]
            , (View) bindings[7]
            , (IconTitleBinding) bindings[4]
            , (ItemSimpleBaseBinding) bindings[5]
            , (LayoutToolbarBinding) bindings[3]
            , (RecyclerView) bindings[2]
            );
        // Links each included binding to this one as its container, so its updates are driven from
        // this binding's passes.
        setContainedBinding(this.loaderLayout);
        setContainedBinding(this.noResultLayout);
        setContainedBinding(this.layoutToolbar);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Tags used to locate views during mapping are cleared now that the views are held in
        // fields.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first pass with the all-invalid bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the all-invalid bit. Every mask tested in executeBindings (0x65, 0x64,
                // 0x60) contains it, so each view is rebound. The assignment also replaces any
                // bits already pending.
                mDirtyFlags = 0x40L;
        }
        layoutToolbar.invalidateAll();
        loaderLayout.invalidateAll();
        noResultLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, then each include; pending work anywhere returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        if (loaderLayout.hasPendingBindings()) {
            return true;
        }
        if (noResultLayout.hasPendingBindings()) {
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
            setViewModel((CalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CalendarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is the view-model bit. It is in masks 0x65, 0x64 and 0x60, so a new view model
            // rebinds the visibilities, the adapter and the toolbar.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of property 4, the viewModel variable, before the rebind is
        // scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed down so LiveData bound inside the includes follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
        loaderLayout.setLifecycleOwner(lifecycleOwner);
        noResultLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed slot. 0 is hasResults and 2 is loading, both registered in
        // executeBindings. 1, 3 and 4 are the toolbar, empty-result and loader bindings. Any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasResults((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeLayoutToolbar((LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeNoResultLayout((ItemSimpleBaseBinding) object, fieldId);
            case 4 :
                return onChangeLoaderLayout((IconTitleBinding) object, fieldId);
        }
        return false;
    }
    // a fieldId of 0 means that the whole object changed
    private boolean onChangeViewModelHasResults(MutableLiveData<Boolean> ViewModelHasResults, int fieldId) {
        // Only whole-object changes set bit 0x1; returning true asks for a rebind, and other field
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is outside every mask executeBindings tests, so a toolbar change leads only to the
     * executeBindingsOn calls at the end of the pass.
     */
    private boolean onChangeLayoutToolbar(LayoutToolbarBinding LayoutToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in masks 0x65 and 0x64, so a loading change updates the loader, empty-result and
     * list visibility.
     */
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 here and bit 0x10 below are in none of the tested masks; like the toolbar bit, they
     * only cause a pass that runs executeBindingsOn.
     */
    private boolean onChangeNoResultLayout(ItemSimpleBaseBinding NoResultLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoaderLayout(IconTitleBinding LoaderLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means bits set during this pass start
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CalendarViewModel viewModel = mViewModel;
        // Starts visible and becomes GONE only when loading is true or results exist.
        int noResultLayoutVisibility = View.VISIBLE;
        CalendarRowBinder viewModelAdapter;
        boolean viewModelLoading;
        int loaderLayoutVisibility;
        boolean notLoading;

        if ((dirtyFlags & 0x65L) != 0) {
            viewModelAdapter = (dirtyFlags & 0x60L) != 0 && viewModel != null ? viewModel.calendarAdapter : null;
            LiveData<Boolean> loading = viewModel != null ? viewModel.loading : null;
            // Re-registers slot 2 on the current loading LiveData; with no view model, null is
            // registered for that slot.
            updateLiveDataRegistration(2, loading);
            // safeUnbox turns a null value into false, so a missing view model or an unset
            // LiveData reads as not loading.
            viewModelLoading = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
            if ((dirtyFlags & 0x64L) != 0) {
                dirtyFlags |= viewModelLoading ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x65L) != 0) {
                dirtyFlags |= viewModelLoading ? 0x4000L : 0x2000L;
            }
            // the loader is only shown while loading
            loaderLayoutVisibility = (dirtyFlags & 0x64L) != 0 && !viewModelLoading ? View.GONE : View.VISIBLE;
            // Example: with loading true the loader is VISIBLE; with loading false and bit 0x4 or
            // 0x20 set it is GONE.
            notLoading = !viewModelLoading;
            if ((dirtyFlags & 0x65L) != 0) {
                dirtyFlags |= notLoading ? 0x1000L : 0x800L;
            }
        } else {
            // No relevant bit is set. These defaults are never applied, because every view setter
            // below is gated by a mask these flags miss.
            viewModelAdapter = null;
            viewModelLoading = false;
            loaderLayoutVisibility = View.VISIBLE;
            notLoading = false;
        }
        boolean viewModelHasResults;
        // 0x1000 or 0x800 is always added once 0x65 matched, so hasResults is re-read on every
        // pass that touches visibility, even while loading.
        if ((dirtyFlags & 0x3000L) != 0) {
            LiveData<Boolean> hasResults = viewModel != null ? viewModel.hasResults : null;
            // Slot 0 follows hasResults, so its changes return through onChangeViewModelHasResults
            // as bit 0x1.
            updateLiveDataRegistration(0, hasResults);
            viewModelHasResults = ViewDataBinding.safeUnbox(hasResults != null ? hasResults.getValue() : null);
        } else {
            viewModelHasResults = false;
        }
        long loadingFlags = dirtyFlags & 0x65L;
        int recyclerViewVisibility;
        if (loadingFlags != 0) {
            // the list shows once loading ended with results, the empty view once it ended without
            boolean showResults = notLoading ? viewModelHasResults : false;
            // Example: loading false and hasResults false give showResults false and hideNoResult
            // false, so the list is GONE and the empty view stays VISIBLE. Loading true hides both
            // of them.
            boolean hideNoResult = viewModelLoading || viewModelHasResults;
            if (loadingFlags != 0) {
                dirtyFlags |= showResults ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x65L) != 0) {
                dirtyFlags |= hideNoResult ? 0x400L : 0x200L;
            }
            recyclerViewVisibility = showResults ? View.VISIBLE : View.GONE;
            if (hideNoResult) {
                noResultLayoutVisibility = View.GONE;
            }
        } else {
            recyclerViewVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.loaderLayout.getRoot().setVisibility(loaderLayoutVisibility);
        }
        if ((dirtyFlags & 0x65L) != 0) {
            this.noResultLayout.getRoot().setVisibility(noResultLayoutVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // The toolbar binding gets this same view model on view-model or all-invalid
                // passes.
                this.layoutToolbar.setViewModel(viewModel);
                this.recyclerView.setAdapter(viewModelAdapter);
        }
        // Includes run after their inputs are set above, so they bind the values from this same
        // pass.
        executeBindingsOn(layoutToolbar);
        executeBindingsOn(loaderLayout);
        executeBindingsOn(noResultLayout);
    }

    /**
     * Starts with every bit set, so the binding counts as dirty even before invalidateAll runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
