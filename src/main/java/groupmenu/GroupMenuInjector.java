package groupmenu;

import com.obnenix.myplant.ui.module.group.GroupMenuActivity;

/**
 * The activity component is cast to this in GroupMenuActivityBase.onCreate, before super.onCreate.
 */
public interface GroupMenuInjector {
    void inject(GroupMenuActivity activity);
}
