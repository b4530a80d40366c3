package image;

/**
 * The image-URL adapter (app.binding.ImageBindingAdapter) under the name the drawer row uses.
 */
public final class ImageBindingAdapter {
    public static void loadImage(android.widget.ImageView view, String url) {
        app.binding.ImageBindingAdapter.setImageUrl(view, url);
    }
}
