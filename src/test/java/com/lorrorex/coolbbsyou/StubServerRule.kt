/*
 * A JUnit rule that starts the stub server before each test and stops it after, plus two helpers
 * the tests share. before resets two static singletons by reflection so each test's application
 * gets its own database and view model factory, then writes the server's URL into the config
 * preferences. awaitState polls a StateFlow while running the main looper. signInAsAlice chains
 * two such waits around a login event.
 */
package com.lorrorex.coolbbsyou

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.lorrorex.coolbbsyou.constant.Constants
import com.lorrorex.coolbbsyou.data.database.LaterDatabase
import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.net.ApiClient
import com.lorrorex.coolbbsyou.stub.StubServer
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import com.lorrorex.coolbbsyou.util.SharedPreferencesUtils
import kotlinx.coroutines.flow.StateFlow
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * Starts the stand-in server in-process on a free port and points the app's base-URL setting at
 * it. Give it a lower rule order than an activity rule, so the app starts against it.
 */
class StubServerRule : ExternalResource() {

    /**
     * Read once per rule instance, which means once per test.
     */
    val app: Application = ApplicationProvider.getApplicationContext()
    val server = StubServer()

    override fun before() {
        server.start()
        // A database left from an earlier test would belong to an earlier application.
        val instance = LaterDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (instance.get(null) as LaterDatabase?)?.close()
        instance.set(null, null)
        // The view model factory keeps the first test's application in a static, so a later test's
        // MainViewModel would read that application's settings instead of the ones set here.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
        // Preferences are initialised with this test's application before anything is written to
        // them.
        SharedPreferencesUtils.init(app)
        SharedPreferencesUtils.putString(ApiClient.BASE_URL_KEY, server.baseUrl, Constants.CONFIG_PREFS)
    }

    override fun after() {
        server.stop()
    }
}

/** Runs the main looper until [flow]'s value satisfies [done], and returns that value. */
fun <T> awaitState(flow: StateFlow<T>, done: (T) -> Boolean): T {
    // The deadline is ten seconds; the check below throws IllegalStateException naming the last
    // value seen.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // Runs everything posted to the main looper, so coroutines and callbacks dispatched there
        // can advance the state.
        shadowOf(Looper.getMainLooper()).idle()
        val value = flow.value
        if (done(value)) return value
        check(System.currentTimeMillis() < end) { "still $value after 10 s" }
        Thread.sleep(10)
    }
}

/** Signs [vm] in as alice with the server's request hash, and waits until it is signed in. */
fun signInAsAlice(vm: MainViewModel) {
    // The login event must carry the request hash, so the first wait fetches it before the event
    // is sent.
    val hash = awaitState(vm.globalState) { it.requestHash.isNotEmpty() }.requestHash
    vm.channel.trySend(MainEvent.LoginAccount(hash, "alice", "alice123", ""))
    awaitState(vm.globalState) { it.isLogin }
}
