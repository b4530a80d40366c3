/*
 * Builds and caches the app's shared objects at three levels. An application-wide component lazily
 * creates the preference store, helper, database and DAO, HTTP client, two Retrofit instances and
 * two API interfaces. Per-service components inject FirebaseService, and per-activity components
 * supply view-model factories. Each shared object lives in a volatile slot that starts as an
 * Uninitialized marker and is filled once under a lock on that marker, so creation follows the
 * call chain, for example getRetrofit, then getOkHttpClient, then getPreferenceStore and
 * getLoggingInterceptor. Activity components hand out integer-keyed switching providers, and
 * getViewModelFactories gathers seventeen of them into one ActivityViewModelFactory.
 */
package app.di;

import actions.ActionViewModelFactory;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import api.PlantApi;
import api.TrackApi;

import appcontext.AppContextModule;

import com.obnenix.myplant.MyPlantApp;
import com.obnenix.myplant.data.database.AppDatabase;
import com.obnenix.myplant.services.FirebaseService;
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

import app.dashboard.DashboardViewModelFactory;

import data.DataModule;
import data.DatabaseModule;

import app.db.AppDao;

import helper.AppHelper;

import inject.InstanceProvider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import listing.ListViewModelFactory;

import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.OkHttpClient;

import app.preferences.PreferenceStore;

import remote.RetrofitModule;

import plant.repository.DownloadRepository;
import plant.repository.PlantRepository;
import repository.TrackRepository;

import retrofit2.Retrofit;

import app.ui.rows.AttachmentRowBinder;
import app.ui.rows.CalendarRowBinder;
import app.ui.rows.DrawerItemRowBinder;
import app.ui.rows.ImagePagerAdapter;
import app.ui.rows.MenuRowBinder;
import app.ui.rows.MenuSelectorRowBinder;
import app.ui.rows.NoticeRowBinder;
import app.ui.rows.NotificationRowBinder;
import app.ui.rows.PickerRowBinder;

import app.ui.lifecycle.ViewModelFactory;

import scope.ScopeCheck;
import scope.Uninitialized;

import app.storage.SharedPrefsStorage;

import tasks.TaskViewModelFactory;

import viewmodel.ActivityViewModelFactory;

import web.WebViewModelFactory;

/**
 * Holds the application-scoped state: lazily created providers, singleton slots and the four
 * modules passed in at construction. Builders returned by serviceComponentBuilder and
 * retainedComponentBuilder create inner components that reach back into this instance for every
 * shared object.
 */
public final class AppComponent extends SingletonComponentBase {
  /**
   * Provider that hands out the cached AppHelper; it stays null until cacheStoreProviderOf first
   * runs, and that same provider object is returned afterwards.
   */
  public volatile InstanceProvider<AppHelper> cacheStoreProvider;

  /**
   * Provider for the shared preference store, filled on the first call to
   * preferenceStoreProviderOf.
   */
  public volatile InstanceProvider<PreferenceStore> preferenceStoreProvider;

  /**
   * Provider for the shared DAO, filled on the first call to daoProviderOf.
   */
  public volatile InstanceProvider<AppDao> daoProvider;

  // Each singleton holds an Uninitialized marker until its value has been created.
  public volatile Object preferenceStoreSingleton = new Uninitialized();

  public volatile Object cacheStoreSingleton = new Uninitialized();

  /**
   * Holds the logging interceptor that getOkHttpClient passes to the HTTP client.
   */
  public volatile Object loggingInterceptorSingleton = new Uninitialized();

  /**
   * Holds the one HTTP client that both Retrofit getters build on.
   */
  public volatile Object okHttpClientSingleton = new Uninitialized();

  public volatile Object retrofitSingleton = new Uninitialized();

  /**
   * Filled by activity provider case 1, not by a method of this class, and then shared by every
   * activity.
   */
  public volatile Object plantApiSingleton = new Uninitialized();

  public volatile Object databaseSingleton = new Uninitialized();

  public volatile Object daoSingleton = new Uninitialized();

  public volatile Object trackRetrofitSingleton = new Uninitialized();

  /**
   * Filled by activity provider case 6 from the track Retrofit instance.
   */
  public volatile Object trackApiSingleton = new Uninitialized();

  /**
   * Source of the application context for the helper, preference store and database, and of the
   * Application used by the view-model factories.
   */
  public final AppContextModule applicationContextModule;

  public final DataModule dataModule;

  public final RetrofitModule retrofitModule;

  public final DatabaseModule databaseModule;

  /**
   * Only stores the modules; no singleton is built here, so nothing touches the context, database
   * or network until something is first requested. Callers must pass the modules in the declared
   * parameter order, which differs from the order of the assignments below.
   */
  public AppComponent(DataModule dataModule, AppContextModule applicationContextModule,
      DatabaseModule databaseModule, RetrofitModule retrofitModule) {
    this.applicationContextModule = applicationContextModule;
    this.dataModule = dataModule;
    this.retrofitModule = retrofitModule;
    this.databaseModule = databaseModule;
  }

  /**
   * Returns the single AppDao taken from the singleton database. The first call locks the marker,
   * checks again, gets the database through getDatabase and stores the DAO; later calls return the
   * stored object without locking.
   */
  public static AppDao provideDao(AppComponent instance) {
    Object local = instance.daoSingleton;
    if (local instanceof Uninitialized) {
      // Locks the marker object held by this slot, so only callers racing for the DAO wait; every
      // other slot has its own marker.
      synchronized (local) {
        // Reads again under the lock: a thread that waited here while another thread filled the
        // slot now sees the DAO and skips creation.
        local = instance.daoSingleton;
        if (local instanceof Uninitialized) {
          // getDatabase takes the database marker lock while this DAO lock is still held.
          AppDatabase appDatabase = instance.getDatabase();
          local = appDatabase.appDao();
          // A null DAO throws NullPointerException before the slot is written, so the slot keeps
          // its marker and the next call tries again.
          Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
          ScopeCheck.checkReentrant(instance.daoSingleton, local);
          // The volatile write makes the finished DAO visible to threads that read the slot
          // without locking.
          instance.daoSingleton = local;
        }
      }
    }
    return (AppDao) local;
  }

  /**
   * Lazily creates and caches the provider with id 0. The check and the assignment are not locked,
   * so two racing threads may each create a provider; either one reaches the same cached AppHelper
   * through provideCacheStore.
   */
  public static InstanceProvider cacheStoreProviderOf(AppComponent instance) {
    InstanceProvider provider = instance.cacheStoreProvider;
    if (provider == null) {
      provider = instance.new SwitchingProvider<>(0);
      instance.cacheStoreProvider = provider;
    }
    return provider;
  }

  /**
   * Same lazy pattern as cacheStoreProviderOf, using id 1, which resolves to getPreferenceStore.
   */
  public static InstanceProvider preferenceStoreProviderOf(AppComponent instance) {
    InstanceProvider provider = instance.preferenceStoreProvider;
    if (provider == null) {
      provider = instance.new SwitchingProvider<>(1);
      instance.preferenceStoreProvider = provider;
    }
    return provider;
  }

  /**
   * Same lazy pattern, using id 2, which resolves to provideDao.
   */
  public static InstanceProvider daoProviderOf(AppComponent instance) {
    InstanceProvider provider = instance.daoProvider;
    if (provider == null) {
      provider = instance.new SwitchingProvider<>(2);
      instance.daoProvider = provider;
    }
    return provider;
  }

  /**
   * Returns the one AppHelper, built on first use with the same double-checked locking as
   * provideDao.
   */
  public static AppHelper provideCacheStore(AppComponent instance) {
    Object local = instance.cacheStoreSingleton;
    if (local instanceof Uninitialized) {
      synchronized (local) {
        local = instance.cacheStoreSingleton;
        if (local instanceof Uninitialized) {
          // The context comes from NetworkModule.provideContext over the application context
          // module, the same source that the preference store and the database use.
          Context context = NetworkModule.provideContext(instance.applicationContextModule);
          local = new AppHelper(context);
          ScopeCheck.checkReentrant(instance.cacheStoreSingleton, local);
          instance.cacheStoreSingleton = local;
        }
      }
    }
    return (AppHelper) local;
  }

  @Override
  public void injectMyPlantApp(MyPlantApp application) {
    // Gives the application the shared preference store and creates it if nothing has asked for it
    // yet.
    application.storage = getPreferenceStore();
  }

  public final HttpLoggingInterceptor getLoggingInterceptor() {
    Object local = loggingInterceptorSingleton;
    if (local instanceof Uninitialized) {
      synchronized (local) {
        local = loggingInterceptorSingleton;
        if (local instanceof Uninitialized) {
          HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
          local = interceptor;
          // Level NONE makes the interceptor log nothing even though it is attached to the HTTP
          // client.
          interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
          ScopeCheck.checkReentrant(loggingInterceptorSingleton, local);
          loggingInterceptorSingleton = local;
        }
      }
    }
    return (HttpLoggingInterceptor) local;
  }

  /**
   * Builds a SharedPrefsStorage over the application context on the first call and returns that
   * same instance to the application, the service, the activities and the providers.
   */
  public final PreferenceStore getPreferenceStore() {
    Object local = preferenceStoreSingleton;
    if (local instanceof Uninitialized) {
      synchronized (local) {
        local = preferenceStoreSingleton;
        if (local instanceof Uninitialized) {
          local = new SharedPrefsStorage(NetworkModule.provideContext(applicationContextModule));
          ScopeCheck.checkReentrant(preferenceStoreSingleton, local);
          preferenceStoreSingleton = local;
        }
      }
    }
    return (PreferenceStore) local;
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  /**
   * Opens the database through AppModule on the first call. It is reached from provideDao, so a
   * DAO request holds the DAO marker lock while this lock is taken.
   */
  public final AppDatabase getDatabase() {
    Object local = databaseSingleton;
    if (local instanceof Uninitialized) {
      synchronized (local) {
        local = databaseSingleton;
        if (local instanceof Uninitialized) {
          local = AppModule.provideAppDatabase(databaseModule, NetworkModule.provideContext(applicationContextModule));
          ScopeCheck.checkReentrant(databaseSingleton, local);
          databaseSingleton = local;
        }
      }
    }
    return (AppDatabase) local;
  }

  /**
   * Main Retrofit instance, built on the first call. Building it first builds the HTTP client,
   * which in turn builds the preference store and the logging interceptor if they do not exist
   * yet.
   */
  public final Retrofit getRetrofit() {
    Object local = retrofitSingleton;
    if (local instanceof Uninitialized) {
      synchronized (local) {
        local = retrofitSingleton;
        if (local instanceof Uninitialized) {
          // Plant APIs are created from this instance and track APIs from getTrackRetrofit; both
          // are built on the same HTTP client.
          local = NetworkModule.provideRetrofit(retrofitModule, getOkHttpClient());
          ScopeCheck.checkReentrant(retrofitSingleton, local);
          retrofitSingleton = local;
        }
      }
    }
    return (Retrofit) local;
  }

  /**
   * Second Retrofit instance, made by AppModule.provideTrackRetrofit instead of NetworkModule.
   * Only activity provider case 6 uses it, to create TrackApi.
   */
  public final Retrofit getTrackRetrofit() {
    Object local = trackRetrofitSingleton;
    if (local instanceof Uninitialized) {
      synchronized (local) {
        local = trackRetrofitSingleton;
        if (local instanceof Uninitialized) {
          local = AppModule.provideTrackRetrofit(retrofitModule, getOkHttpClient());
          ScopeCheck.checkReentrant(trackRetrofitSingleton, local);
          trackRetrofitSingleton = local;
        }
      }
    }
    return (Retrofit) local;
  }

  /**
   * Builds the client from the retrofit module, the preference store and the logging interceptor.
   * Both Retrofit getters call it while holding their own locks, so locks are taken in this order:
   * the Retrofit marker, then the client marker, then the preference and interceptor markers.
   */
  public final OkHttpClient getOkHttpClient() {
    Object local = okHttpClientSingleton;
    if (local instanceof Uninitialized) {
      synchronized (local) {
        local = okHttpClientSingleton;
        if (local instanceof Uninitialized) {
          local = AppModule.provideOkHttpClient(retrofitModule, getPreferenceStore(), getLoggingInterceptor());
          ScopeCheck.checkReentrant(okHttpClientSingleton, local);
          okHttpClientSingleton = local;
        }
      }
    }
    return (OkHttpClient) local;
  }

  // Returns the singleton binding selected by id.
  public final class SwitchingProvider<T> implements InstanceProvider<T> {
    /**
     * Fixed at construction; get has cases only for 0, 1 and 2.
     */
    public final int id;

    @Override
    public T get() {
      // Each case returns the cached singleton, so repeated get calls return the same object; any
      // other id throws AssertionError.
      switch (id) {
        case 0:
          return (T) AppComponent.provideCacheStore(AppComponent.this);
        case 1:
          return (T) AppComponent.this.getPreferenceStore();
        case 2:
          return (T) AppComponent.provideDao(AppComponent.this);
        default:
          throw new AssertionError(id);
      }
    }

    public SwitchingProvider(int id) {
      this.id = id;
    }
  }

  public final class ServiceCImpl extends ServiceComponentBase {
    public ServiceCImpl(Service service) {
    }

    @Override
    public void injectFirebaseService(FirebaseService firebaseService) {
      // Gives FirebaseService the application-wide preference store, the same instance that the
      // activities receive.
      firebaseService.storage = AppComponent.this.getPreferenceStore();
    }
  }

  public final class ServiceCBuilder implements ServiceComponentBuilder {
    /**
     * Set by the service method before build; build passes whatever is stored, including null if
     * service was never called.
     */
    public Service service;

    public ServiceCBuilder() {
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      this.service = service;
      // Returns this so the call can be chained with build.
      return this;
    }

    @Override
    public ServiceComponentBase build() {
      return new ServiceCImpl(service);
    }
  }

  /**
   * Holds no fields of its own; it only hands out activity builders, so every activity component
   * built through it starts with empty provider caches.
   */
  public final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {
    public ActivityRetainedCImpl() {
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Returns a new builder on each call; the activity must be set on it before build.
      return new ActivityCBuilder();
    }

    /**
     * Per-activity component. Its provider fields start null and are filled on first use, so a
     * provider is shared within one component but not across activities.
     */
    public final class ActivityCImpl extends ActivityComponentBase {
      /**
       * The fields below each cache one ActivitySwitchingProvider per binding;
       * getViewModelFactories and ActivitySwitchingProvider.get read and fill them without
       * locking.
       */
      public volatile InstanceProvider<ActionViewModelFactory> policyViewModelProvider;

      public volatile InstanceProvider<TaskViewModelFactory> registerViewModelProvider;

      public volatile InstanceProvider<TaskViewModelFactory> settingViewModelProvider;

      public volatile InstanceProvider<WebViewModelFactory> webViewModelProvider;

      /**
       * Shared by every factory that takes a plant repository; the provider builds a new
       * PlantRepository on each get.
       */
      public volatile InstanceProvider<PlantRepository> plantRepositoryProvider;

      public volatile InstanceProvider<DownloadRepository> downloadRepositoryProvider;

      public volatile InstanceProvider<CalendarRowBinder> calendarRowBinderProvider;

      public volatile InstanceProvider<ListViewModelFactory> calendarViewModelProvider;

      public volatile InstanceProvider<TaskViewModelFactory> changePasswordViewModelProvider;

      public volatile InstanceProvider<TrackRepository> trackRepositoryProvider;

      public volatile InstanceProvider<DrawerItemRowBinder> drawerItemRowBinderProvider;

      /**
       * Shared by the dashboard factory (case 5) and the group-menu factory (case 14).
       */
      public volatile InstanceProvider<MenuRowBinder> menuRowBinderProvider;

      public volatile InstanceProvider<ImagePagerAdapter> imagePagerAdapterProvider;

      public volatile InstanceProvider<DashboardViewModelFactory> dashboardViewModelProvider;

      public volatile InstanceProvider<ViewModelFactory> documentViewerViewModelProvider;

      /**
       * Shared by the food factory (case 11) and the notice factory (case 20); both receive
       * NoticeRowBinder instances.
       */
      public volatile InstanceProvider<NoticeRowBinder> noticeRowBinderProvider;

      public volatile InstanceProvider<ListViewModelFactory> foodViewModelProvider;

      public volatile InstanceProvider<ViewModelFactory> forgotPasswordViewModelProvider;

      public volatile InstanceProvider<ActionViewModelFactory> groupMenuViewModelProvider;

      public volatile InstanceProvider<TaskViewModelFactory> loginViewModelProvider;

      public volatile InstanceProvider<MenuSelectorRowBinder> menuSelectorRowBinderProvider;

      public volatile InstanceProvider<TaskViewModelFactory> menuSelectorViewModelProvider;

      public volatile InstanceProvider<AttachmentRowBinder> attachmentRowBinderProvider;

      public volatile InstanceProvider<TaskViewModelFactory> noticeDetailViewModelProvider;

      public volatile InstanceProvider<ListViewModelFactory> noticeViewModelProvider;

      public volatile InstanceProvider<NotificationRowBinder> notificationRowBinderProvider;

      public volatile InstanceProvider<ListViewModelFactory> notificationViewModelProvider;

      public volatile InstanceProvider<PickerRowBinder> pickerRowBinderProvider;

      public volatile InstanceProvider<ViewModelFactory> pickerViewModelProvider;

      /**
       * The activity passed in by the builder; getViewModelFactories reads its intent and casts it
       * to ComponentActivity.
       */
      public final Activity activity;

      public ActivityCImpl(Activity activity) {
        this.activity = activity;
      }

      @Override
      public void injectSplashActivity(SplashActivity activity) {
        // All three activities that have fields injected receive the one shared preference store.
        activity.mStorage = AppComponent.this.getPreferenceStore();
      }

      @Override
      public void injectPickerActivity(PickerActivity activity) {
        activity.preferenceStore = AppComponent.this.getPreferenceStore();
      }

      @Override
      public void injectWebActivity(WebActivity activity) {
        activity.mStorage = AppComponent.this.getPreferenceStore();
      }

      @Override
      public Set<ViewModelProvider.Factory> getViewModelFactories() {
        Activity currentActivity = activity;
        // The cast assumes that the module's context returns an Application from
        // getApplicationContext.
        Application application = (Application) AppComponent.this.applicationContextModule.applicationContext.getApplicationContext();
        // A null application throws here instead of reaching SavedStateViewModelFactory.
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        // View model providers keyed by view model class name.
        Map<String, InstanceProvider> mapBuilder = new LinkedHashMap<>(17);
        InstanceProvider calendar = calendarViewModelProvider;
        if (calendar == null) {
          // Ids here must match the cases in ActivitySwitchingProvider.get(); for example 0 builds
          // the calendar ListViewModelFactory and 4 builds the change-password TaskViewModelFactory.
          calendar = new ActivitySwitchingProvider<>(0);
          calendarViewModelProvider = calendar;
        }
        // Keys are plain strings, so they do not change when a view model class is renamed or
        // moved.
        mapBuilder.put("com.obnenix.myplant.ui.module.calendar.CalendarViewModel", calendar);
        InstanceProvider changePassword = changePasswordViewModelProvider;
        if (changePassword == null) {
          changePassword = new ActivitySwitchingProvider<>(4);
          changePasswordViewModelProvider = changePassword;
        }
        mapBuilder.put("com.obnenix.myplant.ui.module.password.ChangePasswordViewModel", changePassword);
        InstanceProvider dashboard = dashboardViewModelProvider;
        if (dashboard == null) {
          // Id 5 builds DashboardViewModelFactory, the only factory here that also pulls in the
          // track repository.
          dashboard = new ActivitySwitchingProvider<>(5);
          dashboardViewModelProvider = dashboard;
        }
        mapBuilder.put("com.obnenix.myplant.ui.module.dashboard.DashboardViewModel", dashboard);
        InstanceProvider documentViewer = documentViewerViewModelProvider;
        if (documentViewer == null) {
          // Id 10 builds a ViewModelFactory over the download repository; ids 13 and 23 also build
          // ViewModelFactory, but with other inputs.
          documentViewer = new ActivitySwitchingProvider<>(10);
          documentViewerViewModelProvider = documentViewer;
        }
        mapBuilder.put("com.obnenix.myplant.ui.module.viewer.DocumentViewerViewModel", documentViewer);
        InstanceProvider food = foodViewModelProvider;
        if (food == null) {
          food = new ActivitySwitchingProvider<>(11);
          foodViewModelProvider = food;
        }
        mapBuilder.put("com.obnenix.myplant.ui.module.food.FoodViewModel", food);
        InstanceProvider forgotPassword = forgotPasswordViewModelProvider;
        if (forgotPassword == null) {
          forgotPassword = new ActivitySwitchingProvider<>(13);
          forgotPasswordViewModelProvider = forgotPassword;
        }
        mapBuilder.put("com.obnenix.myplant.ui.module.password.ForgotPasswordViewModel", forgotPassword);
        InstanceProvider groupMenu = groupMenuViewModelProvider;
        if (groupMenu == null) {
          groupMenu = new ActivitySwitchingProvider<>(14);
          groupMenuViewModelProvider = groupMenu;
        }
        mapBuilder.put("com.obnenix.myplant.ui.module.group.GroupMenuViewModel", groupMenu);
        InstanceProvider login = loginViewModelProvider;
        if (login == null) {
          login = new ActivitySwitchingProvider<>(15);
          loginViewModelProvider = login;
        }
        mapBuilder.put("com.obnenix.myplant.ui.module.login.LoginViewModel", login);
        InstanceProvider menuSelector = menuSelectorViewModelProvider;
        if (menuSelector == null) {
          menuSelector = new ActivitySwitchingProvider<>(16);
          menuSelectorViewModelProvider = menuSelector;
        }
        mapBuilder.put("com.obnenix.myplant.ui.module.menu.MenuSelectorViewModel", menuSelector);
        InstanceProvider noticeDetail = noticeDetailViewModelProvider;
        if (noticeDetail == null) {
          noticeDetail = new ActivitySwitchingProvider<>(18);
          noticeDetailViewModelProvider = noticeDetail;
        }
        mapBuilder.put("com.obnenix.myplant.ui.module.notice.detail.NoticeDetailViewModel", noticeDetail);
        InstanceProvider notice = noticeViewModelProvider;
        if (notice == null) {
          notice = new ActivitySwitchingProvider<>(20);
          noticeViewModelProvider = notice;
        }
        mapBuilder.put("com.obnenix.myplant.ui.module.notice.NoticeViewModel", notice);
        InstanceProvider notification = notificationViewModelProvider;
        if (notification == null) {
          notification = new ActivitySwitchingProvider<>(21);
          notificationViewModelProvider = notification;
        }
        mapBuilder.put("com.obnenix.myplant.ui.module.notification.NotificationViewModel", notification);
        InstanceProvider picker = pickerViewModelProvider;
        if (picker == null) {
          picker = new ActivitySwitchingProvider<>(23);
          pickerViewModelProvider = picker;
        }
        mapBuilder.put("com.obnenix.myplant.ui.module.picker.PickerViewModel", picker);
        InstanceProvider policy = policyViewModelProvider;
        if (policy == null) {
          policy = new ActivitySwitchingProvider<>(25);
          policyViewModelProvider = policy;
        }
        mapBuilder.put("com.obnenix.myplant.ui.module.policy.PolicyViewModel", policy);
        InstanceProvider register = registerViewModelProvider;
        if (register == null) {
          register = new ActivitySwitchingProvider<>(26);
          registerViewModelProvider = register;
        }
        mapBuilder.put("com.obnenix.myplant.ui.module.register.RegisterViewModel", register);
        InstanceProvider setting = settingViewModelProvider;
        if (setting == null) {
          setting = new ActivitySwitchingProvider<>(27);
          settingViewModelProvider = setting;
        }
        mapBuilder.put("com.obnenix.myplant.ui.module.setting.SettingViewModel", setting);
        InstanceProvider web = webViewModelProvider;
        if (web == null) {
          web = new ActivitySwitchingProvider<>(28);
          webViewModelProvider = web;
        }
        mapBuilder.put("com.obnenix.myplant.ui.module.web.WebViewModel", web);
        // The seventeen entries above are always present, so the result is a read-only view of
        // mapBuilder.
        Map map = mapBuilder.size() != 0 ? Collections.unmodifiableMap(mapBuilder) : Collections.emptyMap();
        // Throws ClassCastException if the activity is not a ComponentActivity.
        ComponentActivity componentActivity = (ComponentActivity) currentActivity;
        Bundle extras;
        // An activity with no intent gives null extras, and those are passed on as the default
        // arguments.
        if (currentActivity.getIntent() != null) {
          extras = currentActivity.getIntent().getExtras();
        } else {
          extras = null;
        }
        // Saved-state factory built from the application, with the activity as owner and the
        // extras as defaults.
        SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory(application, componentActivity, extras);
        // Returns a one-element set; its single factory wraps the saved-state factory and the
        // provider map.
        return Collections.singleton(new ActivityViewModelFactory(componentActivity, extras, savedStateFactory, map));
      }

      @Override
      public void injectPolicyActivity(PolicyActivity activity) {
      }

      @Override
      public void injectNotificationActivity(NotificationActivity activity) {
      }

      @Override
      public void injectCalendarActivity(CalendarActivity activity) {
      }

      @Override
      public void injectSettingActivity(SettingActivity activity) {
      }

      @Override
      public void injectForgotPasswordActivity(ForgotPasswordActivity activity) {
      }

      @Override
      public void injectDocumentViewerActivity(DocumentViewerActivity activity) {
      }

      @Override
      public void injectMenuSelectorActivity(MenuSelectorActivity activity) {
      }

      @Override
      public void injectNoticeDetailActivity(NoticeDetailActivity activity) {
      }

      @Override
      public void injectNoticeActivity(NoticeActivity activity) {
      }

      @Override
      public void injectDashboardActivity(DashboardActivity activity) {
      }

      @Override
      public void injectRegisterActivity(RegisterActivity activity) {
      }

      @Override
      public void injectGroupMenuActivity(GroupMenuActivity activity) {
      }

      @Override
      public void injectLoginActivity(LoginActivity activity) {
      }

      @Override
      public void injectFoodActivity(FoodActivity activity) {
      }

      @Override
      public void injectChangePasswordActivity(ChangePasswordActivity activity) {
      }

      /**
       * Lazily creates the provider with id 2; each get on it makes a new DownloadRepository over
       * the shared AppHelper.
       */
      public final InstanceProvider<DownloadRepository> getDownloadRepositoryProvider() {
        InstanceProvider provider = downloadRepositoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(2);
          downloadRepositoryProvider = provider;
        }
        return provider;
      }

      /**
       * Lazily creates the provider with id 1; each get builds a new PlantRepository, while the
       * PlantApi and DAO inside it are app-wide singletons.
       */
      public final InstanceProvider<PlantRepository> getPlantRepositoryProvider() {
        InstanceProvider provider = plantRepositoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(1);
          plantRepositoryProvider = provider;
        }
        return provider;
      }

      // Creates the activity scoped binding selected by id.
      public final class ActivitySwitchingProvider<T> implements InstanceProvider<T> {
        /**
         * Fixed at construction; get has cases from 0 to 28 and throws AssertionError for any
         * other id.
         */
        public final int id;

        @Override
        public T get() {
          // Factory cases pass providers, not instances, so the repositories and binders they
          // depend on are built only when get is called on those providers.
          switch (id) {
            case 0: {
              // Calendar: four shared providers plus the calendar row binder, which is created
              // lazily and cached in calendarRowBinderProvider.
              InstanceProvider cacheStore = AppComponent.cacheStoreProviderOf(AppComponent.this);
              InstanceProvider preferences = AppComponent.preferenceStoreProviderOf(AppComponent.this);
              InstanceProvider<PlantRepository> plantRepository = getPlantRepositoryProvider();
              InstanceProvider<DownloadRepository> downloadRepository = getDownloadRepositoryProvider();
              InstanceProvider rowBinder = calendarRowBinderProvider;
              if (rowBinder == null) {
                rowBinder = new ActivitySwitchingProvider<>(3);
                calendarRowBinderProvider = rowBinder;
              }
              // The last argument of ListViewModelFactory is 0 here, 1 for food, 2 for notice and 3 for
              // notification; each value is used by only one binding.
              return (T) new ListViewModelFactory(cacheStore, preferences, plantRepository, downloadRepository, rowBinder, 0);
            }
            case 1: {
              // Dependencies are resolved in this order: helper, preference store, PlantApi, DAO.
              // The first call may therefore open the database and build the whole network stack.
              AppHelper cacheStore = AppComponent.provideCacheStore(AppComponent.this);
              PreferenceStore preferenceStore = AppComponent.this.getPreferenceStore();
              AppComponent component = AppComponent.this;
              // PlantApi is cached in the outer component's slot, so all activities share one
              // instance even though the repository around it is rebuilt on each get.
              Object local = component.plantApiSingleton;
              if (local instanceof Uninitialized) {
                // Locks the PlantApi marker; getRetrofit below takes further locks while this one
                // is held.
                synchronized (local) {
                  local = component.plantApiSingleton;
                  if (local instanceof Uninitialized) {
                    Retrofit retrofit = component.getRetrofit();
                    // Retrofit creates the implementation of the PlantApi interface from the main
                    // instance.
                    local = retrofit.create(PlantApi.class);
                    ScopeCheck.checkReentrant(component.plantApiSingleton, local);
                    component.plantApiSingleton = local;
                  }
                }
              }
              PlantApi plantApi = (PlantApi) local;
              AppDao dao = AppComponent.provideDao(AppComponent.this);
              return (T) new PlantRepository(cacheStore, preferenceStore, plantApi, dao);
            }
            case 2:
              // A new repository on each call, sharing the app-wide AppHelper.
              return (T) new DownloadRepository(AppComponent.provideCacheStore(AppComponent.this));
            case 3:
              return (T) new CalendarRowBinder();
            case 4: {
              InstanceProvider cacheStore = AppComponent.cacheStoreProviderOf(AppComponent.this);
              InstanceProvider preferences = AppComponent.preferenceStoreProviderOf(AppComponent.this);
              InstanceProvider<PlantRepository> plantRepository = getPlantRepositoryProvider();
              // Change password uses the TaskViewModelFactory variant with the plant repository
              // provider and trailing value 3; login uses 0 and register uses 4.
              return (T) new TaskViewModelFactory(cacheStore, preferences, plantRepository, 3);
            }
            case 5: {
              // Dashboard takes eight providers: the helper, DAO and preferences come from the
              // outer component, and the repositories and binders come from this activity
              // component.
              InstanceProvider cacheStore = AppComponent.cacheStoreProviderOf(AppComponent.this);
              InstanceProvider dao = AppComponent.daoProviderOf(AppComponent.this);
              InstanceProvider<PlantRepository> plantRepository = getPlantRepositoryProvider();
              InstanceProvider trackRepository = trackRepositoryProvider;
              if (trackRepository == null) {
                // Id 6 builds a TrackRepository over the TrackApi singleton.
                trackRepository = new ActivitySwitchingProvider<>(6);
                trackRepositoryProvider = trackRepository;
              }
              InstanceProvider preferences = AppComponent.preferenceStoreProviderOf(AppComponent.this);
              InstanceProvider drawerItemRowBinder = drawerItemRowBinderProvider;
              if (drawerItemRowBinder == null) {
                // Ids 7, 8 and 9 build the drawer binder, the menu binder and the image pager
                // adapter; each get makes a new one.
                drawerItemRowBinder = new ActivitySwitchingProvider<>(7);
                drawerItemRowBinderProvider = drawerItemRowBinder;
              }
              InstanceProvider menuRowBinder = menuRowBinderProvider;
              if (menuRowBinder == null) {
                menuRowBinder = new ActivitySwitchingProvider<>(8);
                menuRowBinderProvider = menuRowBinder;
              }
              InstanceProvider imagePagerAdapter = imagePagerAdapterProvider;
              if (imagePagerAdapter == null) {
                imagePagerAdapter = new ActivitySwitchingProvider<>(9);
                imagePagerAdapterProvider = imagePagerAdapter;
              }
              return (T) new DashboardViewModelFactory(cacheStore, dao, plantRepository, trackRepository, preferences, drawerItemRowBinder, menuRowBinder, imagePagerAdapter);
            }
            case 6: {
              AppHelper cacheStore = AppComponent.provideCacheStore(AppComponent.this);
              PreferenceStore preferenceStore = AppComponent.this.getPreferenceStore();
              AppComponent component = AppComponent.this;
              // Same lazy pattern as case 1, but cached in trackApiSingleton and created from
              // getTrackRetrofit.
              Object local = component.trackApiSingleton;
              if (local instanceof Uninitialized) {
                synchronized (local) {
                  local = component.trackApiSingleton;
                  if (local instanceof Uninitialized) {
                    Retrofit retrofit = component.getTrackRetrofit();
                    local = retrofit.create(TrackApi.class);
                    ScopeCheck.checkReentrant(component.trackApiSingleton, local);
                    component.trackApiSingleton = local;
                  }
                }
              }
              TrackApi trackApi = (TrackApi) local;
              return (T) new TrackRepository(cacheStore, preferenceStore, trackApi);
            }
            case 7:
              return (T) new DrawerItemRowBinder();
            case 8:
              // The menu binder is the only row binder given a dependency, the app-wide DAO.
              return (T) new MenuRowBinder(AppComponent.provideDao(AppComponent.this));
            case 9:
              return (T) new ImagePagerAdapter();
            case 10: {
              InstanceProvider cacheStore = AppComponent.cacheStoreProviderOf(AppComponent.this);
              InstanceProvider<DownloadRepository> downloadRepository = getDownloadRepositoryProvider();
              // Document viewer uses ViewModelFactory with trailing value 2; forgot password uses
              // 0 and picker uses 1.
              return (T) new ViewModelFactory(cacheStore, downloadRepository, 2);
            }
            case 11: {
              InstanceProvider cacheStore = AppComponent.cacheStoreProviderOf(AppComponent.this);
              InstanceProvider preferences = AppComponent.preferenceStoreProviderOf(AppComponent.this);
              InstanceProvider<PlantRepository> plantRepository = getPlantRepositoryProvider();
              InstanceProvider<DownloadRepository> downloadRepository = getDownloadRepositoryProvider();
              // Food reuses the notice row-binder provider (id 12), which it shares with case 20.
              InstanceProvider rowBinder = noticeRowBinderProvider;
              if (rowBinder == null) {
                rowBinder = new ActivitySwitchingProvider<>(12);
                noticeRowBinderProvider = rowBinder;
              }
              return (T) new ListViewModelFactory(cacheStore, preferences, plantRepository, downloadRepository, rowBinder, 1);
            }
            case 12:
              return (T) new NoticeRowBinder();
            case 13: {
              InstanceProvider cacheStore = AppComponent.cacheStoreProviderOf(AppComponent.this);
              InstanceProvider<PlantRepository> plantRepository = getPlantRepositoryProvider();
              return (T) new ViewModelFactory(cacheStore, plantRepository, 0);
            }
            case 14: {
              InstanceProvider cacheStore = AppComponent.cacheStoreProviderOf(AppComponent.this);
              InstanceProvider preferences = AppComponent.preferenceStoreProviderOf(AppComponent.this);
              InstanceProvider<PlantRepository> plantRepository = getPlantRepositoryProvider();
              // Reuses the menu row-binder provider that case 5 may already have created.
              InstanceProvider menuRowBinder = menuRowBinderProvider;
              if (menuRowBinder == null) {
                menuRowBinder = new ActivitySwitchingProvider<>(8);
                menuRowBinderProvider = menuRowBinder;
              }
              // Group menu uses ActionViewModelFactory with trailing value 0; the policy variant
              // in case 25 uses 1.
              return (T) new ActionViewModelFactory(cacheStore, preferences, plantRepository, menuRowBinder, 0);
            }
            case 15: {
              InstanceProvider cacheStore = AppComponent.cacheStoreProviderOf(AppComponent.this);
              InstanceProvider preferences = AppComponent.preferenceStoreProviderOf(AppComponent.this);
              InstanceProvider<PlantRepository> plantRepository = getPlantRepositoryProvider();
              return (T) new TaskViewModelFactory(cacheStore, preferences, plantRepository, 0);
            }
            case 16: {
              // Menu selector depends only on the helper, the preferences and its own row binder.
              InstanceProvider cacheStore = AppComponent.cacheStoreProviderOf(AppComponent.this);
              InstanceProvider preferences = AppComponent.preferenceStoreProviderOf(AppComponent.this);
              InstanceProvider rowBinder = menuSelectorRowBinderProvider;
              if (rowBinder == null) {
                rowBinder = new ActivitySwitchingProvider<>(17);
                menuSelectorRowBinderProvider = rowBinder;
              }
              // Unlike cases 4, 15 and 26, this TaskViewModelFactory receives a row-binder provider in
              // place of the plant repository provider.
              return (T) new TaskViewModelFactory(cacheStore, preferences, rowBinder, 1);
            }
            case 17:
              return (T) new MenuSelectorRowBinder();
            case 18: {
              InstanceProvider cacheStore = AppComponent.cacheStoreProviderOf(AppComponent.this);
              InstanceProvider<DownloadRepository> downloadRepository = getDownloadRepositoryProvider();
              InstanceProvider rowBinder = attachmentRowBinderProvider;
              if (rowBinder == null) {
                rowBinder = new ActivitySwitchingProvider<>(19);
                attachmentRowBinderProvider = rowBinder;
              }
              // This TaskViewModelFactory receives the download repository and attachment row binder
              // providers, not the preference store.
              return (T) new TaskViewModelFactory(cacheStore, downloadRepository, rowBinder, 2);
            }
            case 19:
              return (T) new AttachmentRowBinder();
            case 20: {
              // Notice: the same inputs as food, with the same shared notice row-binder provider.
              InstanceProvider cacheStore = AppComponent.cacheStoreProviderOf(AppComponent.this);
              InstanceProvider preferences = AppComponent.preferenceStoreProviderOf(AppComponent.this);
              InstanceProvider<PlantRepository> plantRepository = getPlantRepositoryProvider();
              InstanceProvider<DownloadRepository> downloadRepository = getDownloadRepositoryProvider();
              InstanceProvider rowBinder = noticeRowBinderProvider;
              if (rowBinder == null) {
                rowBinder = new ActivitySwitchingProvider<>(12);
                noticeRowBinderProvider = rowBinder;
              }
              return (T) new ListViewModelFactory(cacheStore, preferences, plantRepository, downloadRepository, rowBinder, 2);
            }
            case 21: {
              // Notification: the same inputs as calendar and notice, with its own binder cached
              // in notificationRowBinderProvider.
              InstanceProvider cacheStore = AppComponent.cacheStoreProviderOf(AppComponent.this);
              InstanceProvider preferences = AppComponent.preferenceStoreProviderOf(AppComponent.this);
              InstanceProvider<PlantRepository> plantRepository = getPlantRepositoryProvider();
              InstanceProvider<DownloadRepository> downloadRepository = getDownloadRepositoryProvider();
              InstanceProvider rowBinder = notificationRowBinderProvider;
              if (rowBinder == null) {
                rowBinder = new ActivitySwitchingProvider<>(22);
                notificationRowBinderProvider = rowBinder;
              }
              return (T) new ListViewModelFactory(cacheStore, preferences, plantRepository, downloadRepository, rowBinder, 3);
            }
            case 22:
              return (T) new NotificationRowBinder();
            case 23: {
              InstanceProvider cacheStore = AppComponent.cacheStoreProviderOf(AppComponent.this);
              InstanceProvider rowBinder = pickerRowBinderProvider;
              if (rowBinder == null) {
                rowBinder = new ActivitySwitchingProvider<>(24);
                pickerRowBinderProvider = rowBinder;
              }
              // This ViewModelFactory receives a picker row-binder provider; cases 10 and 13 pass
              // repository providers in the same position.
              return (T) new ViewModelFactory(cacheStore, rowBinder, 1);
            }
            case 24:
              return (T) new PickerRowBinder();
            case 25: {
              InstanceProvider cacheStore = AppComponent.cacheStoreProviderOf(AppComponent.this);
              InstanceProvider preferences = AppComponent.preferenceStoreProviderOf(AppComponent.this);
              InstanceProvider dao = AppComponent.daoProviderOf(AppComponent.this);
              InstanceProvider<PlantRepository> plantRepository = getPlantRepositoryProvider();
              // The policy ActionViewModelFactory receives an extra DAO provider before the repository,
              // so its argument order differs from case 14.
              return (T) new ActionViewModelFactory(cacheStore, preferences, dao, plantRepository, 1);
            }
            case 26: {
              // Register: the same inputs as change password and login.
              InstanceProvider cacheStore = AppComponent.cacheStoreProviderOf(AppComponent.this);
              InstanceProvider preferences = AppComponent.preferenceStoreProviderOf(AppComponent.this);
              InstanceProvider<PlantRepository> plantRepository = getPlantRepositoryProvider();
              return (T) new TaskViewModelFactory(cacheStore, preferences, plantRepository, 4);
            }
            case 27: {
              InstanceProvider cacheStore = AppComponent.cacheStoreProviderOf(AppComponent.this);
              InstanceProvider preferences = AppComponent.preferenceStoreProviderOf(AppComponent.this);
              InstanceProvider dao = AppComponent.daoProviderOf(AppComponent.this);
              // The settings TaskViewModelFactory receives the DAO provider where the others receive a
              // repository.
              return (T) new TaskViewModelFactory(cacheStore, preferences, dao, 5);
            }
            case 28:
              // Web needs only the helper provider.
              return (T) new WebViewModelFactory(AppComponent.cacheStoreProviderOf(AppComponent.this));
            default:
              // An id with no case here fails as soon as get is called, so every new provider id
              // needs a matching case.
              throw new AssertionError(id);
          }
        }

        public ActivitySwitchingProvider(int id) {
          this.id = id;
        }
      }
    }

    public final class ActivityCBuilder implements ActivityComponentBuilder {
      /**
       * Set by the activity method before build; a component built without it throws when
       * getViewModelFactories calls getIntent.
       */
      public Activity activity;

      public ActivityCBuilder() {
      }

      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
      }

      @Override
      public ActivityComponentBase build() {
        // Each build creates a fresh activity component with empty provider caches.
        return new ActivityCImpl(activity);
      }
    }
  }

  public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public ActivityRetainedCBuilder() {
    }

    @Override
    public ActivityRetainedComponentBase build() {
      // Each build creates a new retained component, which carries no state.
      return new ActivityRetainedCImpl();
    }
  }
}
