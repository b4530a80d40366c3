/*
 * Holds the food activity and launches NoticeDetailActivity for each non-null row it receives,
 * with that activity as context. A null value opens nothing, and any other value is cast to
 * LeftImageDTO.
 */
package observer;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.data.model.LeftImageDTO;
import com.obnenix.myplant.ui.module.food.FoodActivity;
import com.obnenix.myplant.ui.module.notice.detail.NoticeDetailActivity;

/**
 * Opens the detail of a tapped food row.
 */
public final class LeftImageActionObserver implements Observer<Object> {
    public final FoodActivity activity;

    public LeftImageActionObserver(FoodActivity foodActivity) {
        this.activity = foodActivity;
    }

    @Override
    public void onChanged(Object o) {
        if (o != null) {
            NoticeDetailActivity.Companion.launch(this.activity, (LeftImageDTO) o);
        }
    }
}
