/*
 * Starts MainActivity against the stub server and reaches each secondary screen the way a user
 * would: by a search from the top bar, from the home feed, through the rail's settings entry, or
 * with the post button. Helpers wait for text, type and submit a query, press back on the UI
 * thread, and click the one node that matches. Tests then check the screen's content and that back
 * returns to where the screen was opened.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lorrorex.coolbbsyou.StubServerRule
import com.lorrorex.coolbbsyou.awaitState
import com.lorrorex.coolbbsyou.signInAsAlice
import com.lorrorex.coolbbsyou.intent.state.TodayState
import com.lorrorex.coolbbsyou.ui.main.MainActivity
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The search, news, topic, space, setting and post screens, driven from the app's start. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h800dp")
class ScreensTest {

    @get:Rule(order = 0)
    val stub = StubServerRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private val viewModel get() = ViewModelProvider(compose.activity)[MainViewModel::class.java]

    /**
     * Substring matching is the default here, unlike the exact match that compose's own finders
     * use.
     */
    private fun waitForText(text: String, substring: Boolean = true) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    /** Types [query] into the search bar on screen and submits it. */
    private fun search(query: String) {
        // Expects exactly one text field on screen; onNode fails if there are none or several.
        compose.onNode(hasSetTextAction()).performTextInput(query)
        compose.onNode(hasSetTextAction()).performImeAction()
    }

    private fun back() {
        // Back is dispatched on the UI thread and followed by a wait for idle, so the next check
        // sees the screen that results.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    private fun click(text: String) {
        compose.waitForIdle()
        // Matches in the unmerged tree and requires exactly one node, so a label shown twice fails
        // here instead of clicking the wrong node.
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).assertCountEquals(1)[0].performClick()
    }

    @Test
    fun searchFromTheMainTopBarListsFeedsUsersAndTopicsAndSearchesAgain() {
        waitForText("搜索")
        // The one-letter query matches users, topics and feeds, so all three result sections
        // appear.
        search("l")
        waitForText("更多相关用户")
        // single fails unless exactly one topic section header is present.
        compose.onAllNodesWithText("更多相关话题").fetchSemanticsNodes().single()
        waitForText("今天用")

        // Typing shows the suggestions in a popup; the search closes it and only the results remain.
        compose.onNode(hasSetTextAction()).performTextInput("海边")
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasAnyAncestor(isPopup()) and hasText("周末去海边", substring = true))
                .fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNode(hasSetTextAction()).performImeAction()
        // Waits until no popup node remains at all, not just until the suggestion text is gone.
        compose.waitUntil(10_000) { compose.onAllNodes(isPopup()).fetchSemanticsNodes().isEmpty() }
        waitForText("周末去海边")
        // The earlier results, with their user section, have been replaced by the new query's
        // results.
        check(compose.onAllNodesWithText("更多相关用户").fetchSemanticsNodes().isEmpty())
    }

    @Test
    @Config(qualifiers = "w1200dp-h800dp")
    fun aFeedResultOpensItsDetailAndRepliesBesideTheList() {
        waitForText("搜索")
        search("海边")
        waitForText("周末去海边")
        click("周末去海边")
        waitForText("拍得真好！用的什么相机？", substring = false)
        // The list stays beside the detail: the feed's message shows in both.
        check(compose.onAllNodesWithText("周末去海边", substring = true).fetchSemanticsNodes().size == 2)
    }

    @Test
    fun todaysPicksOpenFromTheHomeFeedRefreshAndOpenAFeed() {
        waitForText("今日")
        click("今日")
        waitForText("本周精选摄影")
        // The pick's label is its author and comment count; clicking it opens the feed.
        click("bob 5评论")
        waitForText("拍得真好！用的什么相机？", substring = false)
        back()

        // Kept so the refreshed state can be told apart from this one by identity.
        val loaded = viewModel.todayState.value
        // Swiping down from the top of the list triggers a refresh, which must produce a new
        // Success instance.
        compose.onNodeWithText("本周精选摄影").performTouchInput { swipeDown(top, top + 1000f) }
        awaitState(viewModel.todayState) { it is TodayState.Success && it !== loaded }
    }

    @Test
    fun aTopicOpensWithItsTabsAndFeedsAndBackReturns() {
        waitForText("搜索")
        search("Kotlin")
        waitForText("更多相关话题")
        // Clicks the topic result named Kotlin, whose page has tabs and feeds.
        compose.onNodeWithText("Kotlin").performClick()
        waitForText("热门")
        waitForText("今天用")
        click("热门")
        waitForText("有人试过用 Moshi")
        click("有人试过用 Moshi")
        waitForText("可以试试流式读取", substring = false)
        back()
        // The second back closes the topic page after the feed detail, returning to the search
        // results.
        back()
        waitForText("更多相关话题")
    }

    @Test
    fun aUserOpensTheirSpaceWithCountsAndFeedsAndBackReturns() {
        waitForText("搜索")
        search("alice")
        waitForText("更多相关用户")
        compose.onNodeWithText("alice").performClick()
        // The space header shows each count as a label followed by a number.
        waitForText("粉丝 1")
        compose.onNodeWithText("关注 1").assertExists()
        compose.onNodeWithText("动态 2").assertExists()
        waitForText("今天用")
        click("今天用")
        waitForText("求分享源码", substring = false)
        back()
        // The second back closes the space after the feed detail, returning to the search results.
        back()
        waitForText("更多相关用户")
    }

    @Test
    @Config(qualifiers = "w1200dp-h800dp")
    fun theRailsSettingsEntryOpensSettingsAndBackReturns() {
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("设置").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("设置").performClick()
        waitForText("设置")
        back()
        // Once settings is closed, no "设置" text remains, while the rail's icon, which carries it
        // as a content description, stays.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("设置").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithContentDescription("设置").assertExists()
    }

    @Test
    fun aPostGoesToTheServerClosesAndShowsInTheHomeFeedAndTheAuthorsSpace() {
        // Posting requires sign-in, so the view model is signed in first.
        signInAsAlice(viewModel)
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("发布").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("发布").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("posted from PostScreen")
        compose.onNodeWithContentDescription("send").performClick()
        // The send button vanishing shows that the post screen closed after the server accepted
        // the post.
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("send").fetchSemanticsNodes().isEmpty() }
        waitForText("posted from PostScreen") // in the home feed

        search("alice")
        waitForText("更多相关用户")
        compose.onNodeWithText("alice").performClick()
        // alice's feed count rises by one, from the 2 shown in the user space test to 3.
        waitForText("动态 3")
        waitForText("posted from PostScreen") // in alice's feeds
    }
}
