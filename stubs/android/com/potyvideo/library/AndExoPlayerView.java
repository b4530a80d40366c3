package com.potyvideo.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the video player view the app imports (its library is not served here). It plays
 * nothing: it keeps the source it is given and shows its file name.
 */
public class AndExoPlayerView extends FrameLayout {
    private final TextView label;
    private String source;

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSource(String source) {
        this.source = source;
        label.setText(source.substring(source.lastIndexOf('/') + 1));
    }

    public String getSource() {
        return source;
    }
}
