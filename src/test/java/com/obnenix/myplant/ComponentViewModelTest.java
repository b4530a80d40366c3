package com.obnenix.myplant;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentBase;

import hilt.managers.ActivityComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComponentViewModelTest {

    // Every view model the activity component maps, by the class name its factory looks up.
    private static final String[] VIEW_MODELS = {
            "calendar.CalendarViewModel", "password.ChangePasswordViewModel", "dashboard.DashboardViewModel",
            "viewer.DocumentViewerViewModel", "food.FoodViewModel", "password.ForgotPasswordViewModel",
            "group.GroupMenuViewModel", "login.LoginViewModel", "menu.MenuSelectorViewModel",
            "notice.detail.NoticeDetailViewModel", "notice.NoticeViewModel", "notification.NotificationViewModel",
            "picker.PickerViewModel", "policy.PolicyViewModel", "register.RegisterViewModel",
            "setting.SettingViewModel", "web.WebViewModel"};

    @Test
    public void componentFactoryBuildsEveryMappedViewModel() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityComponentBase component = (ActivityComponentBase) new ActivityComponentManager(activity).generatedComponent();
        ViewModelProvider provider = new ViewModelProvider(activity, component.getViewModelFactories().iterator().next());
        for (String name : VIEW_MODELS) {
            Class<? extends ViewModel> type = Class.forName("com.obnenix.myplant.ui.module." + name).asSubclass(ViewModel.class);
            assertEquals(type, provider.get(type).getClass());
        }
    }
}
