/*
 * Binds one NotificationDTO to a notification card: it sets the title, date, description and menu
 * name texts, the icon image from a URL, and the visibility of the unread indicator and the
 * description label. setNotification stores the object and sets a dirty bit. executeBindings
 * copies and clears mDirtyFlags under the lock, reads every field of the notification once and
 * writes all the views together. Nothing is observed, so the views change only when
 * setNotification or invalidateAll requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.ImageBindingAdapter;
import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.NotificationDTO;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NotificationItemBinding extends BaseNotificationItemBinding  {

    /**
     * Slots 8 and 9 hold views that have ids but no expressions; slots 1 to 7 are the bound views
     * found through their tags, and slot 0 is the root CardView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x1: notification changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cl_notification, 8);
        sViewsWithIds.put(R.id.tv_title_hint, 9);
    }

    public NotificationItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots in all; 0 local fields, because the notification is read once per rebind rather
        // than observed.
        this(bindingComponent, root, 0, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private NotificationItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                           Object[] bindings) {
        super(bindingComponent, root, localFieldCount
                , (ConstraintLayout) bindings[8]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
        );
        // Clears the tags that mapBindings used to locate each bound view, so that they are not
        // found again later.
        this.unreadIndicator.setTag(null);
        this.iconView.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.dateView.setTag(null);
        this.descriptionView.setTag(null);
        this.descriptionLabel.setTag(null);
        this.menuNameView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full pass; executeBindings treats it like a notification change,
            // because both fall under mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setNotification(@Nullable NotificationDTO Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 2 matches the variable id that setVariable accepts for the notification.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setNotification((NotificationDTO) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed here, so no field change is ever handled and the result is always
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationDTO notification = mNotification;
        java.lang.String notificationDate = null;
        java.lang.String notificationTitle = null;
        java.lang.String imageUrl = null;
        int descriptionVisibility = 0;
        java.lang.String menuName = null;
        int unreadIndicatorVisibility = 0;
        java.lang.String notificationDescription = null;
        boolean notificationDescriptionIsEmpty = false;
        boolean notificationIsUnread = false;

        // 0x3 means the notification changed (0x1) or a full rebind was requested (0x2); every
        // view is written together.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null notification, every text and the URL stay null, so the texts are
                // cleared, the description label stays visible and the unread indicator is hidden.
                if (notification != null) {
                    // read notification.isDescriptionEmpty()
                    notificationDescriptionIsEmpty = notification.isDescriptionEmpty();
                    // read notification.notificationDate
                    notificationDate = notification.getNotificationDate();
                    // read notification.notificationTitle
                    notificationTitle = notification.getNotificationTitle();
                    // read notification.iconUrl()
                    imageUrl = notification.iconUrl();
                    // read notification.isUnread()
                    notificationIsUnread = notification.isUnread();
                    // read notification.menuName
                    menuName = notification.getMenuName();
                    // read notification.notificationDescription
                    notificationDescription = notification.getNotificationDescription();
                }
            // The bits 0x4 to 0x20 go only into the local copy and are never written back to
            // mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(notificationDescriptionIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(notificationIsUnread) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read notificationDescriptionIsEmpty ? View.GONE : View.VISIBLE
                descriptionVisibility = notificationDescriptionIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read notificationIsUnread ? View.VISIBLE : View.GONE
                unreadIndicatorVisibility = notificationIsUnread ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.unreadIndicator.setVisibility(unreadIndicatorVisibility);
            // The image adapter is called even when the URL is null, so the icon is updated on
            // every rebind.
            ImageBindingAdapter.setImageUrl(this.iconView, imageUrl);
            TextViewBindingAdapter.setText(this.dateView, notificationDate);
            TextViewBindingAdapter.setText(this.descriptionView, notificationDescription);
            this.descriptionLabel.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.menuNameView, menuName);
            TextViewBindingAdapter.setText(this.titleView, notificationTitle);
        }
    }
}
