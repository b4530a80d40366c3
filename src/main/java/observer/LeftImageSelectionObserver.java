package observer;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.food.FoodActivity;

import notice.NoticeItemObserver;

/**
 * Opens the attachments of a tapped food row, as the notice list does.
 */
public final class LeftImageSelectionObserver implements Observer<Object> {
    public final FoodActivity activity;

    public LeftImageSelectionObserver(FoodActivity foodActivity) {
        this.activity = foodActivity;
    }

    @Override
    public void onChanged(Object o) {
        new NoticeItemObserver(this.activity).onChanged(o);
    }
}
