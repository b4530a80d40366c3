package observer;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.food.FoodActivity;

/**
 * Shows the loader while the day's foods load.
 */
public final class LoadingObserver implements Observer<Object> {
    public final FoodActivity activity;

    public LoadingObserver(FoodActivity foodActivity) {
        this.activity = foodActivity;
    }

    @Override
    public void onChanged(Object o) {
        if (Boolean.TRUE.equals(o)) {
            this.activity.getViewModel().loader.show(this.activity);
        } else {
            this.activity.getViewModel().loader.hide();
        }
    }
}
