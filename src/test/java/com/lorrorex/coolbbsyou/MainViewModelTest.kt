/*
 * Drives MainViewModel through its event channel and watches its state flows with awaitState,
 * which runs the main looper until a state matches. StubServerRule runs before each test and
 * points the app's base URL at the stub server, so every request here goes to that server. The
 * details test checks one id that is found and one that is missing. The sign-in test checks the
 * stored uid and the cookie saved in the database, and then that a fresh view model comes up
 * signed in.
 */
package com.lorrorex.coolbbsyou

import com.lorrorex.coolbbsyou.constant.Constants
import com.lorrorex.coolbbsyou.data.database.LaterDatabase
import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.intent.state.DetailsState
import com.lorrorex.coolbbsyou.intent.state.LoginState
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import com.lorrorex.coolbbsyou.util.SharedPreferencesUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The view model against the stand-in server, started in-process on a free port. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    @get:Rule
    val stub = StubServerRule()
    /**
     * A getter, so the rule's application is read each time it is used.
     */
    private val app get() = stub.app

    @Test
    fun detailsEventEndsInTheServersDataOrItsError() {
        val viewModel = MainViewModel(app)

        // trySend does not suspend; the event is handled only when awaitState idles the main
        // looper.
        viewModel.channel.trySend(MainEvent.GetDetails(2002))
        val success = awaitState(viewModel.detailsState) { it is DetailsState.Success }
        val feed = (success as DetailsState.Success).detailsEntity.data
        assertEquals(2002, feed.id)
        assertEquals("bob", feed.username)
        assertEquals(3, feed.picArr.size)

        viewModel.channel.trySend(MainEvent.GetDetails(9999))
        val error = awaitState(viewModel.detailsState) { it is DetailsState.Error }
        // The server has no feed 9999, so the state carries the server's error message unchanged.
        assertEquals(DetailsState.Error("动态不存在"), error)
    }

    @Test
    fun signInKeepsTheUidAndTheCookieWhichANewClientSends() {
        val viewModel = MainViewModel(app)
        // Sign-in needs the request hash the view model fetches on start, so the test waits until
        // it is non-empty before sending the login.
        val hash = awaitState(viewModel.globalState) { it.requestHash.isNotEmpty() }.requestHash

        viewModel.channel.trySend(MainEvent.LoginAccount(hash, "alice", "alice123", ""))
        awaitState(viewModel.loginState) { it is LoginState.Success }

        assertTrue(viewModel.globalState.value.isLogin)
        assertEquals(1001, SharedPreferencesUtils.getInt("UID", -1, Constants.USER_INFO_PREFS))
        // The cookie DAO is queried on Dispatchers.IO, off the main thread, and keyed by the stub
        // server's loopback host.
        val cookies = runBlocking {
            withContext(Dispatchers.IO) { LaterDatabase.getDatabase(app).cookieDao().find("127.0.0.1") }
        }
        assertTrue(cookies.any { it.name == "token" })

        // A new view model has a new client: it is signed in only if it sends the stored cookie.
        val restarted = MainViewModel(app)
        awaitState(restarted.globalState) { it.isLogin }
    }
}
