package com.lorrorex.coolbbsyou

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lorrorex.coolbbsyou.constant.Constants
import com.lorrorex.coolbbsyou.data.database.LaterDatabase
import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.intent.state.DetailsState
import com.lorrorex.coolbbsyou.intent.state.LoginState
import com.lorrorex.coolbbsyou.net.ApiClient
import com.lorrorex.coolbbsyou.stub.StubServer
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import com.lorrorex.coolbbsyou.util.SharedPreferencesUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The view model against the stand-in server, started in-process on a free port. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer()

    @Before
    fun setUp() {
        server.start()
        // A database left from an earlier test would belong to an earlier application.
        val instance = LaterDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (instance.get(null) as LaterDatabase?)?.close()
        instance.set(null, null)
        SharedPreferencesUtils.init(app)
        SharedPreferencesUtils.putString(ApiClient.BASE_URL_KEY, server.baseUrl, Constants.CONFIG_PREFS)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun detailsEventEndsInTheServersDataOrItsError() {
        val viewModel = MainViewModel(app)

        viewModel.channel.trySend(MainEvent.GetDetails(2002))
        val success = awaitState(viewModel.detailsState) { it is DetailsState.Success }
        val feed = (success as DetailsState.Success).detailsEntity.data
        assertEquals(2002, feed.id)
        assertEquals("bob", feed.username)
        assertEquals(3, feed.picArr.size)

        viewModel.channel.trySend(MainEvent.GetDetails(9999))
        val error = awaitState(viewModel.detailsState) { it is DetailsState.Error }
        assertEquals(DetailsState.Error("动态不存在"), error)
    }

    @Test
    fun signInKeepsTheUidAndTheCookieWhichANewClientSends() {
        val viewModel = MainViewModel(app)
        val hash = awaitState(viewModel.globalState) { it.requestHash.isNotEmpty() }.requestHash

        viewModel.channel.trySend(MainEvent.LoginAccount(hash, "alice", "alice123", ""))
        awaitState(viewModel.loginState) { it is LoginState.Success }

        assertTrue(viewModel.globalState.value.isLogin)
        assertEquals(1001, SharedPreferencesUtils.getInt("UID", -1, Constants.USER_INFO_PREFS))
        val cookies = runBlocking {
            withContext(Dispatchers.IO) { LaterDatabase.getDatabase(app).cookieDao().find("127.0.0.1") }
        }
        assertTrue(cookies.any { it.name == "token" })

        // A new view model has a new client: it is signed in only if it sends the stored cookie.
        val restarted = MainViewModel(app)
        awaitState(restarted.globalState) { it.isLogin }
    }

    /** Runs the main looper until [flow]'s value satisfies [done], and returns that value. */
    private fun <T> awaitState(flow: StateFlow<T>, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = flow.value
            if (done(value)) return value
            check(System.currentTimeMillis() < end) { "still $value after 10 s" }
            Thread.sleep(10)
        }
    }
}
