/*
 * Forwards a tap on an enabled menu row to the owning MenuRowBinder's click callback, passing the
 * bound MenuDTO. The callback is looked up on each tap, and if it is null the tap is ignored.
 */
package app.ui.rows;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.obnenix.myplant.data.model.MenuDTO;

public final class MenuClickListener implements View.OnClickListener {
    public final MenuRowBinder binder;
    public final MenuDTO menu;

    @Override
    public final void onClick(View view) {
        MenuRowBinder menuRowBinder = this.binder;
        MenuDTO menuDTO = this.menu;
        Function1 itemClickCallback = menuRowBinder.itemClickCallback;
        if (itemClickCallback != null) {
            itemClickCallback.invoke(menuDTO);
        }
    }

    public MenuClickListener(MenuRowBinder menuRowBinder, MenuDTO menuDTO) {
        this.binder = menuRowBinder;
        this.menu = menuDTO;
    }
}
