/*
 * Binds a menu selection screen to a MenuSelectorViewModel: a select-all toggle image, a save
 * button, a list and an included toolbar. Setting the view model, or a change in its allSelected
 * LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock, updates only the views whose bits are set, and finally runs the
 * toolbar's own bindings. Clicks on the image and the button reach onClick through two
 * ActionClickListener objects. One toggles every menu's selection; the other saves the selected
 * ids to preferences and fires a result LiveData.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.rows.MenuSelectorRowBinder;
import collections.CollectionSizes;
import collections.SetConversions;
import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.MenuDTO;
import com.obnenix.myplant.ui.module.menu.MenuSelectorViewModel;
import callback.ActionClickListener;
import app.resources.ColorStateListResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class MenuSelectorBinding extends AbstractMenuSelectorBinding implements ActionClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Sized to the 6 binding slots; the toolbar include sits under the root (index 0) and its
        // binding is stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                0
                , new String[]{"layout_toolbar"}
                , new int[]{4}
                , new int[]{R.layout.layout_toolbar});
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tv_select_all has an id but no expressions, so it is found by id and placed in slot 5.
        sViewsWithIds.put(R.id.tv_select_all, 5);
    }

    /**
     * Built in the constructor with source ids 1 and 2; onClick uses that id to tell the image
     * click from the button click.
     */
    public final View.OnClickListener mCallback31;
    public final View.OnClickListener mCallback32;
    // 0x1: allSelected changed, 0x2: toolbar changed, 0x4: view model changed, 0x8: full rebind requested
    public long mDirtyFlags = -1L;

    public MenuSelectorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local fields are observed: field 0 is the allSelected LiveData and field 1 is the
        // toolbar binding, matching the cases in onFieldChange.
        this(bindingComponent, root, 2, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MenuSelectorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                Object[] bindings) {
        super(bindingComponent, root, localFieldCount
                , (Button) bindings[3]
                , (ImageView) bindings[1]
                , (LayoutToolbarBinding) bindings[4]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[5]
        );
        this.button.setTag(null);
        this.imageView.setTag(null);
        // Registers the toolbar as a child binding, so that its changes reach
        // onChangeLayoutToolbar through local field 1.
        setContainedBinding(this.layoutToolbar);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        mCallback31 = new ActionClickListener(this, 1);
        mCallback32 = new ActionClickListener(this, 2);
        // Sets the full-rebind bit before the first executeBindings, so the click listeners get
        // attached on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The included toolbar is invalidated too, so a full rebind also refreshes its views.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for the whole screen, even when this
        // binding's own flags are 0.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed to the toolbar as well, so LiveData inside the toolbar can
        // be observed.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setMenuSelectorViewModel(@Nullable MenuSelectorViewModel MenuSelectorViewModel) {
        this.mMenuSelectorViewModel = MenuSelectorViewModel;
        synchronized (this) {
            // Bit 0x4 makes the next executeBindings re-read the adapter and allSelected and pass
            // the model on to the toolbar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // The LiveData field only marks bit 0x1, which refreshes the check drawable but
                // does not reset the adapter or the toolbar model.
                return onChangeMenuSelectorViewModelAllSelected((MutableLiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeLayoutToolbar((LayoutToolbarBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeMenuSelectorViewModelAllSelected(MutableLiveData<Boolean> MenuSelectorViewModelAllSelected, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutToolbar(LayoutToolbarBinding LayoutToolbar, int fieldId) {
        // Only a whole-object change (field id 0) marks the toolbar dirty; any other field id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 4 is accepted; it is routed to setViewModel and reported as handled,
        // and any other id returns false.
        if (variableId == 4) {
            setViewModel((MenuSelectorViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuSelectorViewModel menuSelectorViewModel = mMenuSelectorViewModel;
        boolean menuSelectorViewModelAllSelectedValue = false;
        java.lang.Boolean menuSelectorViewModelAllSelectedGetValue = null;
        MenuSelectorRowBinder recyclerViewAdapter = null;
        Drawable imageViewAndroidEnabledImageViewAndroidDisabled = null;
        MutableLiveData<java.lang.Boolean> menuSelectorViewModelAllSelected = null;

        // 0xd combines allSelected (0x1), view model (0x4) and full rebind (0x8); a toolbar-only
        // change (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

                // The adapter is read only when the view model changed or a full rebind was
                // requested (0xc), not when only allSelected changed.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (menuSelectorViewModel != null) {
                        // read adapter
                        recyclerViewAdapter = menuSelectorViewModel.menuSelectorAdapter;
                    }
                }
                if (menuSelectorViewModel != null) {
                    // read allSelected
                    menuSelectorViewModelAllSelected = menuSelectorViewModel.allSelected;
                }
            // Re-points the observer on local field 0 at the current LiveData, so a replaced view
            // model stops being observed through the old one.
            updateLiveDataRegistration(0, menuSelectorViewModelAllSelected);


            if (menuSelectorViewModelAllSelected != null) {
                // read allSelected.getValue()
                menuSelectorViewModelAllSelectedGetValue = menuSelectorViewModelAllSelected.getValue();
            }

            // read allSelected.getValue() ? true : false
            menuSelectorViewModelAllSelectedValue = safeUnbox(menuSelectorViewModelAllSelectedGetValue);
            // The 0x20 and 0x10 bits are set only on the local copy, which was cleared from
            // mDirtyFlags above.
            if(menuSelectorViewModelAllSelectedValue) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }


                // read allSelected.getValue() ? true : false ? @drawable/ic_check_enabled : @drawable/ic_check_disabled
                imageViewAndroidEnabledImageViewAndroidDisabled = ColorStateListResolver.getDrawable(imageView.getContext(), menuSelectorViewModelAllSelectedValue ? R.drawable.ic_check_enabled : R.drawable.ic_check_disabled);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listeners never change, so they are attached only on a full rebind (0x8).
            this.button.setOnClickListener(mCallback32);
            this.imageView.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.imageView.setBackground(imageViewAndroidEnabledImageViewAndroidDisabled);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null view model passes null to the toolbar and leaves the list with a null
            // adapter.
            this.layoutToolbar.setViewModel(menuSelectorViewModel);
            this.recyclerView.setAdapter(recyclerViewAdapter);
        }
        // The toolbar's bindings run after this binding's own, each time executeBindings is
        // called.
        executeBindingsOn(this.layoutToolbar);
    }

    @Override
    public final void onClick(int sourceId,View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // menuSelectorViewModel
                MenuSelectorViewModel menuSelectorViewModel = mMenuSelectorViewModel;
                // menuSelectorViewModel != null
                boolean menuSelectorViewModelJavaLangObjectNull = false;
                // menuSelectorViewModel.allSelected
                MutableLiveData<java.lang.Boolean> menuSelectorViewModelAllSelected = null;
                // menuSelectorViewModel.allSelected.getValue()
                java.lang.Boolean menuSelectorViewModelAllSelectedGetValue = null;



                // A click made before any view model is set does nothing.
                menuSelectorViewModelJavaLangObjectNull = (menuSelectorViewModel) != (null);
                if (menuSelectorViewModelJavaLangObjectNull) {


                    // read menuSelectorViewModel.allSelected
                    menuSelectorViewModelAllSelected = menuSelectorViewModel.allSelected;


                    // read menuSelectorViewModel.allSelected.getValue()
                    menuSelectorViewModelAllSelectedGetValue = menuSelectorViewModelAllSelected.getValue();

                    // toggle "select all" and apply it to every menu
                    menuSelectorViewModelAllSelected.setValue(!menuSelectorViewModelAllSelectedGetValue);
                    for (MenuDTO menu : menuSelectorViewModel.menuList) {
                        // Objects.equals against TRUE makes each menu's selection follow the
                        // toggled value; for example, false becomes true and every menu becomes
                        // selected.
                        menu.setSelected(Objects.equals(menuSelectorViewModel.allSelected.getValue(), Boolean.TRUE));
                    }
                    // Clearing the adapter and re-adding the whole list makes the rows show the
                    // new selection states.
                    menuSelectorViewModel.menuSelectorAdapter.clearItems();
                    menuSelectorViewModel.menuSelectorAdapter.addItems(menuSelectorViewModel.menuList);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // menuSelectorViewModel
                MenuSelectorViewModel menuSelectorViewModel = mMenuSelectorViewModel;
                // menuSelectorViewModel != null
                boolean menuSelectorViewModelJavaLangObjectNull = false;



                menuSelectorViewModelJavaLangObjectNull = (menuSelectorViewModel) != (null);
                if (menuSelectorViewModelJavaLangObjectNull) {

                    List<MenuDTO> selectedMenus = new ArrayList<>();
                    for (MenuDTO menu : menuSelectorViewModel.menuList) {
                        if (menu.isSelected()) {
                            selectedMenus.add(menu);
                        }
                    }
                    MutableLiveData<java.lang.Boolean> resultEvent;
                    if (!selectedMenus.isEmpty()) {
                        // store the ids of the selected menus
                        List<String> selectedIds = new ArrayList<>(CollectionSizes.sizeOrDefault(selectedMenus, 10));
                        for (MenuDTO menu : selectedMenus) {
                            selectedIds.add(String.valueOf(menu.getId()));
                        }
                        Set<String> selectedIdSet = SetConversions.toSet(selectedIds);
                        menuSelectorViewModel.preferences.put("selected_menu_ids", selectedIdSet);
                        resultEvent = menuSelectorViewModel.menusSaved;
                    } else {
                        resultEvent = menuSelectorViewModel.noMenuSelected;
                    }
                    // Posting TRUE on exactly one of the two LiveData tells observers which
                    // outcome happened.
                    resultEvent.setValue(Boolean.TRUE);
                }
                break;
            }
        }
    }
}
