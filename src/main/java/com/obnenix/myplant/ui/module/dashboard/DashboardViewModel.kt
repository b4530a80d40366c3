/*
 * Backs the dashboard screen. It reads stored employee and plant values from PreferenceStore,
 * counts and prunes notifications through the DAO, and builds the drawer list for the drawer
 * adapter. View clicks and adapter item clicks become LiveData events that the screen observes.
 * refreshDashboard is the loading entry point: it either asks for a plant choice, or fetches
 * notifications and the app theme. The theme fetch then launches the menu and shift-media fetches.
 * Several public fields are second names for the same LiveData objects.
 */
package com.obnenix.myplant.ui.module.dashboard

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ColorTheme
import app.common.SettingsItem
import app.dashboard.FetchMenuCoroutine
import app.dashboard.FetchShiftMediaCoroutine
import app.db.AppDao
import helper.AppHelper
import app.preferences.PreferenceStore
import base.BaseViewModel
import app.ui.rows.DrawerItemRowBinder
import app.ui.rows.ImagePagerAdapter
import app.ui.rows.MenuRowBinder
import com.obnenix.myplant.R
import com.obnenix.myplant.data.model.ConfigDTO
import com.obnenix.myplant.data.model.DrawerItemDTO
import com.obnenix.myplant.data.model.ListTypeDTO
import com.obnenix.myplant.data.model.MenuDTO
import com.obnenix.myplant.data.model.PlantDTO
import kotlinx.coroutines.launch
import plant.repository.PlantRepository
import repository.TrackRepository
import java.util.ArrayList
import java.util.Calendar

/**
 * The three adapters are passed in and wired here. init installs click listeners on drawerAdapter
 * and menuAdapter, so later item clicks surface as selectedDrawerItem, drawerItemType or
 * selectedMenu.
 */
class DashboardViewModel(appHelper: AppHelper, @JvmField val databaseDao: AppDao, @JvmField val plantRepository: PlantRepository, @JvmField val trackRepository: TrackRepository, @JvmField val storage: PreferenceStore, @JvmField val drawerAdapter: DrawerItemRowBinder, @JvmField val menuAdapter: MenuRowBinder, @JvmField val shiftMediaAdapter: ImagePagerAdapter) : BaseViewModel(appHelper) {
    private val drawerOpenMutable = MutableLiveData(false)
    @JvmField val drawerOpen: LiveData<Boolean> = drawerOpenMutable

    /**
     * Internal, so code in the same module can set the flag while observers get the read-only
     * isLoading.
     */
    internal val isLoadingMutable = MutableLiveData(false)
    @JvmField val isLoading: LiveData<Boolean> = isLoadingMutable

    private val logoutRequestedMutable = MutableLiveData(false)
    @JvmField val logoutRequested: LiveData<Boolean> = logoutRequestedMutable

    private val notificationCountMutable = MutableLiveData(0)
    @JvmField val notificationCount: LiveData<Int> = notificationCountMutable

    private val plantNameMutable = MutableLiveData("")
    @JvmField val plantName: LiveData<String> = plantNameMutable
    private val multiplePlantsMutable = MutableLiveData(false)
    @JvmField val multiplePlants: LiveData<Boolean> = multiplePlantsMutable
    private val employeeIdMutable = MutableLiveData("")
    @JvmField val employeeId: LiveData<String> = employeeIdMutable
    private val displayNameMutable = MutableLiveData("")
    @JvmField val displayName: LiveData<String> = displayNameMutable

    private val drawerItemTypeMutable = MutableLiveData<SettingsItem>()
    @JvmField val drawerItemType: LiveData<SettingsItem> = drawerItemTypeMutable
    private val selectedDrawerItemMutable = MutableLiveData<DrawerItemDTO>()
    @JvmField val selectedDrawerItem: LiveData<DrawerItemDTO> = selectedDrawerItemMutable
    private val selectedMenuMutable = MutableLiveData<MenuDTO>()
    @JvmField val selectedMenu: LiveData<MenuDTO> = selectedMenuMutable

    internal val listTypeMutable = MutableLiveData<ListTypeDTO>()
    @JvmField val listType: LiveData<ListTypeDTO> = listTypeMutable
    internal val secondaryListTypeMutable = MutableLiveData<ListTypeDTO>()
    @JvmField val secondaryListType: LiveData<ListTypeDTO> = secondaryListTypeMutable

    @JvmField val zoomLevel = MutableLiveData(1F)

    internal val isRefreshingMutable = MutableLiveData(false)
    @JvmField val isRefreshing: LiveData<Boolean> = isRefreshingMutable

    /**
     * Starts empty and is only read in this class. Until it holds entries, selectCurrentPlant
     * leaves selectedPlant null and multiplePlants false.
     */
    val plants = ArrayList<PlantDTO>()
    var selectedPlant: PlantDTO? = null
    private val showPlantPickerMutable = MutableLiveData(false)
    @JvmField val showPlantPicker: LiveData<Boolean> = showPlantPickerMutable

    // network dialog while the token refresh and config fetch run
    @JvmField val isNetworkLoading = MutableLiveData(false)
    /**
     * Same object as isNetworkLoading, not a copy, so a write through either name reaches
     * observers of both. The same holds for the other paired names below.
     */
    @JvmField val networkState = isNetworkLoading
    @JvmField val networkDialog = loader
    @JvmField val connectivity = appHelper
    @JvmField val configMutable = MutableLiveData<ConfigDTO?>()
    /**
     * A getter returning drawerItemTypeMutable, so setting its value publishes to drawerItemType
     * observers.
     */
    internal val settingsItemMutable get() = drawerItemTypeMutable
    // menu grid: loader while fetching, grid shown when it has menus
    @JvmField val isLoadingMenu = MutableLiveData(false)
    @JvmField val isAvailable = isLoadingMenu
    @JvmField val hasItems = MutableLiveData(false)
    @JvmField val showContent = hasItems
    @JvmField val languageChanged = MutableLiveData(false)
    @JvmField val imageUrl = MutableLiveData("")
    // app theme: progress while it loads, then its colours
    @JvmField val loadingState = MutableLiveData(false)
    @JvmField val progressShow = loadingState
    @JvmField val themeReady = MutableLiveData(false)
    @JvmField val progressHide = themeReady
    /**
     * Seeded from ColorTheme at construction. fetchAppTheme copies the colours in again after the
     * theme request, because these LiveData values do not follow ColorTheme on their own.
     */
    @JvmField val accentTheme = MutableLiveData(ColorTheme.accentColor)
    @JvmField val plantNameColor = accentTheme
    @JvmField val backgroundTheme = MutableLiveData(ColorTheme.backgroundColor)

    init {
        // Runs while plants is still empty, so this first call in effect only publishes the stored
        // plant name.
        selectCurrentPlant()
        loadNotificationCount()
        loadDrawerItems()

        drawerAdapter.setOnItemClickListener {
            // Dynamic items are published whole, because they carry a link. Every other item
            // publishes only its SettingsItem type.
            if (it.type == SettingsItem.Dynamic) selectedDrawerItemMutable.value = it else drawerItemTypeMutable.value = it.type
        }
        menuAdapter.setOnItemClickListener {
            selectedMenuMutable.value = it
        }

        // Cutoff: three days ago at 00:00:01
        val localCalendar = Calendar.getInstance()
        localCalendar.add(Calendar.DAY_OF_YEAR, -3)
        localCalendar[Calendar.HOUR_OF_DAY] = 0
        localCalendar[Calendar.MINUTE] = 0
        localCalendar[Calendar.SECOND] = 1

        val filterDate = localCalendar.timeInMillis
        // Example: on the 10th at 15:30, the cutoff is the 7th at 00:00:01 local time, and
        // notifications stored before that instant are deleted.
        plantRepository.databaseDao.deleteNotificationsBefore(filterDate)
    }

    fun loadDrawerItems() {
        employeeIdMutable.value = storage.getString("emp_id")
        displayNameMutable.value = storage.getString("display_name")

        val dashMenuItems = ArrayList<DrawerItemDTO>()
        // Change password is offered only to accounts not flagged is_ad_account.
        if (!storage.getBoolean("is_ad_account")) {
            dashMenuItems.add(DrawerItemDTO(SettingsItem.ChangePassword, appHelper.getString(R.string.icon_lock), null, appHelper.getString(R.string.change_password)))
        }
        // The notification entry carries the DAO's current notification count as of this call.
        dashMenuItems.add(DrawerItemDTO(SettingsItem.Notifications, appHelper.getString(R.string.icon_bell), null, appHelper.getString(R.string.notifications), plantRepository.databaseDao.getNotificationCount()))
        dashMenuItems.add(DrawerItemDTO(SettingsItem.PrivacyPolicy, appHelper.getString(R.string.icon_policy), null, appHelper.getString(R.string.privacy_policy)))
        dashMenuItems.add(DrawerItemDTO(SettingsItem.Settings, appHelper.getString(R.string.icon_setting), null, appHelper.getString(R.string.settings)))

        val plantId = storage.getInt("plant_id")
        // A plant_id of 0 skips the plant lookup. Example: an is_ad_account user whose plant has
        // two side menus gets Notifications, Privacy policy, Settings, then those two menus sorted
        // by order, five items in all.
        if (plantId != 0) {
            val dynamicDrawerItems = databaseDao.getPlant(plantId).sideMenus.sortedWith(PlantSideMenuOrderComparator())
                .map { DrawerItemDTO(SettingsItem.Dynamic, null, it.iconUrl(), it.text, link = it.link) }
            dashMenuItems.addAll(dynamicDrawerItems)
        }
        // The list is rebuilt from scratch on every call, so a count or plant change shows up
        // after the next call.
        drawerAdapter.setItems(dashMenuItems)
    }

    fun loadNotificationCount() {
        notificationCountMutable.value = plantRepository.databaseDao.getNotificationCount()
    }

    fun fetchAppTheme() {
        viewModelScope.launch {
            // The progress flag stays up until appThemeData returns. Only then are themeReady and
            // the colour values published.
            loadingState.value = true
            plantRepository.appThemeData()
            loadingState.value = false
            themeReady.value = true

            accentTheme.value = ColorTheme.accentColor
            backgroundTheme.value = ColorTheme.backgroundColor

            // Menu and shift media run in separate child coroutines, so a slow or failing menu
            // fetch does not hold up the shift-media fetch.
            if (appHelper.isNetworkAvailable()) {
                viewModelScope.launch {
                    fetchMenu()
                }
            } else {
                appHelper.showMessage(R.string.no_internet)
            }
            if (appHelper.isNetworkAvailable()) {
                viewModelScope.launch {
                    fetchShiftMedia()
                }
            } else {
                appHelper.showMessage(R.string.no_internet)
            }
        }
    }

    fun fetchNotifications() {
        viewModelScope.launch {
            plantRepository.notificationList()
            // Both refreshes run after notificationList returns, so the header count and the
            // drawer's notification entry reflect the new data.
            loadNotificationCount()
            loadDrawerItems()
        }
    }

    fun handleClick(view: View) {
        // Clicks on any other view id are ignored.
        when (view.id) {
            R.id.cl_plant -> showPlantPickerMutable.value = true
            R.id.iv_menu -> drawerOpenMutable.value = true
            R.id.rl_notification -> drawerItemTypeMutable.value = SettingsItem.Notifications
            R.id.tv_logout -> logoutRequestedMutable.value = true
        }
    }

    fun refreshDashboard() {
        // Example: with three plants and no stored plant_name, only the picker is requested.
        // Notifications and theme load later, through another call, once a plant is chosen.
        if (plants.size > 1 && storage.getString("plant_name").isEmpty()) showPlantPickerMutable.value = true
        else {
            fetchNotifications()
            fetchAppTheme()
        }
    }

    fun selectCurrentPlant() {
        plantNameMutable.value = storage.getString("plant_name")
        multiplePlantsMutable.value = plants.size > 1
        // plant_id is compared against each entry, and no match leaves selectedPlant null.
        selectedPlant = plants.firstOrNull { it.plantId == storage.getInt("plant_id") }
    }

    /**
     * Alias kept so callers can use either name.
     */
    fun updatePlant() = selectCurrentPlant()

    fun loadPlantData() {
        loadNotificationCount()
        loadDrawerItems()
    }

    /**
     * Alias kept so callers can use either name.
     */
    fun loadDashboard() = refreshDashboard()

    /**
     * Builds a FetchMenuCoroutine around this view model and invokes it as a function, returning
     * that call's result.
     */
    suspend fun fetchMenu() = FetchMenuCoroutine(this)()

    suspend fun fetchShiftMedia() = FetchShiftMediaCoroutine(this)()
}
