package app.di;

import android.app.Activity;

public interface ActivityComponentBuilder {
    ActivityComponentBuilder activity(Activity activity);

    // An ActivityComponentBase; typed Object so that an activity base compiles without it.
    Object build();
}
