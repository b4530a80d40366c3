/*
 * Binds one selector row per menu and makes only its badge clickable. Each bind installs a new
 * MenuSelectorClickListener that carries the menu and the adapter position i; the listener passes
 * both to this binder's listener field.
 */
package app.ui.rows;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.data.model.MenuDTO;

import app.ui.adapter.BaseRowAdapter;
import app.databinding.RowItemMenuSelectorBinding;

public final class MenuSelectorRowBinder extends BaseRowAdapter<MenuDTO, RowItemMenuSelectorBinding> {
    @Override
    public ViewDataBinding createBinding(ViewGroup viewGroup) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        return RowItemMenuSelectorBinding.inflate(from, viewGroup, false);
    }

    @Override
    public void bindItem(ViewDataBinding viewDataBinding, Object obj, int i) {
        RowItemMenuSelectorBinding rowItemMenuSelectorBinding = (RowItemMenuSelectorBinding) viewDataBinding;
        MenuDTO menuDTO = (MenuDTO) obj;
        rowItemMenuSelectorBinding.setMenu(menuDTO);
        // Only the badge gets a listener, so taps elsewhere on the row are not reported.
        rowItemMenuSelectorBinding.badge.setOnClickListener(new MenuSelectorClickListener(this, menuDTO, i));
    }
}
