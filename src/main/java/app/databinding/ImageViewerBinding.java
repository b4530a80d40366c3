/*
 * Abstract binding that exposes the layout's TouchImageView as image. It has no variables and
 * passes its other constructor arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.ui.custom.TouchImageView;

public abstract class ImageViewerBinding extends ViewDataBinding {
    public static final int LAYOUT_ID = 0;
    public final TouchImageView image;

    public ImageViewerBinding(Object bindingComponent, View view, int localFieldCount, TouchImageView image) {
        super(bindingComponent, view, localFieldCount);
        this.image = image;
    }
}
