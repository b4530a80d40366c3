/*
 * Holds the toolbar's icon and title views and declares the setter for the BaseViewModel the
 * toolbar binds to. The screen bindings call this setter to pass their own view model down.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import base.BaseViewModel;
import com.obnenix.myplant.ui.custom.FontIcons;

public abstract class LayoutToolbarBinding extends ViewDataBinding  {

    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final FontIcons iconView;
    @NonNull
    public final TextView titleView;
    @Nullable
    public BaseViewModel mViewModel;

    /**
     * The superclass gets the root and the observed-slot count; the four views are stored
     * afterwards.
     */
    @SuppressWarnings("this-escape")
    public LayoutToolbarBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , ImageView leftIcon, ImageView rightIcon, FontIcons iconView
        , TextView titleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable BaseViewModel ViewModel);

}
