/*
 * Sends a tap on a menu selector badge to the binder's listener, together with the menu and the
 * position given at bind time. The listener is read when the tap happens, and a null listener
 * makes the tap do nothing.
 */
package app.ui.rows;

import android.view.View;

import kotlin.jvm.functions.Function2;

import com.obnenix.myplant.data.model.MenuDTO;

public final class MenuSelectorClickListener implements View.OnClickListener {
    public final MenuSelectorRowBinder binder;
    public final MenuDTO menu;
    public final int position;

    public MenuSelectorClickListener(MenuSelectorRowBinder menuSelectorRowBinder, MenuDTO menuDTO, int i) {
        this.binder = menuSelectorRowBinder;
        this.menu = menuDTO;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        MenuSelectorRowBinder menuSelectorRowBinder = this.binder;
        MenuDTO menuDTO = this.menu;
        int i = this.position;
        Function2 biClickCallback = menuSelectorRowBinder.listener;
        if (biClickCallback != null) {
            biClickCallback.invoke(menuDTO, Integer.valueOf(i));
        }
    }
}
