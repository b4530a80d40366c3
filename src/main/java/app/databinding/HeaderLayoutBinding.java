package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the notice list's no-result layout (layout_no_result_notice). The icon and both texts
 * are accepted but not kept.
 */
public abstract class HeaderLayoutBinding extends ViewDataBinding {
    public HeaderLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivIcon, TextView tvSubTitle, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
    }
}
