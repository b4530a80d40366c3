package policy;

import com.obnenix.myplant.ui.module.policy.PolicyActivity;

/**
 * The activity component is cast to this in BasePolicyActivity.onCreate, before super.onCreate.
 */
public interface PolicyInjector {
    void inject(PolicyActivity activity);
}
