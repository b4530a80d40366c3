/*
 * Abstract binding base for a notice screen. It holds the search input and icon, the included
 * header and toolbar bindings, a swipe-refresh container and a list, and it leaves storing the
 * NoticeViewModel to subclasses through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obnenix.myplant.ui.module.notice.NoticeViewModel;

public abstract class NoticeBinding extends ViewDataBinding {

    /**
     * Declared here but assigned only through subclasses; nothing in this class reads it.
     */
    public NoticeViewModel viewModel;

    public final AppCompatEditText searchInput;
    public final ImageView searchIcon;
    public final HeaderLayoutBinding header;
    public final LayoutToolbarBinding toolbar;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public abstract void setViewModel (NoticeViewModel viewModel);

    public NoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout content
        , AppCompatEditText searchInput
        , ImageView searchIcon
        , HeaderLayoutBinding header
        , LayoutToolbarBinding toolbar
        , SwipeRefreshLayout refreshLayout
        , RecyclerView recyclerView
    ) {
        // Each view is stored once and never changes, while the view model can be replaced.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.header = header;
        this.toolbar = toolbar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

}
