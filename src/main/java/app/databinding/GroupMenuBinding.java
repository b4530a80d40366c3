/*
 * Abstract binding for a screen with an included toolbar and a RecyclerView list. It stores both
 * from a subclass and holds a GroupMenuViewModel that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnenix.myplant.ui.module.group.GroupMenuViewModel;

public abstract class GroupMenuBinding extends ViewDataBinding {
    public final LayoutToolbarBinding toolbar;
    public final RecyclerView list;
    public GroupMenuViewModel viewModel;

    public GroupMenuBinding(Object bindingComponent, View view, int localFieldCount, LayoutToolbarBinding toolbar, RecyclerView list) {
        super(bindingComponent, view, localFieldCount);
        this.toolbar = toolbar;
        this.list = list;
    }

    public abstract void setViewModel(GroupMenuViewModel viewModel);
}
