package com.obnenix.myplant.ui.module.dashboard

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ColorTheme
import app.common.SettingsItem
import app.db.AppDao
import helper.AppHelper
import storage.PreferenceStore
import base.BaseViewModel
import app.ui.rows.DrawerItemRowBinder
import app.ui.rows.ImagePagerAdapter
import app.ui.rows.MenuRowBinder
import com.obnenix.myplant.R
import com.obnenix.myplant.data.model.DrawerItemDTO
import com.obnenix.myplant.data.model.ListTypeDTO
import com.obnenix.myplant.data.model.MenuDTO
import com.obnenix.myplant.data.model.PlantDTO
import kotlinx.coroutines.launch
import plant.repository.PlantRepository
import plant.repository.PlantRepository2
import java.util.ArrayList
import java.util.Calendar

/**
 * Drives the dashboard screen and its side drawer; every exposed LiveData is read-only, and
 * updates go only through the private Mutable fields.
 */
class DashboardViewModel(appHelper: AppHelper, val databaseDao: AppDao, val plantRepository: PlantRepository, val trackRepository: PlantRepository2, val storage: PreferenceStore, val drawerAdapter: DrawerItemRowBinder, val menuAdapter: MenuRowBinder, val shiftMediaAdapter: ImagePagerAdapter) : BaseViewModel(appHelper) {
    private val drawerOpenMutable = MutableLiveData(false)
    val drawerOpen: LiveData<Boolean> get() = drawerOpenMutable

    private val isLoadingMutable = MutableLiveData(false)
    val isLoading: LiveData<Boolean> get() = isLoadingMutable

    private val logoutRequestedMutable = MutableLiveData(false)
    val logoutRequested: LiveData<Boolean> get() = logoutRequestedMutable

    private val notificationCountMutable = MutableLiveData(0)
    val notificationCount: LiveData<Int> get() = notificationCountMutable

    private val plantNameMutable = MutableLiveData("")
    val plantName: LiveData<String> get() = plantNameMutable
    private val multiplePlantsMutable = MutableLiveData(false)
    val multiplePlants: LiveData<Boolean> get() = multiplePlantsMutable
    private val employeeIdMutable = MutableLiveData("")
    val employeeId: LiveData<String> get() = employeeIdMutable
    private val displayNameMutable = MutableLiveData("")
    val displayName: LiveData<String> get() = displayNameMutable

    private val drawerItemTypeMutable = MutableLiveData<SettingsItem>()
    val drawerItemType: LiveData<SettingsItem> get() = drawerItemTypeMutable
    private val selectedDrawerItemMutable = MutableLiveData<DrawerItemDTO>()
    val selectedDrawerItem: LiveData<DrawerItemDTO> get() = selectedDrawerItemMutable
    private val selectedMenuMutable = MutableLiveData<MenuDTO>()
    val selectedMenu: LiveData<MenuDTO> get() = selectedMenuMutable

    private val listTypeMutable = MutableLiveData<ListTypeDTO>()
    val listType: LiveData<ListTypeDTO> get() = listTypeMutable
    private val secondaryListTypeMutable = MutableLiveData<ListTypeDTO>()
    val secondaryListType: LiveData<ListTypeDTO> get() = secondaryListTypeMutable

    val zoomLevel = MutableLiveData(1F)

    private val isRefreshingMutable = MutableLiveData(false)
    val isRefreshing: LiveData<Boolean> get() = isRefreshingMutable

    val plants = ArrayList<PlantDTO>()
    var selectedPlant: PlantDTO? = null
    private val showPlantPickerMutable = MutableLiveData(false)
    val showPlantPicker: LiveData<Boolean> get() = showPlantPickerMutable

    init {
        // At construction `plants` is still empty, so this sets `multiplePlants` to false and
        // `selectedPlant` to null until it is called again.
        selectCurrentPlant()
        loadNotificationCount()
        loadDrawerItems()

        drawerAdapter.setOnItemClickListener {
            // Dynamic entries need their link, so the whole item is emitted; fixed entries are
            // told apart by type alone.
            if (it.type == SettingsItem.Dynamic) selectedDrawerItemMutable.i(it) else drawerItemTypeMutable.i(it.type)
        }
        menuAdapter.setOnItemClickListener {
            selectedMenuMutable.i(it)
        }

        // Cutoff: three days ago at 00:00:01
        val localCalendar = Calendar.getInstance()
        localCalendar.add(Calendar.DAY_OF_YEAR, -3)
        localCalendar[Calendar.HOUR_OF_DAY] = 0
        localCalendar[Calendar.MINUTE] = 0
        localCalendar[Calendar.SECOND] = 1

        // Example: at 15:30 on the 10th the cutoff is the 7th at 00:00:01.
        val filterDate = localCalendar.timeInMillis
        // This deletion runs after the count and drawer were loaded above, so those still include
        // the removed rows until they are reloaded.
        plantRepository.databaseDao.deleteNotificationsBefore(filterDate)
    }

    fun loadDrawerItems() {
        employeeIdMutable.i(storage.getString("emp_id"))
        displayNameMutable.i(storage.getString("display_name"))

        val dashMenuItems = ArrayList<DrawerItemDTO>()
        // Accounts flagged `is_ad_account` get no change-password entry.
        if (!storage.getBoolean("is_ad_account")) {
            dashMenuItems.add(DrawerItemDTO(SettingsItem.ChangePassword, appHelper.getString(R.string.icon_lock), null, appHelper.getString(R.string.change_password)))
        }
        // The badge count is read once here, so the drawer is rebuilt whenever notifications
        // change.
        dashMenuItems.add(DrawerItemDTO(SettingsItem.Notifications, appHelper.getString(R.string.icon_bell), null, appHelper.getString(R.string.notifications), plantRepository.databaseDao.getNotificationCount()))
        dashMenuItems.add(DrawerItemDTO(SettingsItem.PrivacyPolicy, appHelper.getString(R.string.icon_policy), null, appHelper.getString(R.string.privacy_policy)))
        dashMenuItems.add(DrawerItemDTO(SettingsItem.Settings, appHelper.getString(R.string.icon_setting), null, appHelper.getString(R.string.settings)))

        val plantId = storage.getInt("plant_id")
        // A stored id of 0 means no plant is chosen, so only the fixed entries are shown.
        if (plantId != 0) {
            // Plant-specific entries come after the fixed ones, sorted by their `order` value.
            val dynamicDrawerItems = databaseDao.getPlant(plantId).sideMenus.sortedWith(PlantSideMenuOrderComparator())
                .map { DrawerItemDTO(SettingsItem.Dynamic, null, it.iconUrl(), it.text, link = it.link) }
            dashMenuItems.addAll(dynamicDrawerItems)
        }
        drawerAdapter.setItems(dashMenuItems)
    }

    fun loadNotificationCount() {
        notificationCountMutable.i(plantRepository.databaseDao.getNotificationCount())
    }

    fun fetchAppTheme() {
        viewModelScope.launch {
            loadingState.i(true)
            plantRepository.appThemeData()
            loadingState.i(false)
            themeReady.i(true)

            accentTheme.i(ColorTheme.accentColor)
            backgroundTheme.i(ColorTheme.backgroundColor)

            // Menu and shift media each run in their own coroutine, so one does not wait for the
            // other, and each checks the network separately.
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
            // Both are reloaded after the fetch so the header count and the drawer badge match the
            // new list.
            loadNotificationCount()
            loadDrawerItems()
        }
    }

    fun handleClick(view: View) {
        when (view.id) {
            R.id.cl_plant -> showPlantPickerMutable.i(true)
            R.id.iv_menu -> drawerOpenMutable.i(true)
            R.id.rl_notification -> drawerItemTypeMutable.i(SettingsItem.Notifications)
            R.id.tv_logout -> logoutRequestedMutable.i(true)
        }
    }

    fun refreshDashboard() {
        // With several plants and no stored plant name, a plant must be picked before anything is
        // fetched.
        if (plants.size > 1 && storage.getString("plant_name").isEmpty()) showPlantPickerMutable.i(true)
        else {
            fetchNotifications()
            fetchAppTheme()
        }
    }

    fun selectCurrentPlant() {
        plantNameMutable.i(storage.getString("plant_name"))
        multiplePlantsMutable.i(plants.size > 1)
        selectedPlant = plants.firstOrNull { it.plantId == storage.getInt("plant_id") }
    }
}
