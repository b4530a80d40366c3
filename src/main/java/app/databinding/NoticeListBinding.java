/*
 * Binds a NoticeViewModel to the searchable notice list: the view model's LiveData drive the
 * search box text, search icon, swipe refresh spinner, loader, no-result layout and list
 * visibility, and the box writes back to searchKeyword. dirtyFlags holds one bit per source: 1
 * hasItems, 2 toolbar, 4 showHeader, 8 header include, 16 searchKeyword, 32 loading, 64
 * refreshing, 128 a new view model and 256 a full invalidate. Observers and setters set bits and
 * request a rebind; executeBindings reads and clears them, then updates only views whose masks
 * match before running the included bindings. Refresh gestures and search-icon clicks come back
 * through onRefresh and onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.LeftImageDTO;
import com.obnenix.myplant.ui.module.notice.NoticeViewModel;

import app.ui.rows.NoticeRowBinder;
import binding.LoadMoreListener;
import callback.ActionClickListener;
import callback.RefreshListener;
import helper.AppHelper;

import java.util.ArrayList;
import java.util.Objects;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public class NoticeListBinding extends NoticeBinding implements RefreshListener.RefreshHandler, ActionClickListener.ClickHandler {
    /**
     * Ten slots: the root includes layout_toolbar at 6, and the container at slot 4 includes
     * layout_loader at 7 and layout_no_result_notice at 8.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps cl_search to slot 9, which is passed to the base class as the search container.
     */
    public static final SparseIntArray VIEWS_BY_ID;
    /**
     * Refresh listener with source id 2; attached only on a full invalidate.
     */
    public final SwipeRefreshLayout.OnRefreshListener mCallback83;
    /**
     * The include at slot 7, inflated from layout_loader; its root is shown only while showHeader
     * is true.
     */
    public final AbstractIconTextItemBinding mboundView7;
    public final View.OnClickListener mCallback84;
    /**
     * Created on the first rebind that needs it and then reused, with its viewModel field updated
     * on each view model change.
     */
    public SearchTextWatcher viewModelFilterTextWatcher;
    /**
     * Inverse half of the two-way search text binding: copies the box text into searchKeyword when
     * a view model and its keyword LiveData exist.
     */
    public InverseBindingListener textChangedCallback;
    public long dirtyFlags;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{6}, new int[]{R.layout.layout_toolbar});
        INCLUDES.setIncludes(4, new String[]{"layout_loader", "layout_no_result_notice"}, new int[]{7, 8}, new int[]{R.layout.layout_loader, R.layout.layout_no_result_notice});
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.cl_search, 9);
    }

    public NoticeListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_BY_ID));
    }

    private NoticeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7, (ConstraintLayout) bindings[9], (AppCompatEditText) bindings[1], (ImageView) bindings[2], (HeaderLayoutBinding) bindings[8], (LayoutToolbarBinding) bindings[6], (SwipeRefreshLayout) bindings[3], (RecyclerView) bindings[5]);
        this.textChangedCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(NoticeListBinding.this.searchInput);
                NoticeViewModel viewModel = NoticeListBinding.this.viewModel;
                if (viewModel != null) {
                    MutableLiveData<String> keyword = viewModel.searchKeyword;
                    if (keyword != null) {
                        keyword.setValue(text);
                    }
                }

            }
        };
        // -1 is replaced by invalidateAll at the end of the constructor, which sets only bit 256.
        this.dirtyFlags = -1L;
        this.searchInput.setTag(null);
        this.searchIcon.setTag(null);
        if (this.header != null) {
            setContainedBinding(this.header);
        }

        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }

        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[4]).setTag(null);
        this.mboundView7 = (AbstractIconTextItemBinding) bindings[7];
        if (this.mboundView7 != null) {
            setContainedBinding(this.mboundView7);
        }

        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Both listener objects route back into onRefresh and onClick on this binding; they are
        // created before invalidateAll because only the bit 256 pass attaches them.
        this.mCallback83 = new RefreshListener(this, 2);
        this.mCallback84 = new ActionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onRefresh(int sourceId) {
        NoticeViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.refreshing.setValue(Boolean.FALSE);
            viewModel.offset = 0;
            viewModel.resetSearch();
            viewModel.fetchData(true);
        }

    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        NoticeViewModel viewModel = this.viewModel;
        int goneVisibility = 8;
        int headerVisibility = 0;
        NoticeRowBinder adapter;
        SearchTextWatcher textWatcher;
        Function0<Unit> loadMore;
        boolean showHeader;
        int loaderVisibility;
        boolean noHeader;
        String keyword;
        int searchIconVisibility;
        boolean refreshing;
        // 0x1f5 is every source bit except 2 and 8, the two includes, so a change flagged only by
        // the toolbar or header include skips all value reads.
        if ((0x1f5L & dirty) != 0L) {
            // 0x180, a new view model or a full invalidate, is the only case where the adapter,
            // text watcher and loadMore callback are fetched; the shared watcher is pointed at the
            // current view model.
            if ((dirty & 0x180L) != 0L && viewModel != null) {
                adapter = viewModel.noticeAdapter;
                textWatcher = this.viewModelFilterTextWatcher;
                if (textWatcher == null) {
                    textWatcher = new SearchTextWatcher();
                    this.viewModelFilterTextWatcher = textWatcher;
                }

                textWatcher.viewModel = viewModel;
                loadMore = viewModel.emptyCheck;
            } else {
                adapter = null;
                textWatcher = null;
                loadMore = null;
            }

            if ((dirty & 0x185L) != 0L) {
                LiveData showHeaderData;
                if (viewModel != null) {
                    showHeaderData = viewModel.showHeader;
                } else {
                    showHeaderData = null;
                }

                // Slot 2 observes showHeader; a missing view model or value unboxes to false
                // through safeUnbox.
                updateLiveDataRegistration(2, showHeaderData);
                showHeader = ViewDataBinding.safeUnbox(showHeaderData != null ? (Boolean) showHeaderData.getValue() : null);
                if ((dirty & 0x184L) != 0L) {
                    // The bits from 512 upward record which branch was taken; of them only 131072
                    // and 65536, both set when showHeader is false, are tested below, to decide
                    // whether hasItems is read.
                    dirty |= showHeader ? 1024L : 512L;
                }

                if ((dirty & 0x185L) != 0L) {
                    dirty |= showHeader ? 262144L : 131072L;
                }

                // 8 is View.GONE: the loader is hidden whenever showHeader is false and shown when
                // it is true.
                loaderVisibility = (dirty & 0x184L) != 0L && !showHeader ? 8 : 0;
                noHeader = !showHeader;
                if ((dirty & 0x185L) != 0L) {
                    dirty |= noHeader ? 65536L : 32768L;
                }
            } else {
                showHeader = false;
                loaderVisibility = 0;
                noHeader = false;
            }

            if ((dirty & 0x190L) != 0L) {
                LiveData keywordData;
                if (viewModel != null) {
                    keywordData = viewModel.searchKeyword;
                } else {
                    keywordData = null;
                }

                // Slot 4 observes searchKeyword, the same LiveData the inverse callback writes to.
                updateLiveDataRegistration(4, keywordData);
                if (keywordData != null) {
                    keyword = (String) keywordData.getValue();
                } else {
                    keyword = null;
                }
            } else {
                keyword = null;
            }

            long loadingDirty = dirty & 0x1a0L;
            if (loadingDirty != 0L) {
                LiveData<Boolean> loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.loading;
                } else {
                    loadingData = null;
                }

                updateLiveDataRegistration(5, loadingData);
                boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
                if (loadingDirty != 0L) {
                    dirty |= loading ? 16384L : 8192L;
                }

                // The search icon is visible only while loading is true; otherwise it is GONE.
                if (!loading) {
                    searchIconVisibility = 8;
                } else {
                    searchIconVisibility = 0;
                }
            } else {
                searchIconVisibility = 0;
            }

            if ((dirty & 0x1c0L) != 0L) {
                LiveData refreshingData;
                if (viewModel != null) {
                    refreshingData = viewModel.refreshing;
                } else {
                    refreshingData = null;
                }

                // Slot 6 observes refreshing, which drives setRefreshing below.
                updateLiveDataRegistration(6, refreshingData);
                refreshing = ViewDataBinding.safeUnbox(refreshingData != null ? (Boolean) refreshingData.getValue() : null);
            } else {
                refreshing = false;
            }
        } else {
            adapter = null;
            textWatcher = null;
            keyword = null;
            searchIconVisibility = 0;
            refreshing = false;
            loadMore = null;
            showHeader = false;
            loaderVisibility = 0;
            noHeader = false;
        }

        boolean hasItems;
        // 0x30000 is set only when showHeader was read as false, so hasItems is observed and read
        // only then; otherwise it stays false here.
        if ((dirty & 0x30000L) != 0L) {
            LiveData hasItemsData;
            if (viewModel != null) {
                hasItemsData = viewModel.hasItems;
            } else {
                hasItemsData = null;
            }

            updateLiveDataRegistration(0, hasItemsData);
            hasItems = ViewDataBinding.safeUnbox(hasItemsData != null ? (Boolean) hasItemsData.getValue() : null);
        } else {
            hasItems = false;
        }

        long headerDirty = dirty & 0x185L;
        int listVisibility;
        if (headerDirty != 0L) {
            boolean showList;
            // showList is true only when no header is shown and there are items. Example:
            // showHeader false, hasItems true gives list VISIBLE (0) and no-result header GONE;
            // showHeader false, hasItems false gives list GONE and header VISIBLE; showHeader true
            // hides both and leaves the loader shown.
            if (noHeader) {
                showList = hasItems;
            } else {
                showList = false;
            }

            // From here on this also counts a shown header.
            if (showHeader) {
                hasItems = true;
            }

            if (headerDirty != 0L) {
                dirty |= showList ? 1048576L : 524288L;
            }

            if ((dirty & 0x185L) != 0L) {
                dirty |= hasItems ? 4096L : 2048L;
            }

            listVisibility = showList ? 0 : 8;
            // The no-result include is visible only when hasItems, now also true for a shown
            // header, is false.
            headerVisibility = !hasItems ? 0 : goneVisibility;
        } else {
            // Both visibilities are applied only under mask 0x185, so these defaults are never
            // written when this branch is skipped.
            listVisibility = 0;
        }

        if ((dirty & 0x190L) != 0L) {
            // Pushes the keyword into the box; typing into the box reaches searchKeyword through
            // textChangedCallback.
            TextViewBindingAdapter.setText(this.searchInput, keyword);
        }

        if ((dirty & 0x180L) != 0L) {
            // Installs the shared watcher for text changes and textChangedCallback for the inverse
            // binding.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, textWatcher, null, this.textChangedCallback);
            this.toolbar.setViewModel(viewModel);
            this.recyclerView.setAdapter(adapter);
            RecyclerView recyclerView = this.recyclerView;
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            Intrinsics.checkNotNullParameter(loadMore, "loadMore");
            // Registers a LoadMoreListener built from the view model's emptyCheck callback as a
            // scroll listener.
            recyclerView.addOnScrollListener(new LoadMoreListener(loadMore));
        }

        if ((dirty & 0x100L) != 0L) {
            // Only a full invalidate (256) attaches the click and refresh listeners; they do not
            // depend on the view model, which each handler reads when it fires.
            this.searchIcon.setOnClickListener(this.mCallback84);
            this.refreshLayout.setOnRefreshListener(this.mCallback83);
        }

        if ((dirty & 0x1a0L) != 0L) {
            this.searchIcon.setVisibility(searchIconVisibility);
        }

        if ((dirty & 0x185L) != 0L) {
            this.header.getRoot().setVisibility(headerVisibility);
            this.recyclerView.setVisibility(listVisibility);
        }

        if ((dirty & 0x184L) != 0L) {
            this.mboundView7.getRoot().setVisibility(loaderVisibility);
        }

        if ((dirty & 0x1c0L) != 0L) {
            this.refreshLayout.setRefreshing(refreshing);
        }

        // Included bindings run last, after the toolbar received the view model.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.mboundView7);
        executeBindingsOn(this.header);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is accepted, the same id notifyPropertyChanged uses in setViewModel.
        if (4 == variableId) {
            setViewModel((NoticeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int index, Object observable, int msg) {
        // Only msg 0 marks a change; slot n sets bit 1 << n, from 1 for hasItems to 64 for
        // refreshing, and other msg values are ignored.
        switch (index) {
            case 0: {
                MutableLiveData<?> liveData = (MutableLiveData<?>) observable;
                if (msg == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }

                return false;
            }
            case 1: {
                LayoutToolbarBinding binding = (LayoutToolbarBinding) observable;
                if (msg == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }

                return false;
            }
            case 2: {
                MutableLiveData<?> liveData = (MutableLiveData<?>) observable;
                if (msg == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }

                return false;
            }
            case 3: {
                HeaderLayoutBinding binding = (HeaderLayoutBinding) observable;
                if (msg == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    return true;
                }

                return false;
            }
            case 4: {
                MutableLiveData<?> liveData = (MutableLiveData<?>) observable;
                if (msg == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                    }
                    return true;
                }

                return false;
            }
            case 5: {
                LiveData<?> liveData = (LiveData<?>) observable;
                if (msg == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                    }
                    return true;
                }

                return false;
            }
            case 6: {
                MutableLiveData<?> liveData = (MutableLiveData<?>) observable;
                if (msg == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                    }
                    return true;
                }

                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        NoticeViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.resetSearch();
        }

    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work counts if this binding or any of its three includes has unflushed bits.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.toolbar.hasPendingBindings()) {
            return true;
        }

        if (this.mboundView7.hasPendingBindings()) {
            return true;
        }

        if (this.header.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 256 rather than ORing it; every mask tested in executeBindings contains bit
            // 256 except 0x30000, which follows from the showHeader read it triggers.
            this.dirtyFlags = 256L;
        }

        this.toolbar.invalidateAll();
        this.mboundView7.invalidateAll();
        this.header.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Hands the same owner to all three includes so their LiveData observers share this
        // lifecycle.
        this.toolbar.setLifecycleOwner(owner);
        this.mboundView7.setLifecycleOwner(owner);
        this.header.setLifecycleOwner(owner);
    }

    @Override
    public void setViewModel(NoticeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 128 alone reaches all view-model branches but not the listener attachment, which
            // needs 256.
            this.dirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    /**
     * Watches the search box; the binding reuses one instance and sets viewModel before installing
     * it.
     */
    public static class SearchTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        public NoticeViewModel viewModel;

        // Filters the shown notices by the typed text.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            NoticeViewModel viewModel = this.viewModel;
            // Throws NullPointerException if no view model was set.
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(s, "s");
            MutableLiveData<Boolean> searching = viewModel.mutableLoading;
            int length = s.length();
            // mutableLoading becomes true for any non-empty text and false when the box is
            // cleared.
            searching.setValue(length > 0);
            viewModel.noticeAdapter.setHighlightText(s.toString());
            // With no loaded items nothing is filtered, and hasItems and emptyMessage are left as
            // they were.
            if (!viewModel.allItems.isEmpty()) {
                viewModel.displayItems.clear();
                viewModel.noticeAdapter.clear();
                // Example: 5 loaded items, of which 2 match the text through LeftImageDTO.search,
                // leave 2 in displayItems, hasItems true and an empty message; an empty text
                // restores all 5.
                if (s.length() > 0) {
                    ArrayList displayItems = viewModel.displayItems;
                    Iterable allItems = viewModel.allItems;
                    ArrayList matches = new ArrayList<>();
                    for (Object item : allItems) {
                        if (((LeftImageDTO) item).search(s.toString())) {
                            matches.add(item);
                        }
                    }

                    displayItems.addAll(matches);
                } else {
                    viewModel.displayItems.addAll(viewModel.allItems);
                }

                viewModel.noticeAdapter.setItems(viewModel.displayItems);
                viewModel.hasItems.setValue(!viewModel.displayItems.isEmpty());
                // When nothing matches, the message comes from no_search_data; otherwise it is
                // cleared.
                viewModel.emptyMessage.setValue(viewModel.displayItems.isEmpty() ? AppHelper.getString(viewModel.context, R.string.no_search_data) : "");
            }

        }
    }
}
