/*
 * Binds the picker screen to a PickerViewModel. Six LiveData fields drive the visibility of the
 * back and clear buttons, the list and the empty-text view, plus the search field's text, the
 * empty text and the root layout's background. The view model's adapter fills the list. The search
 * field is two-way: edits are written back into searchText, and a SearchTextWatcher filters the
 * view model's items as the text changes. Three image buttons share one click handler keyed by
 * source id. Callbacks and setters set bits in mDirtyFlags under the lock and request a rebind,
 * and executeBindings takes the bits and touches only the views whose masks match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.obnenix.myplant.R;
import com.obnenix.myplant.ui.module.picker.PickerViewModel;

import java.util.ArrayList;

import app.binding.BackgroundBindingAdapter;
import callback.ActionClickListener;
import helper.AppHelper;
import kotlin.text.StringsKt;

import base.BaseViewModel;

public class PickerBindingImpl extends AbstractPickerBinding implements ActionClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        SparseIntArray viewsWithIds = sViewsWithIds;
        // Only cl_search is found by id, in slot 8. The other bound views fill slots 1 to 7 and
        // the outer ConstraintLayout is slot 0, giving the 9 slots passed to mapBindings.
        viewsWithIds.put(R.id.cl_search, 8);
    }
    /**
     * Created on the first pass that has a non-null model and reused afterwards; later passes only
     * repoint its viewModel field.
     */
    public SearchTextWatcher searchTextWatcher;
    // writes the edited text back into viewModel.searchText
    public InverseBindingListener tiSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tiSearchandroidTextString = TextViewBindingAdapter.getTextString(PickerBindingImpl.this.tiSearch);
            PickerViewModel viewModel = PickerBindingImpl.this.mModel;
            // If no model is set or its searchText is null, the edit is dropped. Otherwise setting
            // the value notifies the observer registered in slot 2, which marks bit 0x4 for the
            // next pass.
            if (viewModel != null) {
                MutableLiveData<String> viewModelSearchText = viewModel.searchText;
                if (viewModelSearchText != null) {
                    viewModelSearchText.setValue(tiSearchandroidTextString);
                }
            }
        }
    };
    // 0x1..0x20: observed view model fields, 0x40: model, 0x80: invalidate all
    public long mDirtyFlags = -1L;
    public final View.OnClickListener ivSearchClickListener;
    public final View.OnClickListener ivBankClickListener;
    public final View.OnClickListener ivCrossClickListener;

    public PickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private PickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 6 reserves LiveData slots 0 to 5, one for each observed view model
        // field, matching the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[7]
            );
        this.rootLayout.setTag(null);
        this.tiSearch.setTag(null);
        this.ivBank.setTag(null);
        this.ivCross.setTag(null);
        this.ivSearch.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rvList.setTag(null);
        this.textView14.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each button gets its own listener instance. The ids passed here, search 3, bank 1 and
        // cross 2, are the values onClick switches on.
        this.ivSearchClickListener = new ActionClickListener(this, 3);
        this.ivBankClickListener = new ActionClickListener(this, 1);
        this.ivCrossClickListener = new ActionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 128 is bit 0x80. Every mask in executeBindings includes it, and the click
                // listeners and list divider are set only when it is present.
                mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel stores a value, routed through setModel so the dirty bit and rebind
        // request follow; any other id returns false.
        if (com.obnenix.myplant.BR.viewModel == variableId) {
            setModel((PickerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow the order in which executeBindings registers the LiveData fields: 0
        // backEnabled, 1 isSearching, 2 searchText, 3 logo, 4 emptyText, 5 clearIconVisibility.
        // Each handler marks its own bit, 0x1 to 0x20, and only for field id 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBackEnabled((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelIsSearching((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelSearchText((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelLogo((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelEmptyText((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelClearIconVisibility((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBackEnabled(LiveData ViewModelBackEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSearching(LiveData ViewModelIsSearching, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(LiveData ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogo(LiveData ViewModelLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyText(LiveData ViewModelEmptyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClearIconVisibility(LiveData ViewModelClearIconVisibility, int fieldId) {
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
            // Copying and zeroing the flags under the lock means a change that arrives during this
            // pass sets new bits and is handled by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PickerViewModel viewModel = this.mModel;
        int ivBankVisibility;
        int rvListVisibility;
        int textView14Visibility;
        RecyclerView.Adapter viewModelAdapter;
        SearchTextWatcher viewModelSearchTextWatcher;
        String viewModelSearchTextValue;
        String viewModelLogoValue;
        String viewModelEmptyTextValue;
        int ivCrossVisibility;

        // Each block below runs when its own bit, the model bit 0x40 or the full-rebind bit 0x80
        // is set. Example: a new logo value sets only 0x8, so only the 0xc8 block re-reads the
        // logo and only the background is reapplied. setModel sets 0x40, which re-reads every
        // field.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData viewModelBackEnabled = null;
                if (viewModel != null) {
                    // read viewModel.backEnabled
                    viewModelBackEnabled = viewModel.backEnabled;
                }
                // Observation slot 0 follows the current model: a new model moves it to that
                // model's LiveData, and a null model leaves the slot holding null.
                updateLiveDataRegistration(0, viewModelBackEnabled);

                boolean viewModelBackEnabledValue = ViewDataBinding.safeUnbox(viewModelBackEnabled != null ? (Boolean) viewModelBackEnabled.getValue() : null);
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelBackEnabledValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // ivBank is visible only while backEnabled is true; a null model or an unset value
                // counts as false.
                if (!viewModelBackEnabledValue) {
                    ivBankVisibility = View.GONE;
                }
                else {
                    ivBankVisibility = View.VISIBLE;
                }
            }
            else {
                // Defaults in these else branches reach no view, because each view is updated only
                // under the same mask that skipped its block.
                ivBankVisibility = 0;
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData viewModelIsSearching = null;
                if (viewModel != null) {
                    // read viewModel.isSearching
                    viewModelIsSearching = viewModel.isSearching;
                }
                updateLiveDataRegistration(1, viewModelIsSearching);

                boolean viewModelIsSearchingValue = ViewDataBinding.safeUnbox(viewModelIsSearching != null ? (Boolean) viewModelIsSearching.getValue() : null);
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModelIsSearchingValue) {
                            dirtyFlags |= 0x200L | 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L | 0x400L;
                    }
                }
                // isSearching switches between the list and the empty text. True shows rvList and
                // hides textView14; false, a null value or no model does the reverse.
                rvListVisibility = viewModelIsSearchingValue ? View.VISIBLE : View.GONE;
                if (viewModelIsSearchingValue) {
                    textView14Visibility = View.GONE;
                }
                else {
                    textView14Visibility = View.VISIBLE;
                }
            }
            else {
                rvListVisibility = 0;
                textView14Visibility = 0;
            }

            // The adapter and watcher are taken only when the model itself changed or on a full
            // rebind, and only for a non-null model. Otherwise both stay null and are applied as
            // null.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    viewModelSearchTextWatcher = searchTextWatcher;
                    if (viewModelSearchTextWatcher == null) {
                        viewModelSearchTextWatcher = new SearchTextWatcher();
                        searchTextWatcher = viewModelSearchTextWatcher;
                    }
                    viewModelSearchTextWatcher.viewModel = viewModel;
            }
            else {
                viewModelSearchTextWatcher = null;
                viewModelAdapter = null;
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData viewModelSearchText = null;
                if (viewModel != null) {
                    // read viewModel.searchText
                    viewModelSearchText = viewModel.searchText;
                }
                updateLiveDataRegistration(2, viewModelSearchText);

                // A missing model or LiveData yields a null text, and that null is still set on
                // the search field.
                if (viewModelSearchText != null) {
                    viewModelSearchTextValue = (String) viewModelSearchText.getValue();
                }
                else {
                    viewModelSearchTextValue = null;
                }
            }
            else {
                viewModelSearchTextValue = null;
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<String> viewModelLogo = null;
                if (viewModel != null) {
                    // read viewModel.logo
                    viewModelLogo = viewModel.logo;
                }
                updateLiveDataRegistration(3, viewModelLogo);

                if (viewModelLogo != null) {
                    viewModelLogoValue = viewModelLogo.getValue();
                }
                else {
                    viewModelLogoValue = null;
                }
            }
            else {
                viewModelLogoValue = null;
            }

            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData viewModelEmptyText = null;
                if (viewModel != null) {
                    // read viewModel.emptyText
                    viewModelEmptyText = viewModel.emptyText;
                }
                updateLiveDataRegistration(4, viewModelEmptyText);

                if (viewModelEmptyText != null) {
                    viewModelEmptyTextValue = (String) viewModelEmptyText.getValue();
                }
                else {
                    viewModelEmptyTextValue = null;
                }
            }
            else {
                viewModelEmptyTextValue = null;
            }

            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<Boolean> viewModelClearIconVisibility = null;
                if (viewModel != null) {
                    // read viewModel.clearIconVisibility
                    viewModelClearIconVisibility = viewModel.clearIconVisibility;
                }
                updateLiveDataRegistration(5, viewModelClearIconVisibility);

                // safeUnbox maps a null value to false, so the clear icon stays GONE until
                // clearIconVisibility holds true.
                boolean viewModelClearIconVisibilityValue = ViewDataBinding.safeUnbox(viewModelClearIconVisibility != null ? viewModelClearIconVisibility.getValue() : null);
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModelClearIconVisibilityValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if (!viewModelClearIconVisibilityValue) {
                    ivCrossVisibility = View.GONE;
                }
                else {
                    ivCrossVisibility = View.VISIBLE;
                }
            }
            else {
                ivCrossVisibility = 0;
            }
        }
        else {
            // Nothing is dirty. These defaults are never applied, because every mask tested below
            // lies inside 0xff.
            ivCrossVisibility = 0;
            ivBankVisibility = 0;
            rvListVisibility = 0;
            viewModelEmptyTextValue = null;
            viewModelSearchTextWatcher = null;
            viewModelSearchTextValue = null;
            viewModelLogoValue = null;
            textView14Visibility = 0;
            viewModelAdapter = null;
        }

        if ((dirtyFlags & 0xc8L) != 0) {
            // The logo string may be null when no model is set or its logo has no value yet.
            BackgroundBindingAdapter.setBackgroundUrl(this.rootLayout, viewModelLogoValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.tiSearch, viewModelSearchTextValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The shared watcher is installed as the on-text-changed callback together with the
            // inverse listener, so each edit both filters the list and writes searchText back.
            TextViewBindingAdapter.setTextWatcher(this.tiSearch, null, viewModelSearchTextWatcher, null, tiSearchandroidTextAttrChanged);
            this.rvList.setAdapter(viewModelAdapter);
        }
        // Runs only on a full rebind: the constructor's invalidateAll and any later invalidateAll
        // call.
        if ((dirtyFlags & 0x80L) != 0) {
            this.ivBank.setOnClickListener(this.ivBankClickListener);
            this.ivCross.setOnClickListener(this.ivCrossClickListener);
            this.ivSearch.setOnClickListener(this.ivSearchClickListener);
            RecyclerView rvList = this.rvList;
            rvList.addItemDecoration(new DividerItemDecoration(rvList.getContext(), DividerItemDecoration.VERTICAL));
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.ivBank.setVisibility(ivBankVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.ivCross.setVisibility(ivCrossVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.rvList.setVisibility(rvListVisibility);
            this.textView14.setVisibility(textView14Visibility);
        }
        // textView14 shows emptyText, which SearchTextWatcher sets to the no_search_data string
        // when nothing matches and to an empty string otherwise.
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.textView14, viewModelEmptyTextValue);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Each case does nothing when no model is set; an id other than 1, 2 or 3 is ignored.
        switch(sourceId) {
            case 1: {
                // Bank icon: sets the model's loading LiveData to true.
                BaseViewModel viewModel = mModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.loading.setValue(Boolean.TRUE);
                }
                break;
            }
            case 2: {
                // clears the search and shows the full list again
                PickerViewModel viewModel = mModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Setting searchText notifies the slot-2 observer, so the next pass writes the
                    // empty text into the search field. The filtered list below is rebuilt from
                    // allItems directly, without any matching.
                    viewModel.searchText.setValue("");
                    viewModel.hasSearchText.setValue(Boolean.FALSE);
                    viewModel.filteredList.clear();
                    viewModel.adapter.refresh();
                    viewModel.filteredList.addAll(viewModel.allItems);
                    viewModel.adapter.setItems(viewModel.filteredList);
                }
                break;
            }
            case 3: {
                // Search icon: hands the click to the model's onActionClick.
                BaseViewModel viewModel = mModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onActionClick();
                }
                break;
            }
        }
    }

    @Override
    public void setModel(@Nullable PickerViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x40 marks every model-dependent block in executeBindings dirty, and
            // notifyPropertyChanged reports id 4 for the change.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    /**
     * viewModel must be set before any text change reaches this watcher; executeBindings assigns it
     * before passing the watcher to the search field.
     */
    public static class SearchTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        public PickerViewModel viewModel;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            PickerViewModel viewModel = this.viewModel;
            MutableLiveData<Boolean> hasSearchText = viewModel.hasSearchText;
            int length = s.length();
            // hasSearchText is true exactly when the field is non-empty. It is updated even when
            // allItems is empty and nothing below runs.
            hasSearchText.setValue(length > 0);
            // With no items, nothing is filtered, and isSearching and emptyText keep their
            // previous values.
            if (!viewModel.allItems.isEmpty()) {
                viewModel.filteredList.clear();
                // refresh is called on the emptied filtered list before it is filled again.
                viewModel.adapter.refresh();
                if (s.length() > 0) {
                    // keep only the items whose text matches the typed text
                    ArrayList filteredList = viewModel.filteredList;
                    Iterable allItems = viewModel.allItems;
                    ArrayList matches = new ArrayList<>();
                    for (Object item : allItems) {
                        // Case-insensitive substring match on each item's toString. Example:
                        // typing "ro" keeps items whose text is "Rose" or "Carrot" but drops
                        // "Lily".
                        if (StringsKt.contains(item.toString(), s.toString(), true)) {
                            matches.add(item);
                        }
                    }
                    filteredList.addAll(matches);
                } else {
                    // An empty search field restores the full item list.
                    viewModel.filteredList.addAll(viewModel.allItems);
                }
                viewModel.adapter.setItems(viewModel.filteredList);
                // True when at least one item is shown, which makes rvList visible and hides
                // textView14. With no match the list hides, textView14 shows, and emptyText
                // receives the no_search_data string.
                viewModel.isSearching.setValue(!viewModel.filteredList.isEmpty());
                viewModel.emptyText.setValue(viewModel.filteredList.isEmpty() ? AppHelper.getString(viewModel.context, R.string.no_search_data) : "");
            }
        }
    }
}
