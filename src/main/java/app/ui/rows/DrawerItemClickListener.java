/*
 * Reports a tap on a drawer entry by passing the bound DrawerItemDTO to the owning binder's click
 * callback, which is read when the tap happens. Every tap is forwarded without any filter, and a
 * null callback makes it a no-op.
 */
package app.ui.rows;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.obnenix.myplant.data.model.DrawerItemDTO;

public final class DrawerItemClickListener implements View.OnClickListener {
    public final DrawerItemRowBinder binder;
    public final DrawerItemDTO item;

    public DrawerItemClickListener(DrawerItemRowBinder drawerItemRowBinder, DrawerItemDTO drawerItemDTO) {
        this.binder = drawerItemRowBinder;
        this.item = drawerItemDTO;
    }

    @Override
    public final void onClick(View view) {
        DrawerItemRowBinder drawerItemRowBinder = this.binder;
        DrawerItemDTO drawerItemDTO = this.item;
        Function1 itemClickCallback = drawerItemRowBinder.itemClickCallback;
        if (itemClickCallback != null) {
            itemClickCallback.invoke(drawerItemDTO);
        }
    }
}
