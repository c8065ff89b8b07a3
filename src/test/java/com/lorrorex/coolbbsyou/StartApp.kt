/*
 * Launches the app for a person to look at, with no assertions. The stub server starts first, then
 * MainActivity starts from the launcher intent. A loop samples all the text in the Compose
 * semantics tree until it stops changing, then prints it. Last, it draws the window's decor view
 * into a PNG. Native graphics mode and the fixed screen qualifiers give the bitmap real pixels and
 * a set size.
 */
package com.lorrorex.coolbbsyou

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import com.lorrorex.coolbbsyou.ui.main.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README), not a test: the stand-in server on this machine, the app's API
 * setting pointed at it, and MainActivity launched from the launcher intent as Android starts it.
 * Prints the text on the screen and writes target/screen.png. Surefire's default run skips it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class StartApp {

    /**
     * Order 0 makes the server rule wrap the compose rule, so the base URL is set before the
     * activity exists.
     */
    @get:Rule(order = 0)
    val stub = StubServerRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        // If the package manager has no launch intent, an explicit launcher intent for
        // MainActivity is built instead.
        val launch = stub.app.packageManager.getLaunchIntentForPackage(stub.app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(stub.app, MainActivity::class.java)
        ActivityScenario.launch<MainActivity>(launch).use { scenario ->
            // Until the screen's text stays the same for a second: the splash has gone and the feed is in.
            var shown = emptyList<String>()
            var still = 0
            val end = System.currentTimeMillis() + 20_000
            // The wait ends after four unchanged, non-empty samples taken 250 ms apart, about one
            // second of stillness. After 20 seconds it stops anyway, keeping whatever was last
            // shown.
            while (still < 4 && System.currentTimeMillis() < end) {
                compose.waitForIdle()
                Thread.sleep(250)
                val now = texts(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode())
                // An empty screen never counts as still, so the loop keeps waiting while nothing
                // has been drawn yet.
                if (now == shown && now.isNotEmpty()) still++ else still = 0
                shown = now
            }
            println("Screen of ${stub.server.baseUrl}:")
            shown.forEach { println("  $it") }
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            println("Wrote target/screen.png")
        }
    }

    /**
     * Lists the node's own text values, then its children's, recursively, so the result follows
     * the tree depth-first. The caller passes the unmerged tree so that nested texts appear as
     * separate entries.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { texts(it) }
}
