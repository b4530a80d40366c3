package bindings;

/**
 * The image-URL adapter (app.binding.ImageBindingAdapter) under the name the menu rows use.
 */
public final class ImageBindingAdapter {
    public static void setImageUrl(android.widget.ImageView view, String url) {
        app.binding.ImageBindingAdapter.setImageUrl(view, url);
    }
}
