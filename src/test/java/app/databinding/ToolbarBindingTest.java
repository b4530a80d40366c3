package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import base.BaseViewModel;
import helper.AppHelper;

@RunWith(RobolectricTestRunner.class)
public class ToolbarBindingTest {

    // The toolbar every screen includes: the mapper gives its binding, which binds before a view
    // model is set, then shows the view model's title and sends the back tap to it.
    @Test
    public void toolbarShowsTitleAndSendsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_toolbar, null, false);
        LayoutToolbarBinding toolbar = (LayoutToolbarBinding) binding;
        toolbar.executePendingBindings();
        BaseViewModel viewModel = new BaseViewModel(new AppHelper(activity));
        viewModel.titleText.setValue("Notifications");
        toolbar.setViewModel(viewModel);
        toolbar.executePendingBindings();

        assertEquals(ItemStatusBinding.class, binding.getClass());
        assertEquals("Notifications", toolbar.titleView.getText().toString());
        toolbar.rightIcon.performClick();
        assertTrue(viewModel.backPress.getValue());
    }
}
