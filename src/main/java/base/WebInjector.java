package base;

import com.obnenix.myplant.ui.module.web.WebActivity;

/**
 * The activity component is cast to this in WebActivityBase.onCreate, before super.onCreate.
 */
public interface WebInjector {
    void inject(WebActivity activity);
}
