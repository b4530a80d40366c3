/*
 * Base binding for the menu selector screen. It stores a button, an image, a nested toolbar
 * binding and a recycler view. setViewModel is routed to the abstract setMenuSelectorViewModel,
 * while getViewModel reads mMenuSelectorViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMenuSelectorBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final LayoutToolbarBinding layoutToolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Neither setViewModel nor getViewModel in this class reads or writes this field.
     */
    public com.obnenix.myplant.ui.module.menu.MenuSelectorViewModel menuSelectorViewModel;
    // the view model as MenuSelectorBinding keeps it
    public com.obnenix.myplant.ui.module.menu.MenuSelectorViewModel mMenuSelectorViewModel;

    /**
     * textView4 is accepted but not stored.
     */
    public AbstractMenuSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button
        , android.widget.ImageView imageView
        , LayoutToolbarBinding layoutToolbar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView textView4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.layoutToolbar = layoutToolbar;
        this.recyclerView = recyclerView;
    }

    public abstract void setMenuSelectorViewModel(@Nullable com.obnenix.myplant.ui.module.menu.MenuSelectorViewModel viewModel);

    /**
     * Whether getViewModel later returns this model depends on the subclass's
     * setMenuSelectorViewModel filling mMenuSelectorViewModel.
     */
    public void setViewModel(@Nullable com.obnenix.myplant.ui.module.menu.MenuSelectorViewModel viewModel) {
        setMenuSelectorViewModel(viewModel);
    }

    public com.obnenix.myplant.ui.module.menu.MenuSelectorViewModel getViewModel() {
        return mMenuSelectorViewModel;
    }
}
