/*
 * Backs a menu selection screen whose rows toggle on tap. The constructor installs a listener on
 * the row binder that flips the selected flag of the menuList entry at the tapped position, copies
 * that entry into the binder's items and refreshes the row. It then sets allSelected to whether
 * every entry is selected. menuList and the binder's items must hold the same entries in the same
 * order. menusSaved and noMenuSelected are other names for the base model's result and for
 * emptySelectionSource.
 */
package com.obnenix.myplant.ui.module.menu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.MenuDTO;

import java.util.ArrayList;

import app.ui.rows.MenuSelectorRowBinder;

import base.BaseViewModel;

import core.UnitValue;

import functions.BiCallback;

import helper.AppHelper;

import internal.LambdaBase;

import runtime.Checks;

import app.preferences.PreferenceStore;

public final class MenuSelectorViewModel extends BaseViewModel {
   /**
    * Not final; the listener reads this field on each tap, so a list assigned here later is the
    * one later taps use.
    */
   public ArrayList<MenuDTO> menuList;
   public final PreferenceStore storage;
   public final MenuSelectorRowBinder menuSelectorAdapter;
   public final MutableLiveData<Boolean> allSelected;
   public final MutableLiveData<Boolean> emptySelectionSource;
   public final LiveData<Boolean> emptySelection;
   // the names MenuSelectorBinding uses: storage, the saved event (result), the empty-selection event
   public final PreferenceStore preferences;
   public final MutableLiveData<Boolean> menusSaved;
   public final MutableLiveData<Boolean> noMenuSelected;

   public MenuSelectorViewModel(AppHelper appHelper, PreferenceStore storage, MenuSelectorRowBinder menuSelectorAdapter) {
      super(appHelper);
      Checks.checkNotNullParameter(appHelper, "appHelper");
      Checks.checkNotNullParameter(storage, "storage");
      Checks.checkNotNullParameter(menuSelectorAdapter, "menuSelectorAdapter");
      this.storage = storage;
      this.menuSelectorAdapter = menuSelectorAdapter;
      this.menuList = new ArrayList<>();
      // allSelected and emptySelectionSource are separate LiveData objects. The listener writes
      // allSelected, while emptySelection views emptySelectionSource.
      this.allSelected = new MutableLiveData<>(false);
      this.emptySelectionSource = new MutableLiveData<>(false);
      this.emptySelection = this.emptySelectionSource;
      this.preferences = storage;
      this.menusSaved = this.result;
      this.noMenuSelected = this.emptySelectionSource;
      this.title.setValue(appHelper.getString(R.string.menu_selection_title));

      // Toggles the tapped row and updates whether every row is selected
      final class MenuSelectionListener extends LambdaBase implements BiCallback {
         @Override
         public Object invoke(Object item, Object positionValue) {
            MenuDTO dto = (MenuDTO) item;
            // The position indexes both menuList and adapter.items, so an index past either list
            // throws IndexOutOfBoundsException.
            int position = ((Number) positionValue).intValue();
            // The passed item is only null-checked; the menuList entry at position is what gets
            // toggled.
            Checks.checkNotNullParameter(dto, "<anonymous parameter 0>");
            MenuDTO menu = MenuSelectorViewModel.this.menuList.get(position);
            boolean selected = MenuSelectorViewModel.this.menuList.get(position).isSelected();
            menu.setSelected(!selected);
            MenuSelectorRowBinder adapter = MenuSelectorViewModel.this.menuSelectorAdapter;
            MenuDTO updated = MenuSelectorViewModel.this.menuList.get(position);
            Checks.checkNotNullExpressionValue(updated, "mMenuList[position]");
            adapter.items.set(position, updated);
            // Notifies a change of one row at this position with the item as payload
            adapter.notifyItemChanged(position, updated);
            ArrayList<MenuDTO> selectedItems = new ArrayList<>();
            for (MenuDTO entry : MenuSelectorViewModel.this.menuList) {
               if (entry.isSelected()) {
                  selectedItems.add(entry);
               }
            }
            // Example: with four menus and three selected, tapping the fourth gives 4 == 4 and
            // sets true; tapping it again gives 3 and sets false.
            MenuSelectorViewModel.this.allSelected.setValue(selectedItems.size() == MenuSelectorViewModel.this.menuList.size());
            return UnitValue.INSTANCE;
         }

         public MenuSelectionListener() {
            // 2 is the arity, matching invoke's item and position parameters.
            super(2);
         }
      }
      MenuSelectionListener listener = new MenuSelectionListener();
      Checks.checkNotNullParameter(listener, "listener");
      menuSelectorAdapter.listener = listener;
   }
}
