package plant.repository

import android.app.Application
import api.PlantApi
import app.di2.AppModule
import app.di2.NetworkModule
import app.storage.SharedPrefsStorage
import com.obnenix.myplant.data.database.AppDatabase
import com.obnenix.myplant.data.model.request.ChangePasswordRequest
import com.obnenix.myplant.data.model.request.RegisterRequest
import helper.AppHelper
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import remote.RetrofitModule
import stub.PlantServer

/**
 * PlantRepository built the way AppComponent builds it (preferences, OkHttp with the token
 * interceptor, Retrofit, Room), against the stub server on a free loopback port.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlantRepositoryTest {

    private lateinit var server: PlantServer
    private lateinit var app: Application
    private lateinit var prefs: SharedPrefsStorage
    private lateinit var repo: PlantRepository

    @Before
    fun setUp() {
        server = PlantServer.start(0)
        System.setProperty("plant.api.url", server.url())
        System.setProperty("track.api.url", server.trackUrl())
        app = RuntimeEnvironment.getApplication()
        prefs = SharedPrefsStorage(app)
        val module = RetrofitModule()
        val client = AppModule.provideOkHttpClient(module, prefs, HttpLoggingInterceptor())
        val api = NetworkModule.provideRetrofit(module, client).create(PlantApi::class.java)
        AppDatabase.instance = null
        repo = PlantRepository(AppHelper(app), prefs, api, AppModule.provideAppDatabase(null, app).appDao())
    }

    @After
    fun tearDown() {
        AppDatabase.instance.close()
        server.stop()
    }

    private fun login(user: String = "jdoe", password: String = "Plain#2024") = runBlocking { repo.loginUser(user, password, "false") }

    private fun lastAuthorization() = server.recorded("call").last().get("authorization").asString

    private fun assertLoginOpened(extra: String) {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("com.obnenix.myplant.ui.module.login.LoginActivity", intent.component!!.className)
        assertTrue(intent.getBooleanExtra(extra, false))
    }

    @Test
    fun loginStoresTokensAndAWrongPasswordShowsTheServersMessage() {
        // HTTP 400 with an OAuth error body
        assertFalse(login(password = "wrong"))
        assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast())
        assertEquals("", prefs.getString("access_token"))

        assertTrue(login())
        assertEquals("Bearer", prefs.getString("token_type"))
        assertTrue(prefs.getString("access_token").isNotEmpty() && prefs.getString("refresh_token").isNotEmpty())
    }

    @Test
    fun theTokenHeaderIsSentAndRefreshed() {
        login()
        val first = prefs.getString("access_token")
        val menus = runBlocking { repo.menuData() }
        assertEquals("Bearer $first", lastAuthorization())
        assertEquals(menus.map { it.order }.sorted(), menus.map { it.order })

        assertTrue(runBlocking { repo.refreshToken() })
        val second = prefs.getString("access_token")
        assertNotEquals(first, second)
        assertTrue(runBlocking { repo.menuData() }.isNotEmpty())
        assertEquals("Bearer $second", lastAuthorization())
    }

    @Test
    fun sessionCodesOpenLoginWithTheirExtras() {
        // no token: HTTP 401
        assertTrue(runBlocking { repo.menuData() }.isEmpty())
        assertLoginOpened("session_timeout")
        // expired token: envelope 402
        login()
        server.expireTokens()
        assertTrue(runBlocking { repo.menuData() }.isEmpty())
        assertLoginOpened("session_timeout")
        // blocked user: envelope 403
        login("blocked", "Blocked#2024")
        assertTrue(runBlocking { repo.menuData() }.isEmpty())
        assertLoginOpened("user_not_authorised")
    }

    @Test
    fun otherCodesShowTheMessageAnd201GivesTheBody() {
        val registered = runBlocking { repo.register(RegisterRequest("Eve", "eve@plant.example", "0123456", "1", "E2001")) }
        assertEquals(201, registered!!.statusCode)
        assertEquals(1, server.recorded("register").size)

        login()
        assertEquals(null, runBlocking { repo.changePassword(ChangePasswordRequest("nope", "New#2024", "New#2024")) })
        assertEquals("The current password is wrong", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theDaoKeepsPlantsAndCountsAndDeletesNotifications() {
        val dao = repo.databaseDao
        // side menus go to the plant table as JSON text and come back whole
        val plants = runBlocking { repo.plantList() }
        dao.insertPlants(plants)
        assertEquals(plants, dao.getPlants())
        assertEquals(plants[0].getSideMenus(), dao.getPlant(plants[0].plantId).getSideMenus())

        login()
        runBlocking { repo.notificationList() }
        val all = dao.getAll()
        assertTrue(all.isNotEmpty() && all.all { it.isUnread })
        assertEquals(all.size, dao.getNotificationCount())
        val menuId = all[0].menuId
        val forMenu = all.count { it.menuId == menuId }
        assertEquals(forMenu, dao.countForMenu(menuId))
        dao.saveId(menuId)
        assertEquals(0, dao.countForMenu(menuId))
        assertEquals(all.size - forMenu, dao.getNotificationCount())
        // the sync date is kept, so the next fetch brings nothing twice
        runBlocking { repo.notificationList() }
        assertEquals(all.size, dao.getAll().size)

        dao.deleteNotificationsBefore(System.currentTimeMillis() + 1)
        assertTrue(dao.getAll().isEmpty())
    }
}
