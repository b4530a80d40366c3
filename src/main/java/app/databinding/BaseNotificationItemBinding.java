/*
 * Declares the view fields of a notification row binding and a factory that inflates
 * row_item_notification through ViewDataBinding. Writing the notification into the views is left
 * to the concrete subclass through setNotification.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.NotificationDTO;

/**
 * Base binding for one notification row (row_item_notification). The card layout and the title
 * hint are not kept.
 */
public abstract class BaseNotificationItemBinding extends ViewDataBinding {
    public final ImageView unreadIndicator;
    public final ImageView iconView;
    public final TextView dateView;
    public final TextView descriptionView;
    public final TextView descriptionLabel;
    public final TextView menuNameView;
    public final TextView titleView;
    /**
     * Holds the row's notification for the subclass's setNotification and binding pass.
     */
    public NotificationDTO mNotification;

    public BaseNotificationItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout cardLayout,
                                       ImageView unreadIndicator, ImageView iconView, TextView dateView, TextView descriptionView,
                                       TextView descriptionLabel, TextView menuNameView, TextView titleView, TextView titleHint) {
        // localFieldCount is the number of observed fields the concrete subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.unreadIndicator = unreadIndicator;
        this.iconView = iconView;
        this.dateView = dateView;
        this.descriptionView = descriptionView;
        this.descriptionLabel = descriptionLabel;
        this.menuNameView = menuNameView;
        this.titleView = titleView;
    }

    public static BaseNotificationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The null argument is the binding component, so none reaches the row's adapters; the
        // concrete class returned is chosen from the layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_item_notification, root, attachToRoot, null);
    }

    public abstract void setNotification(NotificationDTO notification);
}
