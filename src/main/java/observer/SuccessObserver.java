package observer;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.food.FoodActivity;

/**
 * Shows a success message of the food screen as a toast.
 */
public final class SuccessObserver implements Observer<Object> {
    public final FoodActivity activity;

    public SuccessObserver(FoodActivity foodActivity) {
        this.activity = foodActivity;
    }

    @Override
    public void onChanged(Object o) {
        Toast.makeText(this.activity, (String) o, Toast.LENGTH_SHORT).show();
    }
}
