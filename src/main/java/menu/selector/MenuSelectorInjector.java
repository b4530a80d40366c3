/*
 * Cast target for the generated component, used by MenuSelectorActivityBase.onCreate to inject the
 * activity.
 */
package menu.selector;

import com.obnenix.myplant.ui.module.menu.MenuSelectorActivity;

public interface MenuSelectorInjector {
  void inject(MenuSelectorActivity activity);
}
