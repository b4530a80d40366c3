/*
 * Hosts the dashboard screen. It gets a DashboardViewModel lazily through the activity's own
 * ViewModelStore and default factory, connects many LiveData fields to observers in onCreate, then
 * inflates the data-bound layout and hands it that view model. A plant picked in the picker screen
 * rewrites the stored plant and, unless the user chose a language, the language keys, then reloads
 * data. onResume reloads counts and drawer items, while openDrawer and getBinding need onCreate to
 * have set the binding first.
 */
package com.obnenix.myplant.ui.module.dashboard;

import app.dashboard.CalendarObserver;
import app.dashboard.ChangePasswordObserver;
import app.dashboard.DashboardActivityBase;
import app.dashboard.DrawerOpenObserver;
import app.dashboard.LanguageObserver;
import app.dashboard.LogoutDialogObserver;
import app.dashboard.MenuClickHandler;
import app.dashboard.MenuClickObserver;
import app.dashboard.MenuNavigationObserver;
import app.dashboard.NetworkStateObserver;
import app.dashboard.PickerObserver;
import app.dashboard.PollingStartObserver;
import app.dashboard.ProgressHideObserver;
import app.dashboard.ProgressShowObserver;
import app.dashboard.RefreshTokenCoroutine;
import app.dashboard.TrackApiCoroutine;
import app.dashboard.WebLinkObserver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelLazy;

import app.databinding.ActivityDashboardBinding;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.LanguageDTO;
import com.obnenix.myplant.data.model.PlantDTO;

import app.common.DeviceInfo;
import app.common.FilterKind;


import kotlin.Lazy;

import java.util.List;

import app.preferences.PreferenceStore;

import runtime.Checks;

import scopes.ViewModelScopes;

import runtime.Reflection;

public final class DashboardActivity extends DashboardActivityBase {

	/**
	 * Set in onCreate from DataBindingUtil and null before that; openDrawer and getBinding turn a
	 * null value into an uninitialized-property failure through Checks.
	 */
	public ActivityDashboardBinding binding;

	public static final int NO_REQUEST = 0;
	/**
	 * Resolved on the first getValue, so the view model is created in this activity's
	 * ViewModelStore by its default factory and is kept across configuration changes; both
	 * producers hold this activity.
	 */
	public final Lazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DashboardViewModel.class), new ViewModelStoreProducer(this), new ViewModelFactoryProducer(this));

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a successful result for the plant picker's request code is handled here; a null
		// intent or a missing "selected_value" extra leaves selectPlantDto null, and nothing
		// changes.
		if (requestCode == FilterKind.Plant.code && resultCode == RESULT_OK) {
			PlantDTO selectPlantDto = null;
			if (data != null) {
				selectPlantDto = data.getParcelableExtra("selected_value");
			}
			// handling plant change.
			if (selectPlantDto != null) {
				DashboardViewModel viewModel = getViewModel();
				// The new plant id and name are stored before updatePlant and the loads below run.
				viewModel.storage.put("plant_id", selectPlantDto.getPlantId());
				viewModel.storage.put("plant_name", selectPlantDto.getPlantName());
				viewModel.updatePlant();
				// take over the plant's language unless the user picked one explicitly
				if (!PreferenceStore.PreferenceUtils.getBoolean(viewModel.storage, "user_selected_language", false, 2, null)) {
					List<String> supportedLanguageCodes = DeviceInfo.supportedLanguages;
					String languageCode = selectPlantDto.getLanguageCode();
					// The plant's language is used only when its code is in
					// DeviceInfo.supportedLanguages; otherwise the three language keys fall back
					// to DeviceInfo.defaultLanguage.
					if (supportedLanguageCodes.contains(languageCode == null ? "" : languageCode)) {
						Integer languageId = selectPlantDto.getLanguageId();
						// Once the code is supported, id, code and name must all be non-null; if
						// the name is null, for example, language_id and language_code are already
						// written when Checks.throwNpe raises.
						if (languageId == null) {
							Checks.throwNpe();
							throw null;
						}
						viewModel.storage.put("language_id", languageId);
						String plantLanguageCode = selectPlantDto.getLanguageCode();
						if (plantLanguageCode == null) {
							Checks.throwNpe();
							throw null;
						}
						viewModel.storage.put("language_code", plantLanguageCode);
						String languageName = selectPlantDto.getLanguageName();
						if (languageName == null) {
							Checks.throwNpe();
							throw null;
						}
						viewModel.storage.put("language_name", languageName);
					} else {
						LanguageDTO defaultLanguage = DeviceInfo.defaultLanguage;
						viewModel.storage.put("language_id", defaultLanguage.getId());
						viewModel.storage.put("language_code", defaultLanguage.getCode());
						viewModel.storage.put("language_name", defaultLanguage.getName());
					}
					// Set in both branches, so the LanguageObserver registered in onCreate fires
					// whenever the language was taken from the plant or the default.
					viewModel.languageChanged.setValue(Boolean.TRUE);
				}
				// For every plant change, whether or not the language changed, the last
				// notification sync date is blanked and stored notifications are cleared before
				// plant data and the dashboard reload.
				viewModel.storage.put("notification_last_sync_date", "");
				viewModel.databaseDao.clearNotifications();
				viewModel.loadPlantData();
				viewModel.loadDashboard();
			}

		} else if(requestCode == 4 && resultCode == RESULT_OK) {
			getViewModel().refreshDashboard();
		}
	}

	/**
	 * Every call goes through the same Lazy, so all callers share one DashboardViewModel instance.
	 */
	public final DashboardViewModel getViewModel() {
		return (DashboardViewModel)this.viewModelLazy.getValue();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupActionBar();
		// Each LiveData field gets an observer tied to this activity's lifecycle, so updates
		// arrive only while it is at least started and stop when it is destroyed.
		DashboardViewModel viewModel = getViewModel();
		NetworkStateObserver observer =  new NetworkStateObserver<>(this);
		viewModel.networkState.observe(this, observer );
		DrawerOpenObserver observer1 =  new DrawerOpenObserver<>(this);
		viewModel.drawerOpen.observe(this, observer1 );
		ProgressHideObserver observer2 =  new ProgressHideObserver<>(this);
		viewModel.progressHide.observe(this, observer2 );
		MenuNavigationObserver observer3 =  new MenuNavigationObserver<>(this);
		viewModel.drawerItemType.observe(this, observer3 );
		WebLinkObserver observer4 =  new WebLinkObserver<>(this);
		viewModel.selectedDrawerItem.observe(this, observer4 );
		ChangePasswordObserver observer5 =  new ChangePasswordObserver<>(this);
		viewModel.isLoading.observe(this, observer5 );
		PickerObserver observer6 =  new PickerObserver<>(this);
		viewModel.showPlantPicker.observe(this, observer6 );
		LogoutDialogObserver observer7 =  new LogoutDialogObserver<>(this);
		viewModel.logoutRequested.observe(this, observer7 );
		MenuClickHandler observer8 =  new MenuClickHandler(this);
		viewModel.selectedMenu.observe(this, observer8 );
		MenuClickObserver observer9 =  new MenuClickObserver<>(this);
		viewModel.listType.observe(this, observer9 );
		CalendarObserver observer10 =  new CalendarObserver<>(this);
		viewModel.secondaryListType.observe(this, observer10 );
		ProgressShowObserver observer11 =  new ProgressShowObserver<>(this);
		viewModel.progressShow.observe(this, observer11 );
		LanguageObserver observer12 =  new LanguageObserver<>(this);
		viewModel.languageChanged.observe(this, observer12 );
		PollingStartObserver observer13 =  new PollingStartObserver<>(this);
		viewModel.isRefreshing.observe(this, observer13 );
		// The emitted value is ignored; any shareEvent update calls shareScreenshot.
		viewModel.shareEvent.observe(this, share -> shareScreenshot());
		ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard);
		Checks.checkNotNullExpressionValue(viewDataBinding, "DataBindingUtil.setConte…ayout.activity_dashboard)");
		this.binding = (ActivityDashboardBinding)viewDataBinding;
		// The lifecycle owner lets LiveData used in the layout's binding expressions update the
		// views.
		this.binding.setLifecycleOwner(this);
		ActivityDashboardBinding activityDashboardBinding = this.binding;
		// The null check runs after the assignment, so it passes only when the cast binding is
		// non-null.
		if (activityDashboardBinding == null) {
			Checks.throwUninitializedPropertyAccessException("mBinding");
			throw null;
		}
		activityDashboardBinding.setViewModel(getViewModel());

		// The flag is cleared before the tracking coroutine starts, so later onCreate calls, such
		// as after a rotation, skip it until the flag is set true again.
		if (PreferenceStore.PreferenceUtils.getBoolean(viewModel.storage, "fresh_launch", false, 2, null)) {
			viewModel.storage.put("fresh_launch", Boolean.valueOf(false));
			TrackApiCoroutine trackApiCoroutine = new TrackApiCoroutine(null, viewModel);
			trackApiCoroutine.launch();
		}

		// With a network the token-refresh coroutine starts; without one the no_internet message
		// is shown and no refresh is tried.
		if (viewModel.connectivity.isNetworkAvailable()) {
			RefreshTokenCoroutine refreshTokenCoroutine = new RefreshTokenCoroutine(null, viewModel);
			refreshTokenCoroutine.launch();
		} else {
			viewModel.connectivity.showMessage(R.string.no_internet);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		DashboardViewModel viewModel = getViewModel();
		// Runs on every resume, including right after onCreate, so the notification count and
		// drawer items reload whenever the screen comes back.
		viewModel.loadNotificationCount();
		viewModel.loadDrawerItems();
		// notifyChanged is skipped while the menu adapter has no items.
		if (!viewModel.menuAdapter.items.isEmpty()) {
			viewModel.menuAdapter.notifier.notifyChanged();
		}
	}

	public final void openDrawer() {
		ActivityDashboardBinding activityDashboardBinding = this.binding;
		if (activityDashboardBinding != null) {
			DrawerLayout drawerLayout = activityDashboardBinding.drawerLayout;
			// the start-side drawer is the navigation view
			View drawerView = drawerLayout.findViewById(R.id.navigation_view);
			if (drawerView != null) {
				drawerLayout.openDrawer(drawerView, true);
			} else {
				throw new IllegalArgumentException("No drawer view found with gravity LEFT");
			}
		} else {
			Checks.throwUninitializedPropertyAccessException("mBinding");
			throw null;
		}
	}

	/**
	 * Static accessor for callers outside the activity; it fails through Checks if called before
	 * onCreate set the binding.
	 */
	public static final ActivityDashboardBinding getBinding(DashboardActivity activity) {
		ActivityDashboardBinding activityDashboardBinding = activity.binding;
		if (activityDashboardBinding != null) {
			return activityDashboardBinding;
		} else {
			Checks.throwUninitializedPropertyAccessException("mBinding");
			throw null;
		}
	}

	public static final void start(Activity activity) {
		Checks.checkNotNullParameter(activity, "activity");
		Intent intent = new Intent(activity, DashboardActivity.class);
		Checks.checkNotNullParameter(intent, "$receiver");
		// clear top, clear task and start in a new task
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// With CLEAR_TASK and NEW_TASK, the dashboard becomes the root of a fresh task, so Back
		// does not return to the calling activity.
		activity.startActivity(intent);
	}
}
