package app.binding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import app.common.ColorTheme;
import app.common.DialogAction;

/**
 * Binding adapters for backgrounds: an image URL as a view's background (toolbar, dashboard
 * header, picker), and the theme colours of an action button.
 */
public final class BackgroundBindingAdapter {

    private BackgroundBindingAdapter() {
    }

    // An empty or null URL keeps the background the layout gives.
    public static void setBackgroundUrl(View view, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Glide.with(view).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    // Submit takes the theme's primary colour with white text, Cancel the surface colour.
    public static void setButtonAction(AppCompatButton button, DialogAction action) {
        if (action == DialogAction.Submit) {
            button.setBackgroundColor(Color.parseColor(ColorTheme.primaryColor));
            button.setTextColor(Color.WHITE);
        } else {
            button.setBackgroundColor(Color.parseColor(ColorTheme.surfaceColor));
            button.setTextColor(Color.parseColor(ColorTheme.textColor));
        }
    }
}
