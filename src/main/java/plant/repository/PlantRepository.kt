/*
 * Wraps the plant API for the app's screens, turning a null reply from BaseRepository's execute
 * into false, null or an empty list. Login and refresh share saveTokens, which writes the token
 * reply to the preference store. Config and notification replies are written to the local database
 * through the DAO, and the theme reply overwrites ColorTheme's colours. configData and
 * notificationList also store values that later requests read, such as the notification sync date.
 */
package plant.repository

import api.PlantApi
import app.common.ColorTheme
import app.common.DeviceInfo
import app.db.AppDao
import com.google.gson.JsonObject
import com.obnenix.myplant.data.model.CalendarDTO
import com.obnenix.myplant.data.model.ConfigDTO
import com.obnenix.myplant.data.model.DomainDTO
import com.obnenix.myplant.data.model.LeftImageDTO
import com.obnenix.myplant.data.model.ListTypeDTO
import com.obnenix.myplant.data.model.MenuDTO
import com.obnenix.myplant.data.model.PlantDTO
import com.obnenix.myplant.data.model.request.CalendarRequest
import com.obnenix.myplant.data.model.request.ChangePasswordRequest
import com.obnenix.myplant.data.model.request.ConfigRequest
import com.obnenix.myplant.data.model.request.DotRequest
import com.obnenix.myplant.data.model.request.FoodRequest
import com.obnenix.myplant.data.model.request.ForgotPasswordRequest
import com.obnenix.myplant.data.model.request.LeftImageRequest
import com.obnenix.myplant.data.model.request.ListTypeDataRequest
import com.obnenix.myplant.data.model.request.NotificationDetailRequest
import com.obnenix.myplant.data.model.request.NotificationRequest
import com.obnenix.myplant.data.model.request.PolicyRequest
import com.obnenix.myplant.data.model.request.RegisterRequest
import com.obnenix.myplant.data.model.request.ShiftMediaRequest
import com.obnenix.myplant.data.model.response.CommonResponse
import helper.AppHelper
import app.preferences.PreferenceStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * The plant server's data for every screen. Network calls go through execute, so a failure has
 * already been shown (or login opened) when they return null or an empty list.
 */
class PlantRepository(
    appHelper: AppHelper,
    private val storage: PreferenceStore,
    private val api: PlantApi,
    val databaseDao: AppDao
) : BaseRepository(appHelper) {

    suspend fun domainList(): List<DomainDTO> = execute { api.domains() }?.data ?: ArrayList()

    /**
     * True only when a token reply arrived and all three of its fields were stored.
     */
    suspend fun loginUser(userName: String, password: String, isAdAccount: String): Boolean =
        saveTokens(execute { api.login(userName, password, isAdAccount) })

    suspend fun refreshToken(): Boolean =
        saveTokens(execute { api.refreshToken(storage.getString("refresh_token")) })

    // The token reply is OAuth-style JSON; the interceptor sends "<token_type> <access_token>".
    private fun saveTokens(json: JsonObject?): Boolean {
        // Null means no reply, so nothing is stored. Each of the three fields must be present,
        // because get(...).asString is read on each one.
        if (json == null) return false
        storage.put("access_token", json.get("access_token").asString)
        storage.put("refresh_token", json.get("refresh_token").asString)
        storage.put("token_type", json.get("token_type").asString)
        return true
    }

    /**
     * Stores the plants and languages in the DB and the user's flags in the preferences; a user
     * with one plant gets it chosen (and its language, unless one was picked in the settings).
     */
    suspend fun configData(): Pair<Boolean, ConfigDTO?> {
        // Sends the stored Windows id, domain and FCM token, plus the device id, which deviceId
        // creates on first use.
        val request = ConfigRequest(storage.getString("windows_id"), storage.getString("domain"), storage.getString("fcm_token"), deviceId(storage))
        // With no reply, neither the database nor the preferences are touched, and the caller gets
        // (false, null).
        val config = execute { api.config(request) }?.data ?: return Pair(false, null)
        // Each table is deleted and then refilled, so the stored plants and languages match the
        // latest reply.
        databaseDao.deleteAllPlants()
        databaseDao.insertPlants(config.plantInfo)
        databaseDao.deleteAllLanguages()
        databaseDao.insertLanguages(config.languageInfo)
        val user = config.userInfo
        storage.put("emp_id", user.empId)
        storage.put("display_name", user.displayName)
        storage.put("change_password", user.changePassword)
        storage.put("policy_accepted", user.isPolicyAccepted())
        storage.put("policy_url", user.policyUrl)
        storage.put("policy_accepted_date", user.policyAcceptedDate)
        storage.put("mail_to", config.supportInfo.mailTo)
        storage.put("mail_cc", config.supportInfo.mailCc)
        storage.put("mail_subject", config.supportInfo.mailSubject)
        // A plant is chosen automatically only when the reply holds exactly one. With zero or
        // several plants, plant_id keeps its previous value.
        if (config.plantInfo.size == 1) {
            val plant = config.plantInfo[0]
            storage.put("plant_id", plant.plantId)
            storage.put("plant_name", plant.plantName)
            // A language picked by the user is never overwritten. The plant's language is stored
            // only if its code is in DeviceInfo.supportedLanguages, and the !! calls then require
            // its id and name to be non-null.
            if (!storage.getBoolean("user_selected_language") && plant.languageCode in DeviceInfo.supportedLanguages) {
                storage.put("language_id", plant.languageId!!)
                storage.put("language_code", plant.languageCode!!)
                storage.put("language_name", plant.languageName!!)
            }
        }
        return Pair(true, config)
    }

    // The server's colours replace the ColorTheme defaults (the mapping ThemeDTO's defaults use).
    suspend fun appThemeData() {
        // With no reply, the current colours are kept.
        val theme = execute { api.theme() }?.data ?: return
        ColorTheme.primaryColor = theme.footer
        ColorTheme.textColor = theme.footerText
        ColorTheme.accentColor = theme.header
        ColorTheme.backgroundColor = theme.headerText
        ColorTheme.surfaceColor = theme.cancelBackground
        ColorTheme.secondaryTextColor = theme.cancelText
        ColorTheme.dividerColor = theme.submitBackground
        ColorTheme.iconColor = theme.submitText
    }

    /**
     * Fetches the notifications since the last sync into the DB, unread and dated now.
     */
    suspend fun notificationList() {
        // With no reply, the function returns before the sync date moves, so the next call asks
        // for the same range again.
        val response = execute { api.notifications(NotificationRequest(storage.getString("notification_last_sync_date"))) } ?: return
        val now = System.currentTimeMillis()
        // Every fetched row is marked unread and stamped with the same local time, taken once
        // above.
        response.data.forEach {
            it.isUnread = true
            it.localDate = now
        }
        databaseDao.insertNotifications(response.data)
        // Stored after the insert, so the sync date advances only once the rows are saved.
        storage.put("notification_last_sync_date", response.lastSyncDate)
    }

    suspend fun notificationDetail(request: NotificationDetailRequest): LeftImageDTO? =
        execute { api.notificationDetail(request) }?.data

    /**
     * Menus come back ordered by MenuOrderComparator. With no reply the result is an empty list;
     * groupMenus below works the same way.
     */
    suspend fun menuData(): List<MenuDTO> =
        execute { api.menus() }?.menuData?.sortedWith(MenuOrderComparator()) ?: ArrayList()

    suspend fun groupMenus(menuId: String): List<MenuDTO> =
        execute { api.groupMenus(ListTypeDataRequest(menuId)) }?.menuData?.sortedWith(MenuOrderComparator()) ?: ArrayList()

    // Banner image URLs in img_order order; images without a url are left out.
    suspend fun shiftMedia(): List<String> =
        execute { api.shiftMedia(ShiftMediaRequest("Android")) }?.data
            ?.sortedBy { it.order.toIntOrNull() ?: 0 }
            ?.map { it.iconUrl() }?.filter { it.isNotEmpty() } ?: ArrayList()

    /**
     * Null when there is no reply or the reply carries no data.
     */
    suspend fun listTypeData(menuId: String): ListTypeDTO? =
        execute { api.listType(ListTypeDataRequest(menuId)) }?.data

    suspend fun leftImageList(url: String, request: LeftImageRequest): List<LeftImageDTO> =
        execute { api.leftImages(url, request) }?.data ?: ArrayList()

    suspend fun foodList(url: String, request: FoodRequest): List<LeftImageDTO> =
        execute { api.foods(url, request) }?.data ?: ArrayList()

    suspend fun calendarList(url: String, request: CalendarRequest): List<CalendarDTO> =
        execute { api.calendar(url, request) }?.data ?: ArrayList()

    // The dates with events, of every menu asked for (the reply's keys are the menu ids).
    suspend fun dotList(request: DotRequest): List<Date> {
        // A fresh formatter on each call, so no SimpleDateFormat instance is shared between calls.
        // A fixed English locale keeps parsing independent of the device's locale.
        val format = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        // The date lists of all menus are merged into one list, and duplicates across menus are
        // kept. A string not in dd-MM-yyyy form makes parse throw.
        return execute { api.dots(request) }?.data?.values?.flatten()?.map { format.parse(it)!! } ?: ArrayList()
    }

    /**
     * Returns the raw response; null means execute got no reply. forgotPassword and register work
     * the same way.
     */
    suspend fun changePassword(request: ChangePasswordRequest): CommonResponse? =
        execute { api.changePassword(request) }

    suspend fun forgotPassword(request: ForgotPasswordRequest): CommonResponse? =
        execute { api.forgotPassword(request) }

    suspend fun plantList(): List<PlantDTO> = execute { api.plants() }?.data ?: ArrayList()

    suspend fun register(request: RegisterRequest): CommonResponse? = execute { api.register(request) }

    suspend fun acceptPolicy(): Boolean {
        // policy_accepted is set locally only after the server replied. With no reply it stays
        // unchanged and false is returned.
        execute { api.acceptPolicy(PolicyRequest()) } ?: return false
        storage.put("policy_accepted", true)
        return true
    }
}

/**
 * The device id sent with config and track calls: made once and kept under "uuid", which
 * clearing the preferences keeps.
 */
fun deviceId(storage: PreferenceStore): String =
    storage.getString("uuid").ifEmpty { UUID.randomUUID().toString().also { storage.put("uuid", it) } }
