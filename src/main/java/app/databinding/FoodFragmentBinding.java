/*
 * Binds the food screen to a FoodViewModel. The screen has a swipe-to-refresh layout and a list,
 * plus three included bindings: a toolbar, a loader shown while loading and an empty view shown
 * when there are no results. Input arrives through setViewModel, through onFieldChange callbacks
 * from the loading, refreshing and hasResults LiveData it registers, and through invalidateAll.
 * Each of these puts a bit into dirtyFlags and leads to a rebind. executeBindings takes and clears
 * those bits under the lock, recomputes only the values whose masks are hit, writes them to the
 * views and then runs the included bindings. A swipe reaches onRefresh, which resets the view
 * model's paging and fetches again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calendar.view.MaterialCalendarView;
import com.obnenix.myplant.R;
import com.obnenix.myplant.ui.module.food.FoodViewModel;
import app.ui.rows.NoticeRowBinder;
import callback.RefreshListener;

/**
 * Binding for the food screen. Dirty bits: 1 hasResults, 2, 8 and 16 the included bindings, 4
 * loading, 32 refreshing, 64 view model replaced, 128 full invalidation. Bits from 256 up are
 * set only on the local copy inside executeBindings and are never stored.
 */
public class FoodFragmentBinding extends FoodBinding implements RefreshListener.RefreshHandler {
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Built once in the constructor around this binding with source id 1. It is given to
     * swipeRefresh only on full invalidation.
     */
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 128. Every read and write
     * of it holds the lock on this.
     */
    public long dirtyFlags = -1;

    public FoodFragmentBinding(DataBindingComponent bindingComponent, View view) {
        // Locates the 9 views and included bindings of the inflated layout, then hands the array
        // to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private FoodFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindImpl) {
        // 6 is the number of local observable fields, matching ids 0 to 5 in onFieldChange. The
        // array indices are the slots set up in the static block.
        super(bindingComponent, view, 6, (MaterialCalendarView) bindImpl[7], (View) bindImpl[8],
                (ItemIconTitleBaseBinding) bindImpl[5], (AbstractItemIconTitleBinding) bindImpl[6],
                (LayoutToolbarBinding) bindImpl[4], (SwipeRefreshLayout) bindImpl[1], (RecyclerView) bindImpl[3]);

        // Each included binding held by the superclass is registered as contained when not null,
        // so its rebinds are run through this binding.
        ViewDataBinding loaderBinding = this.loaderBinding;
        if (loaderBinding != null) {
            setContainedBinding(loaderBinding);
        }
        ViewDataBinding emptyView = this.emptyView;
        if (emptyView != null) {
            setContainedBinding(emptyView);
        }
        ViewDataBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }

        ((ConstraintLayout) bindImpl[0]).setTag(null);
        ((ConstraintLayout) bindImpl[2]).setTag(null);
        // Clears the tags used to find these views now that fields hold them.
        this.swipeRefresh.setTag(null);
        this.recyclerView.setTag(null);
        // Lets this binding be looked up later from its root view.
        view.setTag(R.id.dataBinding, this);

        this.refreshListener = new RefreshListener(this, 1);
        // Sets bit 128, so the first executeBindings computes and applies every value.
        invalidateAll();
    }

    static {
        // Nine slots in all. Index 0, the root, includes the toolbar at slot 4. Index 2, the inner
        // ConstraintLayout, includes the loader and no-result layouts at slots 5 and 6. These are
        // the positions the constructor casts.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(9);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{4}, new int[]{R.layout.layout_toolbar});
        INCLUDED_LAYOUTS.setIncludes(2, new String[]{"layout_loader_food", "layout_no_result_food"}, new int[]{5, 6}, new int[]{R.layout.layout_loader_food, R.layout.layout_no_result_food});

        // Views found by id rather than by tag: calendar_view at 7 and divider at 8.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.calendar_view, 7);
        VIEWS_WITH_IDS.put(R.id.divider, 8);
    }

    @Override
    public final void onRefresh(int sourceId) {
        // sourceId is ignored, and with no view model a swipe does nothing. Otherwise refreshing
        // is set to false, which through local field 5 and bit 32 makes the next pass stop the
        // swipe spinner. Paging then restarts at page 0 before fetchFoods(true) runs.
        FoodViewModel viewModel = this.viewModel;
        if (!(viewModel == null)) {
            viewModel.refreshing.setValue(Boolean.valueOf(false));
            viewModel.page = 0;
            viewModel.fetchFoods(true);
        }
    }

    @Override
    public void executeBindings() {
        long j;
        // Snapshots and clears the flags in one locked step, so a change arriving during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FoodViewModel viewModel = this.viewModel;

        int listVisibility = 0;
        NoticeRowBinder adapter;
        boolean isLoading;
        int loaderVisibility;
        boolean notLoading;
        boolean isRefreshing;

        // 229 = 128 + 64 + 32 + 4 + 1: full invalidation, new view model, refreshing, loading
        // or hasResults.
        if ((j & 229) != 0) {
            // The adapter is read only on full invalidation or a new view model. On other passes
            // it stays null, but it is also not applied then, because setAdapter runs under the
            // same 192 mask.
            if ((j & 192) == 0 || (viewModel == null)) {
                adapter = null;
            } else {
                adapter = viewModel.noticeAdapter;
            }

            // Mask 197 covers every input of the loader, empty view and list visibilities: full
            // invalidation, a new view model, loading and hasResults.
            if ((j & 197) != 0) {
                LiveData<Boolean> loading;

                if (!(viewModel == null)) {
                    loading = viewModel.loading;
                } else {
                    loading = null;
                }

                // Re-registering keeps the observer on the loading state of the current view model.
                // Field id 2 routes its changes to bit 4.
                updateLiveDataRegistration(2, loading);

                // safeUnbox turns a missing value into false, so a view model whose loading holds
                // null counts as not loading.
                isLoading = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);

                if ((j & 196) != 0) {
                    j |= isLoading ? 512 : 256;
                }
                if ((j & 197) != 0) {
                    j |= isLoading ? 32768 : 16384;
                }

                // The loaderBinding root is VISIBLE (0) when loading and GONE (8) otherwise.
                if (((j & 196) == 0) || isLoading) {
                    // When only bit 1 is set, this leaves the loader at 0, but that value is not
                    // applied because the loader is written only under mask 196.
                    loaderVisibility = 0;
                } else {
                    loaderVisibility = 8;
                }

                notLoading = !isLoading;

                if ((j & 197) != 0) {
                    j |= notLoading ? 8192 : 4096;
                }
            } else {
                isLoading = false;
                loaderVisibility = 0;
                notLoading = false;
            }

            // Re-read on full invalidation, a new view model or a refreshing change. Registering
            // at field 5 routes later refreshing changes to bit 32.
            if ((j & 224) != 0) {
                LiveData<Boolean> refreshing;
                if (!(viewModel == null)) {
                    refreshing = viewModel.refreshing;
                } else {
                    refreshing = null;
                }
                updateLiveDataRegistration(5, refreshing);

                isRefreshing = ViewDataBinding.safeUnbox(refreshing != null ? refreshing.getValue() : null);
            } else {
                isRefreshing = false;
            }
        } else {
            adapter = null;
            isLoading = false;
            isRefreshing = false;
            loaderVisibility = 0;
            notLoading = false;
        }

        boolean hasResults;
        // 24576 = 16384 + 8192. Both bits are set only when loading is false, so hasResults is
        // read and observed only while not loading.
        if ((j & 24576) != 0) {
            LiveData<Boolean> results;
            if (!(viewModel == null)) {
                results = viewModel.hasResults;
            } else {
                results = null;
            }
            // Field 0 routes hasResults changes to bit 1.
            updateLiveDataRegistration(0, results);

            hasResults = ViewDataBinding.safeUnbox(results != null ? results.getValue() : null);
        } else {
            hasResults = false;
        }

        // Worked cases: loading gives list GONE and emptyView GONE. Not loading with results gives
        // list VISIBLE and emptyView GONE. Not loading without results gives list GONE and
        // emptyView VISIBLE.
        int emptyViewVisibility;
        if ((j & 197) != 0) {
            boolean showList;
            if (notLoading) {
                showList = hasResults;
            } else {
                showList = false;
            }
            // From here hasResults also covers the loading case, which hides emptyView.
            if (isLoading) {
                hasResults = true;
            }
            j |= showList ? 131072 : 65536;
            if ((j & 197) != 0) {
                j |= hasResults ? 2048 : 1024;
            }

            // 0 is VISIBLE and 8 is GONE, as for the loader.
            listVisibility = showList ? 0 : 8;

            if (hasResults) {
                emptyViewVisibility = 8;
            } else {
                emptyViewVisibility = 0;
            }
        } else {
            emptyViewVisibility = 0;
        }

        if ((196 & j) != 0) {
            this.loaderBinding.getRoot().setVisibility(loaderVisibility);
        }

        if ((197 & j) != 0) {
            this.emptyView.getRoot().setVisibility(emptyViewVisibility);
            this.recyclerView.setVisibility(listVisibility);
        }

        // The toolbar's view model and the list adapter change only with the view model, so they
        // are set only on full invalidation or after setViewModel.
        if ((192 & j) != 0) {
            this.toolbarBinding.setViewModel(viewModel);
            this.recyclerView.setAdapter(adapter);
        }

        // The refresh listener is attached once per full invalidation, and later passes leave it
        // in place.
        if ((128 & j) != 0) {
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
        }

        if ((j & 224) != 0) {
            this.swipeRefresh.setRefreshing(isRefreshing);
        }

        // Runs the included bindings after this pass has pushed the view model into the toolbar,
        // so they bind with current values.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.loaderBinding);
        executeBindingsOn(this.emptyView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 4 is the view model, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false.
        if (4 == variableId) {
            setViewModel((FoodViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Each local field id sets one dirty bit: 0 hasResults sets 1, 1 sets 2, 2 loading sets 4,
        // 3 sets 8, 4 sets 16 and 5 refreshing sets 32. Only fieldId 0 counts as a change, and an
        // unknown local id returns false. Example: a new loading value arrives as local 2 and sets
        // bit 4, so the next pass recomputes loader, empty view and list visibility.
        switch (localFieldId) {
            case 0:
                MutableLiveData<Boolean> hasResults = (MutableLiveData<Boolean>) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                        changed = true;
                    }
                } else {
                    changed = false;
                }

                return changed;

            case 1:
                LayoutToolbarBinding toolbarBinding = (LayoutToolbarBinding) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                        changed = true;
                    }
                } else {
                    changed = false;
                }
                return changed;

            case 2:
                MutableLiveData<Boolean> loading = (MutableLiveData<Boolean>) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                        changed = true;
                    }
                } else {
                    changed = false;
                }
                return changed;

            case 3:
                AbstractItemIconTitleBinding noResulBinding = (AbstractItemIconTitleBinding) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                        changed = true;
                    }
                } else {
                    changed = false;
                }
                return changed;

            case 4:
                ItemIconTitleBaseBinding itemIconTitleBaseBinding = (ItemIconTitleBaseBinding) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                        changed = true;
                    }
                } else {
                    changed = false;
                }

                return changed;

            case 5:
                MutableLiveData<Boolean> refreshing = (MutableLiveData<Boolean>) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                        changed = true;
                    }
                } else {
                    changed = false;
                }
                return changed;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in this binding or in any of the three includes counts. Only this binding's
        // own flags are read under the lock.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.loaderBinding.hasPendingBindings()) {
            return true;
        }
        if (this.emptyView.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags. 128 alone is inside each mask that guards a view
            // write, so no other bit is needed.
            this.dirtyFlags = 128;
        }

        this.toolbarBinding.invalidateAll();
        this.loaderBinding.invalidateAll();
        this.emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, so the LiveData they observe follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);

        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.loaderBinding.setLifecycleOwner(lifecycleOwner);
        this.emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(FoodViewModel viewModel) {
        // Bit 64 makes the next pass re-read the adapter, loading and refreshing, and hasResults
        // while not loading, from the new view model. It also passes the view model to the
        // toolbar.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
