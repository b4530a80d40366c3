/*
 * Base binding for a row with an image on the left, check and arrow icons, and four text views.
 * The constructor stores each view in a public final field. Binding a LeftImageDTO into those
 * views is left to a subclass through setLeftImage.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.data.model.LeftImageDTO;

public abstract class AbstractLeftImageBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.ImageView imageView;
    public final android.widget.ImageView checkIcon;
    public final android.widget.ImageView arrowIcon;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView valueText;
    public final android.widget.TextView dateText;
    /**
     * The constructor does not set this, so it stays null until assigned.
     */
    public LeftImageDTO leftImage;

    /**
     * The checkbox argument is accepted but not stored in any field.
     */
    public AbstractLeftImageBinding(Object bindingComponent, View mRoot, int mLocalFieldCount, android.widget.CheckBox checkbox,
                                    androidx.constraintlayout.widget.ConstraintLayout root,
                                    android.widget.ImageView imageView,
                                    android.widget.ImageView checkIcon,
                                    android.widget.ImageView arrowIcon,
                                    android.widget.TextView titleText,
                                    android.widget.TextView subtitleText,
                                    android.widget.TextView valueText,
                                    android.widget.TextView dateText) {
        super(bindingComponent, mRoot, mLocalFieldCount);
        this.root = root;
        this.imageView = imageView;
        this.checkIcon = checkIcon;
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.dateText = dateText;
    }

    /**
     * Subclasses supply the binding logic; null is allowed as the argument.
     */
    public abstract void setLeftImage(@Nullable LeftImageDTO leftImage);


}
