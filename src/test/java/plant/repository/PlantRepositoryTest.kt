/*
 * Builds a PlantRepository through the app's generated activity component, with the loopback stub
 * server started before each test and stopped after it. The tests check three things. The bearer
 * header follows the stored access token across a refresh. A caller cancelled inside execute
 * neither carries on nor shows a toast. Session failures from the server open the login screen
 * with a matching boolean extra.
 */
package plant.repository

import androidx.appcompat.app.AppCompatActivity
import app.di.AppComponent
import com.obnenix.myplant.ui.module.AccountTestSupport
import com.obnenix.myplant.ui.module.AccountTestSupport.prefs
import com.obnenix.myplant.ui.module.AccountTestSupport.server
import hilt.managers.ActivityComponentManager
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * PlantRepository as MyPlantApp's component builds it for a screen (preferences, OkHttp with the
 * token interceptor, Retrofit, Room), against the stub server on a free loopback port.
 */
@RunWith(RobolectricTestRunner::class)
class PlantRepositoryTest {

    private lateinit var repo: PlantRepository

    @Before
    fun setUp() {
        // The server is started before the activity and component are built, and stopped in
        // tearDown after each test.
        AccountTestSupport.startServer()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val component = ActivityComponentManager(activity).generatedComponent() as AppComponent.ActivityRetainedCImpl.ActivityCImpl
        repo = component.getPlantRepositoryProvider().get()
    }

    @After
    fun tearDown() {
        AccountTestSupport.stopServer()
    }

    private fun login(user: String = "jdoe", password: String = "Plain#2024") = runBlocking { repo.loginUser(user, password, "false") }

    /**
     * Reads the Authorization header the server recorded for the most recent request; the server
     * records an empty string when none was sent.
     */
    private fun lastAuthorization() = server.recorded("call").last().get("authorization").asString

    private fun assertLoginOpened(extra: String) {
        // Robolectric's nextStartedActivity takes the intent off its queue, so each call checks
        // the next login screen opened, in order.
        val intent = shadowOf(AccountTestSupport.app()).nextStartedActivity
        assertEquals("com.obnenix.myplant.ui.module.login.LoginActivity", intent.component!!.className)
        assertTrue(intent.getBooleanExtra(extra, false))
    }

    @Test
    fun theTokenHeaderIsSentAndRefreshed() {
        login()
        val first = prefs().getString("access_token")
        val menus = runBlocking { repo.menuData() }
        assertEquals("Bearer $first", lastAuthorization())
        // Menus must come back in ascending order of their order field.
        assertEquals(menus.map { it.order }.sorted(), menus.map { it.order })

        // The server drops every access token of the user on a refresh, so the next menuData call
        // only succeeds if the repository stored and sends the new token.
        assertTrue(runBlocking { repo.refreshToken() })
        val second = prefs().getString("access_token")
        assertNotEquals(first, second)
        assertTrue(runBlocking { repo.menuData() }.isNotEmpty())
        assertEquals("Bearer $second", lastAuthorization())
    }

    // A caller cancelled while its request runs ends cancelled, with no error shown.
    @Test
    fun aCancelledCallerStaysCancelled() {
        var carriedOn = false
        runBlocking {
            val caller = launch {
                repo.execute<Any> { awaitCancellation() }
                carriedOn = true
            }
            // Lets the launched caller start and suspend in awaitCancellation before it is
            // cancelled; otherwise execute would never run and the test would pass without
            // checking anything.
            yield()
            caller.cancel()
            caller.join()
        }
        assertFalse(carriedOn)
        // No toast means execute did not report the cancellation as an error.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sessionCodesOpenLoginWithTheirExtras() {
        // no token: HTTP 401
        assertTrue(runBlocking { repo.menuData() }.isEmpty())
        // With no login, the server answers HTTP 401 because no known token is sent; the
        // repository gives an empty list and opens login.
        assertLoginOpened("session_timeout")
        // expired token: envelope 402
        login()
        // Sets the expiry of every issued token to zero, so the server answers HTTP 200 with
        // envelope status 402 instead of data.
        server.expireTokens()
        assertTrue(runBlocking { repo.menuData() }.isEmpty())
        assertLoginOpened("session_timeout")
        // blocked user: envelope 403
        login("blocked", "Blocked#2024")
        // The blocked user gets a token normally, because the token endpoint does not check
        // blocking, but each enveloped call then gets status 403.
        assertTrue(runBlocking { repo.menuData() }.isEmpty())
        assertLoginOpened("user_not_authorised")
    }
}
