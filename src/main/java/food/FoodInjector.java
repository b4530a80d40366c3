package food;

import com.obnenix.myplant.ui.module.food.FoodActivity;

/**
 * The activity component is cast to this in FoodActivityBase.onCreate, before super.onCreate.
 */
public interface FoodInjector {
    void inject(FoodActivity activity);
}
