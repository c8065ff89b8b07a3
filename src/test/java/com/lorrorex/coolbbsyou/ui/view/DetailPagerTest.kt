/*
 * Opens bob's feed from the home feed into DetailPager and checks its content, the wide two-pane
 * layout, replies, like and follow, and the picture viewer, all answered by the stub server. The
 * compose rule uses a StandardTestDispatcher, and a RuleChain puts the server rule outside it.
 * Helpers wait for matching nodes to appear or disappear, open the feed, sign in, and press back
 * through the activity scenario.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lorrorex.coolbbsyou.StubServerRule
import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.signInAsAlice
import com.lorrorex.coolbbsyou.ui.main.MainActivity
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import com.lorrorex.coolbbsyou.util.Utils
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A feed of the home feed opened in DetailPager, against the stand-in server. */
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h800dp")
class DetailPagerTest {
    // Effects resume on the test's (main) thread, as they do on the UI thread in the app.
    private val compose = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    /**
     * The outer rule runs first, so the server and base URL are ready before the activity starts.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StubServerRule()).around(compose)

    /**
     * Waits until whether a match exists in the unmerged tree equals present, so the same helper
     * can wait for a node to appear or to go.
     */
    private fun await(matcher: SemanticsMatcher, present: Boolean = true) = compose.waitUntil(10_000) {
        compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() == present
    }

    private fun text(t: String) = hasText(t, substring = true)

    /** Opens bob's feed 2002 (three pictures, two replies) from the home feed. */
    private fun openFeed() {
        await(text("周末去海边"))
        // Sends the click as the node's OnClick semantics action rather than as a touch at its
        // centre.
        compose.onNodeWithText("周末去海边", substring = true).performSemanticsAction(SemanticsActions.OnClick)
        // This reply text showing means the detail has loaded.
        await(hasText("第二张最好看"))
    }

    private val viewModel get() = ViewModelProvider(compose.activity)[MainViewModel::class.java]

    private fun signIn() = signInAsAlice(viewModel)

    private fun back() = compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun detailShowsAuthorMessagePicturesAndReplies() {
        openFeed()
        // Each string is matched exactly; the last two are reply texts.
        listOf("bob", "Xiaomi 14", "bob回复alice: 手机拍的，没有修图", "第二张最好看")
            .forEach { compose.onNodeWithText(it).assertExists() }
        // The relative time before "前" changes with the clock, so only the fixed tail is matched.
        compose.onNodeWithText("前 发布于上海 共5回复", substring = true).assertExists()
        // Reply times are seconds, shown like the feed's: 4001 was posted on 2024-04-30.
        compose.onAllNodesWithText(Utils.timeStampInterval(1714467600_000, System.currentTimeMillis()))[0].assertExists()
        compose.onNodeWithContentDescription("picture 3").assertExists()
        compose.onNodeWithContentDescription("reply pic").assertExists()
        // The message's #摄影# tag is a link (a clickable child of its text), its markup gone.
        compose.onNodeWithText("周末去海边拍了几张照片 #摄影#", useUnmergedTree = true).onChildren()
            .filterToOne(hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    @Config(qualifiers = "w1200dp-h800dp")
    fun wideDetailPutsRepliesBesideThePost() {
        openFeed()
        // Both bounds are in root coordinates, so the picture and the reply can be compared
        // directly.
        val picture = compose.onNodeWithContentDescription("picture 1").fetchSemanticsNode().boundsInRoot
        val reply = compose.onNodeWithText("拍得真好！用的什么相机？").fetchSemanticsNode().boundsInRoot
        // The reply starts to the right of the picture and above its bottom, so the two are side
        // by side rather than stacked.
        assertTrue("$picture $reply", reply.left > picture.right && reply.top < picture.bottom)
    }

    @Test
    @Config(qualifiers = "w1200dp-h800dp")
    fun wideDetailShowsThePostBeforeRepliesAreAskedFor() {
        await(text("周末去海边"))
        // send suspends, so runBlocking drives it. The event asks only for details, and the post's
        // "发布于" line must still show without any replies.
        runBlocking { viewModel.channel.send(MainEvent.GetDetails(2002)) }
        await(text("发布于"))
    }

    @Test
    @Config(qualifiers = "w1200dp-h800dp")
    fun aSubReplysFirstNameCharacterOpensThatUsersSpace() {
        openFeed()
        // A tap at x=1 lands on the first character of the sub-reply's text, the start of the
        // name, which opens that user's space.
        compose.onNodeWithText("bob回复alice", substring = true).performTouchInput { click(Offset(1f, centerY)) }
        await(text("粉丝"))
        compose.onAllNodesWithText("bob")[0].assertExists()
    }

    @Test
    fun moreRepliesOpensTheSubRepliesSheetAndBackClosesIt() {
        openFeed()
        // The number in the link is how many sub-replies are hidden.
        compose.onNodeWithText("查看更多回复(3)").performClick()
        await(text("同问，我也想知道"))
        back()
        await(text("同问，我也想知道"), present = false)
    }

    @Test
    fun likeAndUnlikeFollowTheServer() {
        signIn()
        openFeed()
        // Signed in, the button starts as "liked", so the first tap unlikes and the second likes
        // again.
        compose.onNodeWithContentDescription("liked").performClick()
        await(hasContentDescription("like"))
        compose.onNodeWithContentDescription("like").performClick()
        await(hasContentDescription("liked"))
    }

    @Test
    fun likeSignedOutSaysToSignInFirst() {
        openFeed()
        // Signed out, the tap only shows a toast, and the button stays "like".
        compose.onNodeWithContentDescription("like").performClick()
        compose.waitUntil(10_000) { ShadowToast.getTextOfLatestToast() == "请先登录" }
        compose.onNodeWithContentDescription("like").assertExists()
    }

    @Test
    fun followAndUnfollowFollowTheServer() {
        signIn()
        openFeed()
        // Signed in as alice, bob is already followed, so the first tap unfollows.
        compose.onNodeWithText("已关注").performClick()
        await(text("未关注"))
        compose.onNodeWithText("未关注").performClick()
        await(text("已关注"))
    }

    @Test
    @Config(qualifiers = "w1200dp-h800dp")
    fun authorAndReplyUserOpenTheirSpace() {
        openFeed()
        // The first avatar inside the scrollable list opens alice's space, as the check below
        // shows.
        compose.onAllNodes(hasContentDescription("avatar") and hasAnyAncestor(hasScrollToIndexAction()))[0]
            .performClick()
        await(text("粉丝"))
        compose.onAllNodesWithText("alice")[0].assertExists()
        back()
        await(hasText("第二张最好看"))
        // userAvatar opens the author's space, which is bob's.
        compose.onNodeWithContentDescription("userAvatar").performClick()
        await(text("粉丝"))
        compose.onAllNodesWithText("bob")[0].assertExists()
    }

    @Test
    fun pictureOpensImageScreenAtItAndBackReturns() {
        openFeed()
        compose.onNodeWithContentDescription("picture 2").performClick()
        // The image screen replaces the detail, so the "发布于" line goes.
        await(text("发布于"), present = false)
        await(hasContentDescription("picture 2 of 3"))
        // Swiping left moves to the next picture, 3 of 3.
        compose.onNodeWithContentDescription("picture 2 of 3").performTouchInput { swipeLeft() }
        await(hasContentDescription("picture 3 of 3"))
        back()
        await(text("发布于"))
        // After back, no image-screen descriptions are left.
        assertEquals(0, compose.onAllNodes(hasContentDescription("of 3", substring = true)).fetchSemanticsNodes().size)
    }

    @Test
    @Config(qualifiers = "w1200dp-h800dp")
    fun widePictureOpensTheImageRouteWithTheFeedsPictures() {
        openFeed()
        // On a wide screen the picture also opens the image route, replacing the detail pane until
        // back.
        compose.onNodeWithContentDescription("picture 3").performClick()
        await(text("发布于"), present = false)
        await(hasContentDescription("picture 3 of 3"))
        back()
        await(hasContentDescription("picture 3 of 3"), present = false)
    }
}
