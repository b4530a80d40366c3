package app.ui.rows;

import android.view.View;

import com.obnenix.myplant.data.model.MenuDTO;

/**
 * Forwards a menu tap to the binder's itemClickCallback, read at click time. Nothing happens while
 * it is null.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final MenuRowBinder binder;
    public final MenuDTO menu;

    @Override
    public final void onClick(View view) {
        MenuRowBinder menuRowBinder = this.binder;
        MenuDTO menuDTO = this.menu;
        od.l_2 itemClickCallback = menuRowBinder.itemClickCallback;
        if (itemClickCallback != null) {
            itemClickCallback.f(menuDTO);
        }
    }

    public MenuClickListener(MenuRowBinder menuRowBinder, MenuDTO menuDTO) {
        this.binder = menuRowBinder;
        this.menu = menuDTO;
    }
}
