/*
 * Glue between MainScreen's callbacks and the action classes and composables that do the work.
 * Most functions build an action object from their arguments and invoke it at once, so no action
 * object outlives the call. Sign-in, suggestion and profile requests reach the view model as
 * MainEvents over its channel, and these functions are suspend because send can suspend. Login
 * answers and sign-out update dialog flags the caller owns. The composable helpers supply fixed
 * icons and texts for the top bar, the rail, the FAB and the sign-in dialog.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.lorrorex.coolbbsyou.R
import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.intent.state.LoginState
import com.lorrorex.coolbbsyou.intent.state.SuggestState
import com.lorrorex.coolbbsyou.intent.state.global.GlobalState
import com.lorrorex.coolbbsyou.net.model.suggest.Data
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import com.lorrorex.coolbbsyou.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/*
 * The helpers MainScreen.kt calls, each joined to the class that does its work.
 */

/** Rail avatar: AvatarClickAction when signed out, the account dialog when signed in. */
fun mainScreenAvatarClick(
    scope: CoroutineScope,
    viewModel: MainViewModel,
    globalState: GlobalState,
    dialogState: MutableState<Boolean>,
    accountDialogState: MutableState<Boolean>,
) {
    // AvatarClickAction runs in both cases. isLogin is then read from the GlobalState value passed
    // in, not re-read after the action, and only a true value raises the account dialog.
    AvatarClickAction(scope, viewModel, globalState, dialogState)()
    if (globalState.isLogin) accountDialogState.value = true
}

/**
 * Builds an IndexChangeAction around the pager controller and the index state, then applies it to
 * index in the same call.
 */
fun mainScreenNavigate(
    navControllerPager: NavHostController,
    items: List<NavigationItem>,
    indexState: MutableIntState,
    index: Int,
) = IndexChangeAction(navControllerPager, items, indexState)(index)

/**
 * Opens settings through the screen-level controller, not the pager's.
 */
fun mainScreenSettings(navControllerScreen: NavHostController) = OpenSettingsAction(navControllerScreen)()

/** Top-bar avatar: the sign-in dialog when signed out, the account dialog when signed in. */
fun mainScreenShowDialog(
    globalState: GlobalState,
    dialogState: MutableState<Boolean>,
    accountDialogState: MutableState<Boolean>,
    show: Boolean,
) {
    // When signed in, the same call opens the account dialog for true and closes it for false.
    DialogToggleAction(globalState, dialogState)(show)
    if (globalState.isLogin) accountDialogState.value = show
}

/** LoginSubmit's body for the dialog's two strings. */
suspend fun mainScreenSignIn(
    account: String,
    passwd: String,
    context: Context,
    viewModel: MainViewModel,
    globalState: GlobalState,
) {
    // Either field empty gives a toast and no request; for example, account "a" with passwd ""
    // stops here.
    if (account.isEmpty() || passwd.isEmpty()) {
        ToastUtils.showToast(context, "请输入完整账号密码！")
        return
    }
    // The hash comes from the GlobalState passed in. While it is empty, nothing is sent and no
    // message is shown.
    val requestHash = globalState.requestHash
    if (requestHash.isNotEmpty()) {
        // captcha is always sent empty from here.
        viewModel.channel.send(
            MainEvent.LoginAccount(hash = requestHash, account = account, password = passwd, captcha = "")
        )
    }
}

/** A sign-in answer: success closes the dialog, an error shows its message. */
fun mainScreenLogin(
    state: LoginState,
    viewModel: MainViewModel,
    context: Context,
    dialogState: MutableState<Boolean>,
) {
    // Only Success and Error act. Any other LoginState leaves the dialog as it is and shows
    // nothing.
    when (state) {
        is LoginState.Success -> dialogState.value = false
        is LoginState.Error -> ToastUtils.showToast(context, state.error)
        else -> {}
    }
}

/** Sign-out from the account dialog: the view model forgets the session and user; the dialog closes. */
fun mainScreenLogout(viewModel: MainViewModel, accountDialogState: MutableState<Boolean>) {
    // logout runs before the flag is cleared, so the dialog closes after the view model has
    // dropped the session.
    viewModel.logout()
    accountDialogState.value = false
}

/**
 * Wires scope and showDialog into ListBlockProfileAction and invokes it once.
 */
fun mainScreenTopAvatar(scope: CoroutineScope, showDialog: (Boolean) -> Unit, viewModel: MainViewModel) =
    ListBlockProfileAction(scope, showDialog, viewModel)()

/**
 * The query string is passed through unchanged to ListBlockSearchAction.
 */
fun mainScreenTopSearch(
    scope: CoroutineScope,
    navControllerScreen: NavHostController,
    viewModel: MainViewModel,
    query: String,
) = ListBlockSearchAction(scope, navControllerScreen, viewModel)(query)

/**
 * Same shape as mainScreenNavigate, but goes through ListBlockNavigateAction.
 */
fun listBlockNavigate(
    navControllerPager: NavHostController,
    items: List<NavigationItem>,
    indexState: MutableIntState,
    index: Int,
) = ListBlockNavigateAction(navControllerPager, items, indexState)(index)

/**
 * The FAB opens posting through the screen-level controller.
 */
fun mainScreenFabClick(navControllerScreen: NavHostController) = ListBlockPostAction(navControllerScreen)()

/**
 * The description uses the post_screen string, the same title PostScreen shows.
 */
@Composable
fun mainScreenFabIcon() = Icon(Icons.Default.Add, contentDescription = stringResource(R.string.post_screen))

/**
 * An extension on AnimatedVisibilityScope, so it can only be called inside AnimatedVisibility
 * content.
 */
@Composable
fun AnimatedVisibilityScope.mainScreenFabContent(
    isVisible: MutableState<Boolean>,
    scope: CoroutineScope,
    viewModel: MainViewModel,
) = ListBlockDialogContent(isVisible, scope, viewModel)

/**
 * Adds ListBlockNavGraph's destinations to the builder it is called on, passing this as the graph.
 */
fun NavGraphBuilder.mainScreenNavGraph(
    navControllerScreen: NavHostController,
    navControllerPager: NavHostController,
    setIsDetailOpen: (Boolean) -> Unit,
    viewModel: MainViewModel,
) = ListBlockNavGraph(navControllerScreen, navControllerPager, setIsDetailOpen, viewModel)(this)

/** The main TopBar's onQueryChange: a non-empty query shows the popup and asks for suggestions. */
suspend fun mainScreenSuggest(
    viewModel: MainViewModel,
    searchQuery: MutableState<String>,
    status: MutableState<Boolean>,
) {
    // The query is read once, when the call starts.
    val query = searchQuery.value
    // An empty query hides the popup and sends nothing. For example, "" sets status to false,
    // while "ab" sets it to true and sends GetSuggestSearch("ab").
    if (query.isNotEmpty()) {
        status.value = true
        viewModel.channel.send(MainEvent.GetSuggestSearch(query))
    } else {
        status.value = false
    }
}

@Composable
fun topBarPlaceholder() = Text(stringResource(R.string.search_tip))

@Composable
fun topBarLeading() = Icon(Icons.Default.Search, contentDescription = null)

/**
 * Accessibility services announce "Close" for this icon.
 */
@Composable
fun topBarClearIcon() = Icon(Icons.Default.Close, contentDescription = "Close")

/**
 * The list goes into a new Ref.ObjectRef on every call, because LazyColumnItemsBlock takes its
 * list through that holder.
 */
fun LazyListScope.topBarSuggestItems(data: List<Data>, searchQuery: MutableState<String>) =
    LazyColumnItemsBlock(Ref.ObjectRef<List<Data>>().also { it.element = data }, searchQuery)(this)

/**
 * Both values are passed as lambdas, so TopBarCardContent reads the latest state each time it
 * calls them, not the values at this call.
 */
@Composable
fun topBarPopupContent(state: State<SuggestState>, searchQuery: MutableState<String>) =
    TopBarCardContent({ state.value }, { searchQuery.value })

/**
 * A no-op, for places that need a settings callback that does nothing.
 */
fun mainScreenRailSettingDefault() {}

/**
 * Passes an empty lambda as RailBarLayoutContent's second argument and uses this
 * ConstraintLayoutScope as its scope.
 */
@Composable
fun ConstraintLayoutScope.railItemsContent(
    items: List<NavigationItem>,
    selectedItemIndex: Int,
    onSetting: () -> Unit,
    onNavigate: (Int) -> Unit,
) = RailBarLayoutContent(this, {}, items, onSetting, selectedItemIndex, onNavigate)()

@Composable
fun signInButtonLabel() = Text("登录")

@Composable
fun signInAccountLabel() = Text(stringResource(R.string.account_label))

@Composable
fun signInPasswordLabel() = Text(stringResource(R.string.passwd_label))

/**
 * A new TogglePasswordVisibilityAction is built on each recomposition, but every instance works on
 * the same state holder.
 */
@Composable
fun signInVisibilityToggle(visibleState: MutableState<Boolean>) =
    IconButton(onClick = TogglePasswordVisibilityAction(visibleState)) {
        Icon(Icons.Default.Lock, contentDescription = null)
    }

/**
 * The profile arrives through view model state, not as this function's result.
 */
suspend fun customDialogLoad(viewModel: MainViewModel, uid: Int) =
    viewModel.channel.send(MainEvent.GetProfile(uid))

/** The account dialog's rows: sign in (again) and sign out. */
@Composable
fun ConstraintLayoutScope.customDialogRail(onLogin: () -> Unit, onLogout: () -> Unit, context: Context) {
    // Two references stacked top to bottom: sign-in at the parent top, sign-out below it.
    val (login, logout) = createRefs()
    IconText(
        modifier = Modifier.clickable(onClick = onLogin).constrainAs(login) { top.linkTo(parent.top) },
        text = stringResource(R.string.login_screen),
        icon = R.drawable.ic_user_avatar,
    )
    IconText(
        modifier = Modifier
            .clickable {
                // onLogout runs before the toast, so the message appears after the sign-out work
                // has returned.
                onLogout()
                ToastUtils.showToast(context, "已退出登录")
            }
            .constrainAs(logout) { top.linkTo(login.bottom) },
        text = "退出登录",
        icon = R.drawable.baseline_exit_to_app_24,
    )
}

/**
 * Shows the number as plain digits with no cap; for example, 120 shows as "120".
 */
@Composable
fun navigationBadgeText(count: Int, item: NavigationItem) = Text(count.toString())
