/*
 * Runs MainActivity against the stub server and drives its Compose UI: start-up, the bottom bar
 * and rail, the detail view, the sign-in dialog, the login screen, the account dialog, search and
 * posting. Each test gets MainViewModel through the activity's ViewModelProvider, so it sees the
 * same instance the screens use. Tests wait on the view model's state flows with awaitState before
 * checking the UI. Narrow tests use a 400dp-wide screen. Tests marked 1200dp get the wide layout,
 * with a navigation rail and side-by-side detail.
 */
package com.lorrorex.coolbbsyou.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lorrorex.coolbbsyou.StubServerRule
import com.lorrorex.coolbbsyou.awaitState
import com.lorrorex.coolbbsyou.signInAsAlice
import com.lorrorex.coolbbsyou.constant.Constants
import com.lorrorex.coolbbsyou.intent.state.DetailsState
import com.lorrorex.coolbbsyou.intent.state.LoginState
import com.lorrorex.coolbbsyou.intent.state.SearchState
import com.lorrorex.coolbbsyou.intent.state.SuggestState
import com.lorrorex.coolbbsyou.ui.main.MainActivity
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import com.lorrorex.coolbbsyou.util.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** MainActivity against the stand-in: start, MainScreen with its pagers, dialogs and LoginScreen. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h800dp")
class MainScreenTest {

    /**
     * The lower order runs the server rule outside the activity rule, so the app starts with the
     * stub server's URL already set.
     */
    @get:Rule(order = 0)
    val stub = StubServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, because the activity exists only once the compose rule has started it.
     */
    private val vm get() = ViewModelProvider(rule.activity)[MainViewModel::class.java]

    /**
     * Polls for up to ten seconds until at least one node has the text, matched exactly or as a
     * substring.
     */
    private fun waitText(text: String, substring: Boolean = false) = rule.waitUntil(10_000) {
        rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Checks once, without waiting, using an exact text match.
     */
    private fun gone(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()

    /** A page of the bottom bar or the rail, by its title. */
    private fun tab(name: String) = rule.onNode(
        SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab) and
            (hasText(name) or hasContentDescription(name))
    )

    /**
     * Unlike tab, this matches the visible text only, and returns whether such a tab exists
     * instead of failing.
     */
    private fun hasTab(name: String) = rule.onAllNodes(
        SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab) and hasText(name)
    ).fetchSemanticsNodes().isNotEmpty()

    private fun signIn() {
        signInAsAlice(vm)
        rule.waitForIdle()
    }

    /**
     * The latest toast shown during this test, or null if there was none.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun splashGoesOnToMainScreenAndLeavesTheBackStack() {
        // Back on the first screen finishes the activity, which shows the splash is no longer
        // beneath it.
        rule.waitUntil(10_000) { hasTab("首页") }
        rule.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun aTappedHomeFeedAsksForDetailsAndRepliesAndOpensAloneUntilBack() {
        // alice is an author in the home feed, so her name appears once the feed has loaded.
        waitText("alice")
        rule.onAllNodesWithText("alice")[0].performClick()
        val state = awaitState(vm.detailsState) { it is DetailsState.Success }
        assertEquals(2001, (state as DetailsState.Success).detailsEntity.data.id)
        assertNotNull(vm.replyPagingDataFlow)
        rule.waitForIdle()
        // On a narrow screen the detail replaces the main screen, so its tabs are gone until back
        // is pressed.
        assertFalse(hasTab("首页"))
        rule.activity.onBackPressedDispatcher.onBackPressed()
        rule.waitForIdle()
        assertTrue(hasTab("首页"))
    }

    @Test
    @Config(qualifiers = "w1200dp-h800dp")
    fun expandedShowsListAndDetailSideBySide() {
        waitText("alice")
        // The rail's name and the idle detail pane's watermark.
        assertEquals(2, rule.onAllNodesWithText("Coolbbs").fetchSemanticsNodes().size)
        rule.onAllNodesWithText("alice")[0].performClick()
        awaitState(vm.detailsState) { it is DetailsState.Success }
        rule.waitForIdle()
        // Selecting a feed replaces the watermark, leaving only the rail's name, while the search
        // field stays.
        assertEquals(1, rule.onAllNodesWithText("Coolbbs").fetchSemanticsNodes().size)
        rule.onNodeWithText("搜索").assertExists()
    }

    @Test
    fun signInDialogReportsEmptyAndWrongInputAndClosesOnSuccess() {
        awaitState(vm.globalState) { it.requestHash.isNotEmpty() }
        rule.onNodeWithContentDescription("avatar").performClick()
        rule.onNodeWithText("登录").performClick()
        // With both fields empty, the dialog shows a toast without sending a request.
        assertEquals("请输入完整账号密码！", toast())
        rule.onNodeWithText("账号").performTextInput("alice")
        rule.onNodeWithText("密码").performTextInput("wrong")
        // The keyboard action on the password field submits the form, just like the button.
        rule.onNodeWithText("密码").performImeAction()
        val error = awaitState(vm.loginState) { it is LoginState.Error } as LoginState.Error
        rule.waitForIdle()
        // The toast shows the error text taken from the login state.
        assertEquals(error.error, toast())
        rule.onNodeWithText("密码").performTextReplacement("alice123")
        rule.onNodeWithText("登录").performClick()
        awaitState(vm.loginState) { it is LoginState.Success }
        rule.waitForIdle()
        assertTrue(gone("SignIn"))
        // A successful sign-in stores the uid and the avatar in the user-info preferences.
        assertEquals(1001, SharedPreferencesUtils.getInt("UID", -1, Constants.USER_INFO_PREFS))
        assertNotNull(SharedPreferencesUtils.getString("USER_AVATAR", null, Constants.USER_INFO_PREFS))
    }

    @Test
    fun loginScreenFromMyPagerToastsAnErrorAndClosesOnSuccess() {
        awaitState(vm.globalState) { it.requestHash.isNotEmpty() }
        tab("我的").performClick()
        rule.onNodeWithText("登录").performClick()
        waitText("Login")
        // The first text field is the account and the second is the password.
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("alice")
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("nope")
        rule.onNodeWithText("登录").performClick()
        val error = awaitState(vm.loginState) { it is LoginState.Error } as LoginState.Error
        rule.waitForIdle()
        assertEquals(error.error, toast())
        rule.onAllNodes(hasSetTextAction())[1].performTextReplacement("alice123")
        rule.onAllNodes(hasSetTextAction())[1].performImeAction()
        awaitState(vm.loginState) { it is LoginState.Success }
        rule.waitForIdle()
        assertTrue(gone("Login"))
    }

    @Test
    fun accountDialogLoadsTheProfileAndSignsOut() {
        signIn()
        rule.onNodeWithContentDescription("avatar").performClick()
        waitText("关于")
        // profileState stays null until the profile request answers.
        assertEquals("alice", awaitState(vm.profileState) { it != null }!!.data.username)
        rule.onNodeWithText("退出登录").performClick()
        awaitState(vm.globalState) { !it.isLogin }
        rule.waitForIdle()
        assertTrue(gone("关于"))
        // -1 is the default value, so the uid was removed on sign-out.
        assertEquals(-1, SharedPreferencesUtils.getInt("UID", -1, Constants.USER_INFO_PREFS))
        rule.onNodeWithContentDescription("avatar").performClick()
        // Once signed out, the avatar opens the sign-in dialog again.
        rule.onNodeWithText("SignIn").assertExists()
    }

    @Test
    fun messagePagerListsTheUsersNotificationsOnlyWhenSignedIn() {
        tab("消息").performClick()
        rule.onNodeWithText("未登录").assertExists()
        signIn()
        waitText("bob 赞了你的动态")
        // Notification times are relative; old ones end in "年前".
        assertTrue(rule.onAllNodesWithText("年前", substring = true).fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun myPagerShowsTheSignedInUsersProfile() {
        signIn()
        tab("我的").performClick()
        waitText("alice")
        rule.onNodeWithText("Lv.5").assertExists()
    }

    @Test
    fun topBarSuggestsClearsAndSearches() {
        val field = rule.onNode(hasSetTextAction())
        field.performTextInput("Kotlin")
        awaitState(vm.suggestState) { it is SuggestState.Success }
        waitText("Kotlin")
        // The close icon clears the field, which removes the suggestions.
        rule.onNodeWithContentDescription("Close").performClick()
        assertTrue(gone("Kotlin"))
        field.performTextInput("Kotlin")
        field.performImeAction()
        awaitState(vm.searchState) { it is SearchState.Success }
        rule.waitForIdle()
        // A submitted search replaces the main screen, so the tabs are gone.
        assertFalse(hasTab("首页"))
    }

    @Test
    fun bottomBarSwitchesPagersAndTheFabOpensPostScreen() {
        tab("我的").performClick()
        // The login button on this page shows that the user is signed out.
        rule.onNodeWithText("登录").assertExists()
        tab("消息").performClick()
        rule.onNodeWithText("未登录").assertExists()
        tab("首页").performClick()
        signIn()
        // Signed in, the FAB opens the post screen with its title.
        rule.onNodeWithContentDescription("发布").performClick()
        rule.onNodeWithText("发布").assertExists()
    }

    @Test
    @Config(qualifiers = "w1200dp-h800dp")
    fun railSwitchesPagersKeepingHomeBehindAndOpensSettings() {
        waitText("alice")
        tab("消息").performClick()
        rule.onNodeWithText("未登录").assertExists()
        // Back from another page returns to home, whose feed is still loaded.
        rule.activity.onBackPressedDispatcher.onBackPressed()
        waitText("alice")
        rule.onNodeWithContentDescription("设置").performClick()
        rule.onNodeWithText("设置").assertExists()
    }
}
