/*
 * Base for the notice detail screen binding: it keeps the icon, the included toolbar binding, the
 * attachment list and four text views as final fields set once in the constructor, and holds the
 * NoticeDetailViewModel that a subclass's setViewModel stores and binds from.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnenix.myplant.ui.module.notice.detail.NoticeDetailViewModel;

public abstract class NoticeDetailBaseBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final LayoutToolbarBinding toolbar;
    public final RecyclerView recyclerView;
    public final TextView dateView;
    public final TextView descriptionView;
    public final TextView detailView;
    public final TextView titleView;
    /**
     * Public and mutable; written by setViewModel and read at the start of each rebind pass.
     */
    public NoticeDetailViewModel viewModel;

    public NoticeDetailBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, LayoutToolbarBinding toolbar, RecyclerView recyclerView, TextView dateView, TextView descriptionView, TextView detailView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.dateView = dateView;
        this.descriptionView = descriptionView;
        this.detailView = detailView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(NoticeDetailViewModel viewModel);

}
