/*
 * Inflates one drawer row per item, binds its DrawerItemDTO through data binding and attaches a
 * DrawerItemClickListener. A new listener is set on every bind, so a recycled row never reports
 * the item it showed before.
 */
package app.ui.rows;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.data.model.DrawerItemDTO;

import app.ui.adapter.BaseRowAdapter;
import app.databinding.RowItemDrawerBinding;

public final class DrawerItemRowBinder extends BaseRowAdapter<DrawerItemDTO, RowItemDrawerBinding> {
    @Override
    public ViewDataBinding createBinding(ViewGroup viewGroup) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // False leaves attaching to the list; the parent is passed only so the row gets the right
        // layout parameters.
        return RowItemDrawerBinding.inflate(from, viewGroup, false);
    }

    @Override
    public void bindItem(ViewDataBinding viewDataBinding, Object obj, int i) {
        RowItemDrawerBinding rowItemDrawerBinding = (RowItemDrawerBinding) viewDataBinding;
        DrawerItemDTO drawerItemDTO = (DrawerItemDTO) obj;
        rowItemDrawerBinding.setDrawerItem(drawerItemDTO);
        // The listener goes on titleText, not the row root, so taps elsewhere on the row do
        // nothing here.
        rowItemDrawerBinding.titleText.setOnClickListener(new DrawerItemClickListener(this, drawerItemDTO));
    }
}
