package observer;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.food.FoodActivity;

/**
 * Shows an error text of the food screen as the app's errors are shown.
 */
public final class ErrorObserver implements Observer<Object> {
    public final FoodActivity activity;

    public ErrorObserver(FoodActivity foodActivity) {
        this.activity = foodActivity;
    }

    @Override
    public void onChanged(Object o) {
        this.activity.getViewModel().appHelper.showError((String) o);
    }
}
