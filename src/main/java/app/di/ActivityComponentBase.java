/*
 * Routes activity injection from the per-feature injector interfaces to one abstract hook per
 * activity class. Each interface's inject overload is implemented here as a final method that only
 * forwards to the matching injectXActivity. The concrete component therefore supplies the real
 * work in those hooks and cannot change the forwarding. Java picks which overload runs from the
 * compile-time type of the argument, so each activity reaches its own hook. The same object also
 * supplies the view model factories asked for through ViewModelFactoryProvider.ActivityEntryPoint.
 */
package app.di;

import androidx.lifecycle.ViewModelProvider;

import app.dashboard.DashboardInjector;
import app.ui.lifecycle.ChangePasswordInjector;
import app.ui.lifecycle.ForgotPasswordInjector;
import app.ui.picker.PickerInjector;
import app.viewer.ViewerInjector;
import base.WebInjector;
import com.obnenix.myplant.ui.module.calendar.CalendarActivity;
import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;
import com.obnenix.myplant.ui.module.food.FoodActivity;
import com.obnenix.myplant.ui.module.group.GroupMenuActivity;
import com.obnenix.myplant.ui.module.login.LoginActivity;
import com.obnenix.myplant.ui.module.menu.MenuSelectorActivity;
import com.obnenix.myplant.ui.module.notice.NoticeActivity;
import com.obnenix.myplant.ui.module.notice.detail.NoticeDetailActivity;
import com.obnenix.myplant.ui.module.notification.NotificationActivity;
import com.obnenix.myplant.ui.module.password.ChangePasswordActivity;
import com.obnenix.myplant.ui.module.password.ForgotPasswordActivity;
import com.obnenix.myplant.ui.module.picker.PickerActivity;
import com.obnenix.myplant.ui.module.policy.PolicyActivity;
import com.obnenix.myplant.ui.module.register.RegisterActivity;
import com.obnenix.myplant.ui.module.setting.SettingActivity;
import com.obnenix.myplant.ui.module.splash.SplashActivity;
import com.obnenix.myplant.ui.module.viewer.DocumentViewerActivity;
import com.obnenix.myplant.ui.module.web.WebActivity;
import food.FoodInjector;
import groupmenu.GroupMenuInjector;
import login.LoginInjector;
import menu.selector.MenuSelectorInjector;
import notice.NoticeInjector;
import notifications.NotificationInjector;
import policy.PolicyInjector;
import register.RegisterInjector;
import screen.CalendarInjector;
import setting.SettingInjector;
import splash.SplashInjector;
import ui.NoticeDetailInjector;

import java.util.Set;

import viewmodel.ViewModelFactoryProvider;

/**
 * The activity component: injects each activity (through the injector interface its base casts
 * to) and holds the view model factory of the activity it was built for.
 */
public abstract class ActivityComponentBase implements ViewModelFactoryProvider.ActivityEntryPoint,
        SplashInjector,
        PickerInjector,
        WebInjector,
        PolicyInjector,
        NotificationInjector,
        CalendarInjector,
        SettingInjector,
        ForgotPasswordInjector,
        ViewerInjector,
        MenuSelectorInjector,
        NoticeDetailInjector,
        NoticeInjector,
        DashboardInjector,
        RegisterInjector,
        GroupMenuInjector,
        LoginInjector,
        FoodInjector,
        ChangePasswordInjector {
    /**
     * The concrete component implements these hooks, one per activity class, and the final inject
     * overloads below call them. Each takes exactly the activity class in its parameter, so a
     * subclass of one of these activities is routed by its declared type, not its runtime type.
     */
    public abstract void injectSplashActivity(SplashActivity activity);

    public abstract void injectPickerActivity(PickerActivity activity);

    public abstract void injectWebActivity(WebActivity activity);

    public abstract void injectPolicyActivity(PolicyActivity activity);

    public abstract void injectNotificationActivity(NotificationActivity activity);

    public abstract void injectCalendarActivity(CalendarActivity activity);

    public abstract void injectSettingActivity(SettingActivity activity);

    public abstract void injectForgotPasswordActivity(ForgotPasswordActivity activity);

    /**
     * This hook is named after DocumentViewerActivity, while the interface in the implements list
     * is ViewerInjector, so here the hook's name follows the activity rather than the interface.
     */
    public abstract void injectDocumentViewerActivity(DocumentViewerActivity activity);

    public abstract void injectMenuSelectorActivity(MenuSelectorActivity activity);

    public abstract void injectNoticeDetailActivity(NoticeDetailActivity activity);

    public abstract void injectNoticeActivity(NoticeActivity activity);

    public abstract void injectDashboardActivity(DashboardActivity activity);

    public abstract void injectRegisterActivity(RegisterActivity activity);

    public abstract void injectGroupMenuActivity(GroupMenuActivity activity);

    public abstract void injectLoginActivity(LoginActivity activity);

    public abstract void injectFoodActivity(FoodActivity activity);

    public abstract void injectChangePasswordActivity(ChangePasswordActivity activity);

    /**
     * Kept abstract so the concrete component provides the factories. The result is a Set, so a
     * factory that is equal to one already present appears only once.
     */
    @Override
    public abstract Set<ViewModelProvider.Factory> getViewModelFactories();

    /**
     * Final, so a subclass cannot bypass the hook. Every overload below follows this pattern and
     * adds nothing more. A new activity needs its injector interface in the implements list, a new
     * abstract injectXActivity and a forwarding overload like this one.
     */
    @Override
    public final void inject(SplashActivity activity) {
        injectSplashActivity(activity);
    }

    @Override
    public final void inject(PickerActivity activity) {
        injectPickerActivity(activity);
    }

    @Override
    public final void inject(WebActivity activity) {
        injectWebActivity(activity);
    }

    @Override
    public final void inject(PolicyActivity activity) {
        injectPolicyActivity(activity);
    }

    @Override
    public final void inject(NotificationActivity activity) {
        injectNotificationActivity(activity);
    }

    @Override
    public final void inject(CalendarActivity activity) {
        injectCalendarActivity(activity);
    }

    @Override
    public final void inject(SettingActivity activity) {
        injectSettingActivity(activity);
    }

    @Override
    public final void inject(ForgotPasswordActivity activity) {
        injectForgotPasswordActivity(activity);
    }

    @Override
    public final void inject(DocumentViewerActivity activity) {
        injectDocumentViewerActivity(activity);
    }

    @Override
    public final void inject(MenuSelectorActivity activity) {
        injectMenuSelectorActivity(activity);
    }

    @Override
    public final void inject(NoticeDetailActivity activity) {
        injectNoticeDetailActivity(activity);
    }

    @Override
    public final void inject(NoticeActivity activity) {
        injectNoticeActivity(activity);
    }

    @Override
    public final void inject(DashboardActivity activity) {
        injectDashboardActivity(activity);
    }

    @Override
    public final void inject(RegisterActivity activity) {
        injectRegisterActivity(activity);
    }

    @Override
    public final void inject(GroupMenuActivity activity) {
        injectGroupMenuActivity(activity);
    }

    @Override
    public final void inject(LoginActivity activity) {
        injectLoginActivity(activity);
    }

    @Override
    public final void inject(FoodActivity activity) {
        injectFoodActivity(activity);
    }

    @Override
    public final void inject(ChangePasswordActivity activity) {
        injectChangePasswordActivity(activity);
    }
}
