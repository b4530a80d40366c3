/*
 * Base binding for a layout with one AndExoPlayerView: it passes the binding component, root and
 * local-field count up to ViewDataBinding and keeps the player view in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractExoPlayerBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final com.potyvideo.library.AndExoPlayerView exoPlayer;

    public AbstractExoPlayerBinding(Object bindingComponent, View mRoot, int mLocalFieldCount,
                                    com.potyvideo.library.AndExoPlayerView exoPlayer) {
        super(bindingComponent, mRoot, mLocalFieldCount);
        this.exoPlayer = exoPlayer;
    }

}
