/*
 * Base for the notification screen binding: it keeps the included toolbar binding, the
 * RecyclerView and the empty-state TextView as final fields and holds the NotificationViewModel,
 * whose setter a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnenix.myplant.ui.module.notification.NotificationViewModel;

public abstract class NotificationBaseBinding extends ViewDataBinding {
    public final LayoutToolbarBinding toolbar;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public NotificationViewModel viewModel;

    public NotificationBaseBinding(Object bindingComponent, View root, int localFieldCount, LayoutToolbarBinding toolbar, RecyclerView recyclerView, TextView emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public abstract void setViewModel(NotificationViewModel viewModel);

}
