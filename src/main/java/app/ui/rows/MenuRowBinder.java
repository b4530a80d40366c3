/*
 * Binds one menu row per item and shows beside it a count fetched through AppDao for that menu's
 * id. Only menus that are not disabled get a MenuClickListener on their container, and that
 * listener reports back through this binder's click callback.
 */
package app.ui.rows;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.data.model.MenuDTO;

import app.ui.adapter.BaseRowAdapter;
import app.common.ColorTheme;
import app.databinding.RowItemMenuBinding;
import app.db.AppDao;

public final class MenuRowBinder extends BaseRowAdapter<MenuDTO, RowItemMenuBinding> {
    /**
     * Queried synchronously during every bind, so each time a row is bound again the count lookup
     * runs again.
     */
    public final AppDao databaseDao;

    public MenuRowBinder(AppDao appDao) {
        this.databaseDao = appDao;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup viewGroup) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        return RowItemMenuBinding.inflate(from, viewGroup, false);
    }

    @Override
    public void bindItem(ViewDataBinding viewDataBinding, Object obj, int i) {
        RowItemMenuBinding rowItemMenuBinding = (RowItemMenuBinding) viewDataBinding;
        MenuDTO menuDTO = (MenuDTO) obj;
        rowItemMenuBinding.setMenu(menuDTO);
        // The menu id is turned into a string key before the lookup, e.g. id 7 becomes "7".
        int countForMenu = this.databaseDao.countForMenu(String.valueOf(menuDTO.getId()));
        // ColorTheme.backgroundColor must be a color string that Color.parseColor accepts, or this
        // throws IllegalArgumentException.
        rowItemMenuBinding.tvCount.setTextColor(Color.parseColor(ColorTheme.backgroundColor));
        rowItemMenuBinding.tvCount.setText(String.valueOf(countForMenu));
        // the count badge is only shown when there is something to count
        rowItemMenuBinding.tvCount.setVisibility(countForMenu != 0 ? View.VISIBLE : View.GONE);
        // Disabled menus get no click listener, and lose one left from a recycled row.
        if (!menuDTO.getDisabled()) {
            rowItemMenuBinding.container.setOnClickListener(new MenuClickListener(this, menuDTO));
        } else {
            rowItemMenuBinding.container.setOnClickListener(null);
        }
    }
}
