package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.resources.ColorStateListResolver;

/**
 * The drawable lookup (app.resources.ColorStateListResolver) under the name the menu selector
 * binding calls.
 */
public final class DrawableLoader {
    public static Drawable getDrawable(Context context, int id) {
        return ColorStateListResolver.getDrawable(context, id);
    }

    private DrawableLoader() {
    }
}
