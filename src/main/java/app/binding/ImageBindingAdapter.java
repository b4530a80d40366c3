package app.binding;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Binding adapters for views: an image URL into an ImageView, and the password visibility of an
 * input field.
 */
public final class ImageBindingAdapter {

    private ImageBindingAdapter() {
    }

    // Glide loads asynchronously; a null or empty URL leaves the view without an image.
    public static void setImageUrl(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    // TRUE shows the text; false and null mask it. The cursor stays at the end of the text.
    public static void setPasswordVisibility(EditText editText, Boolean visible) {
        if (Boolean.TRUE.equals(visible)) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        editText.setSelection(editText.getText() != null ? editText.getText().length() : 0);
    }
}
