/*
 * Builds the app's main screen as a two-pane responsive layout. The list side holds a search top
 * bar, a bottom bar on Compact and Medium widths, a floating action button and a nested NavHost of
 * pager pages; the detail side renders the view model's details state. MainScreen owns the state
 * both sides share: a second nav controller for the pager pages, a saved flag for whether the
 * detail pane is open, and two flags that show the sign-in and account dialogs. Rail and
 * bottom-bar choices move the pager controller, while settings, search and the FAB use the
 * screen-level controller passed in.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.*
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.*
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Popup
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.window.layout.DisplayFeature
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lorrorex.coolbbsyou.R
import com.lorrorex.coolbbsyou.intent.state.DetailsState
import com.lorrorex.coolbbsyou.intent.state.SuggestState
import com.lorrorex.coolbbsyou.ui.host.pager.manager.PagerManager
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import com.lorrorex.coolbbsyou.ui.view.DetailPager
import com.lorrorex.coolbbsyou.ui.view.TwoPaneResponsiveLayout
import com.lorrorex.coolbbsyou.util.SharedPreferencesUtils
import com.lorrorex.coolbbsyou.util.Utils.Companion.clickableNoRipple
import kotlinx.coroutines.launch

/**
 * 主屏幕组件，支持平板和手机不同的布局
 */
@Composable
fun MainScreen(
    navControllerScreen: NavHostController,
    windowSizeClass: WindowSizeClass,
    displayFeatures: List<DisplayFeature>,
    viewModel: MainViewModel
) {
    // One scope for the avatar and sign-in handlers; it belongs to MainScreen's composition, so
    // coroutines launched from the dialogs are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Controller for the pager pages hosted inside ListBlock, separate from navControllerScreen,
    // which moves between whole screens; both the rail and the bottom bar read its current route
    // to pick the highlighted tab.
    val navControllerPager = rememberNavController()
    // Read by delegation, so each recomposition captures the current value into the lambdas below;
    // a handler runs with the globalState of the last composition, not one read at click time.
    val globalState by viewModel.globalState.collectAsState()
    // Rebuilt on every recomposition because stringResource and painterResource can only be called
    // in composition; the list order fixes the tab indices 0, 1 and 2 that the bars pass to
    // onNavigate and that indexOfFirst returns.
    val items = listOf(
        NavigationItem(
            title = stringResource(PagerManager.HomePager.resourceId),
            icon = painterResource(R.drawable.baseline_home_24),
            route = PagerManager.HomePager.route,
        ),
        NavigationItem(
            title = stringResource(PagerManager.MessagePager.resourceId),
            icon = painterResource(R.drawable.baseline_message_24),
            route = PagerManager.MessagePager.route,
        ),
        NavigationItem(
            title = stringResource(PagerManager.MyPager.resourceId),
            icon = painterResource(R.drawable.baseline_person_24),
            route = PagerManager.MyPager.route,
        ),
    )
    // Sign-in dialog flag; plain remember, so unlike isDetailOpenState it falls back to closed
    // after a configuration change.
    val dialogState = remember { mutableStateOf(false) }
    // Account dialog flag; the account dialog's onLogin clears this flag and sets dialogState in
    // the same lambda, so one dialog replaces the other.
    val accountDialogState = remember { mutableStateOf(false) }
    // rememberSaveable keeps this flag across rotation and across resizes that change the layout;
    // all three setIsDetailOpen lambdas below write this one value.
    val isDetailOpenState = rememberSaveable { mutableStateOf(false) }

    // The rail, list and detail slots, the window size class and the display features all go to
    // TwoPaneResponsiveLayout, which decides which slots appear for the current window;
    // isDetailOpen and its setter let the layout read and change the shared flag.
    TwoPaneResponsiveLayout(
        windowSizeClass = windowSizeClass,
        displayFeatures = displayFeatures,
        railBar = {
            val indexState = rememberSaveable { mutableIntStateOf(0) }
            val pagerRoute = navControllerPager.currentBackStackEntryAsState().value?.destination?.route
            RailBar(
                items = items,
                selectedItemIndex = items.indexOfFirst { it.route == pagerRoute }.coerceAtLeast(0),
                avatarClick = { mainScreenAvatarClick(scope, viewModel, globalState, dialogState, accountDialogState) },
                onNavigate = { mainScreenNavigate(navControllerPager, items, indexState, it) },
                onSetting = { mainScreenSettings(navControllerScreen) },
            )
        },
        isDetailOpen = isDetailOpenState.value,
        setIsDetailOpen = { isDetailOpenState.value = it },
        list = {
            ListBlock(
                navControllerScreen = navControllerScreen,
                navControllerPager = navControllerPager,
                items = items,
                wsc = windowSizeClass,
                showDialog = { mainScreenShowDialog(globalState, dialogState, accountDialogState, it) },
                setIsDetailOpen = { isDetailOpenState.value = it },
                viewModel = viewModel,
            )
        },
        detail = {
            DetailBlock(
                navControllerScreen = navControllerScreen,
                wsc = windowSizeClass,
                setIsDetailOpen = { isDetailOpenState.value = it },
                viewModel = viewModel,
            )
        }
    )

    /**
     * 自定义登入对话框
     * SignIn Custom Dialog
     */
    if (dialogState.value) {
        // Registered only while the sign-in dialog is in composition, so Back during that time
        // clears dialogState; once the flag is false this handler leaves composition with the
        // dialog.
        BackHandler {
            dialogState.value = false
        }
        // Read here because LocalContext is only available during composition, while
        // mainScreenSignIn and mainScreenLogin run later inside coroutines and need the context.
        val context = LocalContext.current
        // Submitting does not close the dialog; onSignIn only launches mainScreenSignIn, and
        // dialogState is handed to mainScreenLogin below, so closing after sign-in is left to that
        // call or to dismissal.
        SignInDialog(
            onDismissRequest = {
                dialogState.value = false
            },
            onSignIn = { account, passwd ->
                scope.launch {
                    mainScreenSignIn(account, passwd, context, viewModel, globalState)
                }
            }
        )
        // Keyed on Unit, this collector starts when the dialog enters composition and is cancelled
        // when dialogState turns false and the block leaves, so loginState values are handled only
        // while the sign-in dialog is open; each value goes to mainScreenLogin.
        LaunchedEffect(Unit) {
            viewModel.loginState.collect {
                mainScreenLogin(it, viewModel, context, dialogState)
            }
        }
    }
    // Composed independently of the sign-in dialog: the two if blocks do not exclude each other,
    // which is why onLogin clears this flag before it sets dialogState.
    if (accountDialogState.value) {
        CustomDialog(
            onDismissRequest = { accountDialogState.value = false },
            onLogout = { mainScreenLogout(viewModel, accountDialogState) },
            onLogin = { accountDialogState.value = false; dialogState.value = true },
            viewModel = viewModel,
        )
    }
}

/**
 * 列表区块
 * List Block Compose Function
 */
@Composable
private fun ListBlock(
    navControllerScreen: NavHostController,
    navControllerPager: NavHostController,
    items: List<NavigationItem>,
    wsc: WindowSizeClass,
    showDialog: (Boolean) -> Unit,
    setIsDetailOpen: (Boolean) -> Unit,
    viewModel: MainViewModel,
) {
    // Scope for the top bar's avatar and search handlers and for the FAB content, tied to
    // ListBlock's composition.
    val scope = rememberCoroutineScope()
    // Read through .value inside the Scaffold slots, so the top bar and the bottom-bar check see
    // the width class of the latest WindowSizeClass passed in.
    val widthSizeClass = rememberUpdatedState(wsc.widthSizeClass)
    Scaffold(
        topBar = {
            TopBar(
                widthSizeClass = widthSizeClass.value,
                onAvatarClick = { mainScreenTopAvatar(scope, showDialog, viewModel) },
                onSearch = { mainScreenTopSearch(scope, navControllerScreen, viewModel, it) },
                viewModel,
            )
        },
        bottomBar = {
            if (widthSizeClass.value == WindowWidthSizeClass.Compact || widthSizeClass.value == WindowWidthSizeClass.Medium) {
                // The bar and the rail each show the pager's current page, so a resize or Back
                // keeps the highlighted tab on the page that shows.
                val indexState = rememberSaveable { mutableIntStateOf(0) }
                // Example: a route equal to MessagePager.route gives index 1; a null route, as
                // before the NavHost has set its graph, or a route not in items gives -1, which
                // coerceAtLeast turns into 0 so the home tab is highlighted.
                val pagerRoute = navControllerPager.currentBackStackEntryAsState().value?.destination?.route
                BottomBar(
                    items = items,
                    selectedItemIndex = items.indexOfFirst { it.route == pagerRoute }.coerceAtLeast(0),
                    onNavigate = { listBlockNavigate(navControllerPager, items, indexState, it) },
                )
            }
        },
        floatingActionButton = {
            val isVisible = remember { mutableStateOf(false) }
            val navBackStackEntry by navControllerPager.currentBackStackEntryAsState()
            val currentDestination = navBackStackEntry?.destination
            val isHomePagerVisible = currentDestination?.hierarchy?.any { it.route == PagerManager.HomePager.route }
                ?: false
            if (isHomePagerVisible && viewModel.globalState.collectAsState().value.isLogin)
                FloatingActionButton(onClick = { mainScreenFabClick(navControllerScreen) }) {
                    // Reached only when the home route is in the current destination's hierarchy
                    // and globalState reports isLogin; the button's click goes through
                    // navControllerScreen, not the pager controller.
                    mainScreenFabIcon()
                }
            AnimatedVisibility(isVisible.value) {
                // AnimatedVisibility animates this content in and out as isVisible changes; the
                // same State is handed to mainScreenFabContent along with the scope and view
                // model.
                mainScreenFabContent(isVisible, scope, viewModel)
            }
        },
    ) { paddingValues ->
        NavHost(
            navController = navControllerPager,
            startDestination = PagerManager.HomePager.route,
            modifier = Modifier
                .padding(paddingValues),
        ) {
            // Builds the pager graph inside this NavHost, whose start destination is the home
            // route, matching the index 0 the bars fall back to; it receives both controllers and
            // setIsDetailOpen, so pages in the graph can write the shared detail-pane flag.
            mainScreenNavGraph(
                navControllerScreen, navControllerPager, setIsDetailOpen, viewModel,
            )
        }
    }
}

/**
 * 详情区块
 * Details Block Compose Function
 */
@Composable
private fun DetailBlock(
    navControllerScreen: NavHostController,
    wsc: WindowSizeClass,
    setIsDetailOpen: (Boolean) -> Unit,
    viewModel: MainViewModel,
) {
    // Collected as State; the when below switches on its current value, so each new DetailsState
    // replaces what the pane shows.
    val detailState = viewModel.detailsState.collectAsState()
    // The pane uses fixed colours instead of the theme: 0xFF0D0D0D in dark mode and 0xFFF5F5F5 in
    // light mode, behind every state including the idle placeholder.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                if (isSystemInDarkTheme()) Color(0xFF0D0D0D)
                else Color(0xFFF5F5F5)
            )
    ) {
        // Binding the value to state smart-casts each branch, so Success can read detailsEntity
        // and Error its message e; the else branch draws nothing but the background.
        when (val state = detailState.value) {
            is DetailsState.Loading -> CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )

            is DetailsState.Success -> {
                val detailsEntity = state.detailsEntity
                LaunchedEffect(Unit) {
                }
                // DetailPager gets setIsDetailOpen, so code in the details page writes the same
                // flag MainScreen keeps for the layout.
                DetailPager(
                    modifier = Modifier.fillMaxWidth(),
                    navControllerScreen = navControllerScreen,
                    detailsModel = detailsEntity,
                    windowSizeClass = wsc,
                    setIsDetailOpen = setIsDetailOpen,
                    viewModel = viewModel
                )
            }

            is DetailsState.Error -> Text(
                text = state.e,
                modifier = Modifier.align(Alignment.Center)
            )

            is DetailsState.Idle -> Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(10.dp), verticalAlignment = Alignment.CenterVertically
            ) {
                // The tint and text colours sit close to the background (0xFF161616 on 0xFF0D0D0D
                // in dark mode, 0xFFF1F1F1 on 0xFFF5F5F5 in light), so the idle logo and name show
                // as a faint watermark.
                Icon(
                    painter = painterResource(R.drawable.coolapk),
                    contentDescription = "icon",
                    modifier = Modifier.size(100.dp),
                    tint = if (isSystemInDarkTheme()) Color(0xFF161616)
                    else Color(0xFFF1F1F1),
                )
                Text(
                    text = "Coolbbs", color =
                        if (isSystemInDarkTheme()) Color(0xFF161616)
                        else Color(0xFFF1F1F1), fontSize = 55.sp, fontStyle = FontStyle.Italic, fontWeight = FontWeight.Bold
                )
            }

            else -> {}
        }
    }
}

/**
 * 顶部栏
 * Top Bar Compose Function, it has SearchBar
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBar(
    widthSizeClass: WindowWidthSizeClass,
    onAvatarClick: () -> Unit,
    onSearch: (String) -> Unit,
    viewModel: MainViewModel
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Suggestions come from the view model; mainScreenSuggest is launched with the query and
    // status states, and the states it produces are read here.
    val state = viewModel.suggestState.collectAsState()
    // Kept with remember only, so the query is lost after a configuration change; it reaches the
    // view model only through the mainScreenSuggest calls.
    val searchQuery = remember { mutableStateOf("") }
    // Drives the Popup below: its onDismissRequest sets the flag false, and mainScreenSuggest
    // receives the same State.
    val status = remember { mutableStateOf(false) }
    Column {
        // active is pinned to false and onActiveChange ignores changes, so the bar never expands
        // by itself; onSearch passes the submitted text straight to the caller.
        SearchBar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, end = 10.dp, bottom = 10.dp),
            query = searchQuery.value,
            onQueryChange = {
                searchQuery.value = it
                scope.launch {
                    // Launched after the state write, so mainScreenSuggest reads the text just
                    // typed from searchQuery.
                    mainScreenSuggest(viewModel, searchQuery, status)
                }
            },
            onSearch = onSearch,
            active = false,
            onActiveChange = {},
            placeholder = {
                topBarPlaceholder()
            },
            leadingIcon = {
                topBarLeading()
            },
            trailingIcon = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The clear button appears only for a non-empty query; clearing writes the
                    // state directly and does not call mainScreenSuggest.
                    if (searchQuery.value.isNotEmpty()) {
                        IconButton(onClick = { searchQuery.value = "" }) {
                            topBarClearIcon()
                        }
                    }
                    // The search bar carries the avatar only at Compact width; RailBar shows its
                    // own avatar with its own click handler.
                    if (widthSizeClass == WindowWidthSizeClass.Compact) {
                        // The avatar source is looked up under USER_AVATAR in User_Info_Prefs on
                        // each recomposition; when the lookup yields null, the ic_user_background
                        // drawable is loaded instead.
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(
                                    SharedPreferencesUtils.getString(
                                        "USER_AVATAR",
                                        null,
                                        "User_Info_Prefs"
                                    )
                                        ?: R.drawable.ic_user_background
                                )
                                .crossfade(true)
                                .build(),
                            contentDescription = "avatar",
                            modifier = Modifier
                                .padding(start = 6.dp, top = 6.dp, end = 2.dp, bottom = 6.dp)
                                .fillMaxHeight()
                                .aspectRatio(1f)
                                .clip(RoundedCornerShape(10.dp))
                                .clickableNoRipple {
                                    onAvatarClick()
                                }
                        )
                    }
                }
            },
            shape = RoundedCornerShape(15.dp),
        ) {
            Box {
                // Binding the state to s lets the Success and Error branches read their payloads;
                // Idle shows a literal text.
                when (val s = state.value) {

                    SuggestState.Idle -> Text(text = "Idle", modifier = Modifier.align(Alignment.Center))

                    SuggestState.Loading -> CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center)
                    )

                    is SuggestState.Success -> {
                        LazyColumn {
                            // Only the data list of the suggestion entity is passed, along with
                            // searchQuery, to build the rows.
                            topBarSuggestItems(s.suggestSearchEntity.data, searchQuery)
                        }
                    }

                    is SuggestState.Error -> {
                        Text(text = s.e, modifier = Modifier.align(Alignment.Center))
                    }
                    else -> {}
                }
            }
        }
        // AnimatedVisibility animates the Popup in and out with status; dismissing the popup, such
        // as by a touch outside it, resets status, and the suggestion state and query go to its
        // content.
        AnimatedVisibility(visible = status.value) {
            Popup(
                onDismissRequest = {
                    status.value = false
                },
            ) {
                topBarPopupContent(state, searchQuery)
            }
        }
    }
}

/**
 * 侧边导航栏
 * Navigation Rail Bar Compose Function
 */
@Composable
private fun RailBar(
    items: List<NavigationItem>,
    selectedItemIndex: Int,
    avatarClick: () -> Unit,
    onNavigate: (Int) -> Unit,
    onSetting: () -> Unit = { mainScreenRailSettingDefault() },
) {
    // Context for the avatar's image request.
    val context = LocalContext.current
    // The header stacks a faint brand text at alpha 0.15 above the avatar; because
    // clickableNoRipple comes before padding and clip, the avatar's tap area includes its 10dp top
    // and 30dp bottom padding.
    NavigationRail(
        header = {

            Text(
                text = "Coolbbs",
                color =
                    if (isSystemInDarkTheme()) Color(0xFFF1F1F1)
                    else Color(0xFF161616),
                modifier = Modifier
                    .padding(5.dp)
                    .alpha(0.15f), fontSize = 16.sp, fontStyle = FontStyle.Italic, fontWeight = FontWeight.Bold
            )
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(
                        SharedPreferencesUtils.getString(
                            "USER_AVATAR",
                            null,
                            "User_Info_Prefs"
                        )
                            ?: R.drawable.ic_user_background
                    )
                    .crossfade(true)
                    .build(),
                contentDescription = "avatar",
                modifier = Modifier
                    .clickableNoRipple {
                        avatarClick()
                    }
                    .padding(top = 10.dp, bottom = 30.dp)
                    .size(50.dp)
                    .clip(RoundedCornerShape(7.dp)),
                contentScale = ContentScale.Crop
            )
        },
        containerColor = MaterialTheme.colorScheme.surfaceVariant
    ) {
        // railItemsContent receives the items, the selected index and both callbacks; the
        // full-height ConstraintLayout gives it the whole rail height to lay them out in.
        ConstraintLayout(
            modifier = Modifier.fillMaxHeight()
        ) {
            railItemsContent(items, selectedItemIndex, onSetting, onNavigate)
        }
    }
}

/**
 * 底部导航栏
 * Bottom Bar Compose Function
 */
@Composable
private fun BottomBar(
    items: List<NavigationItem>,
    selectedItemIndex: Int,
    onNavigate: (Int) -> Unit,
) {
    NavigationBar {
        // Each item's list position is both its highlight index and the value given to onNavigate,
        // so the order in MainScreen decides the tabs; tapping the second item calls
        // onNavigate(1). With alwaysShowLabel false only the selected item shows its title.
        items.forEachIndexed { index, item ->
            val isSelected = index == selectedItemIndex
            NavigationBarItem(
                selected = isSelected,
                onClick = { onNavigate(index) },
                icon = {
                    NavigationIcon(item)
                },label = { Text(item.title) },
                alwaysShowLabel = false,
            )
        }
    }
}

/**
 * 登录对话框组件
 */
@Composable
private fun SignInDialog(
    onDismissRequest: () -> Unit,
    onSignIn: (String, String) -> Unit
) {
    // Outside taps and Back only call onDismissRequest; the field states live inside content, so
    // each time the dialog is shown again the account, password and visibility toggle start empty
    // and hidden.
    Dialog(
        onDismissRequest = { onDismissRequest() },
        // The content sets its own 350dp width. (Under Robolectric, text fields in a dialog of the
        // platform's default width never settle their layout.)
        properties = DialogProperties(usePlatformDefaultWidth = false),
        content = {
            val accountState = remember { mutableStateOf(TextFieldValue()) }
            val passwordState = remember { mutableStateOf(TextFieldValue()) }
            val visibleState = remember { mutableStateOf(false) }
            var account by accountState
            var password by passwordState
            val visible by visibleState
            Column(
                modifier = Modifier
                    .width(350.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(MaterialTheme.colorScheme.surfaceColorAtElevation(100.dp))
                    .padding(15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(5.dp)
                ) {
                    Text(
                        text = "SignIn",
                        modifier = Modifier.align(Alignment.CenterStart),
                        fontWeight = FontWeight.Bold,
                        fontSize = 25.sp
                    )
                    // The button and the password field's Done action both submit the current
                    // account and password (SignInClickAction, SubmitKeyboardAction).
                    Button(
                        onClick = SignInClickAction(onSignIn, accountState, passwordState),
                        modifier = Modifier.align(Alignment.CenterEnd),
                        shape = RoundedCornerShape(10.dp)
                    ) {
                        signInButtonLabel()
                    }
                }
                // ** Account ** //
                OutlinedTextField(
                    value = account,
                    onValueChange = { account = it },
                    modifier = Modifier
                        .width(500.dp)
                        .padding(5.dp),
                    label = { signInAccountLabel() },
                    trailingIcon = {
                        AccountClearButtonVisibility(this@Column, accountState)()
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next
                    ),
                    maxLines = 1
                )
                // ** Password ** //
                OutlinedTextField(
                    value = password,
                    onValueChange = { password = it },
                    modifier = Modifier
                        .width(500.dp)
                        .padding(5.dp),
                    label = { signInPasswordLabel() },
                    visualTransformation =
                        if (visible) VisualTransformation.None
                        else PasswordVisualTransformation('・'),
                    trailingIcon = {
                        signInVisibilityToggle(visibleState)
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = SubmitKeyboardAction(onSignIn, accountState, passwordState)
                    ),
                    singleLine = true
                )
            }
        }
    )
}

/**
 * 自定义对话框
 * Custom Dialog Compose Function
 */
@Composable
private fun CustomDialog(
    onDismissRequest: () -> Unit,
    onLogout: () -> Unit,
    onLogin: () -> Unit,
    viewModel: MainViewModel,
) {
    // Keeps the platform default dialog width, unlike SignInDialog, so the requested 400dp column
    // may be narrowed to fit the window.
    Dialog(
        onDismissRequest = { onDismissRequest() },
        content = {
            val context = LocalContext.current
            Column(
                modifier = Modifier
                    .width(400.dp)
                    .clip(RoundedCornerShape(30.dp))
                    .background(MaterialTheme.colorScheme.surfaceColorAtElevation(15.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Read from User_Info_Prefs during composition, with -1 meaning no stored user;
                // only a stored uid triggers loading.
                val uid = SharedPreferencesUtils.getInt("UID", -1, "User_Info_Prefs")
                if (uid != -1) {
                    // Keyed on true, the effect runs once each time the dialog is shown, not on
                    // every recomposition, so a uid that changes while the dialog stays open is
                    // not reloaded.
                    LaunchedEffect(true) {
                        customDialogLoad(viewModel, uid)
                    }
                }
                Text(
                    text = stringResource(R.string.app_name),
                    modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
                    fontSize = 25.sp,
                    fontWeight = FontWeight.Bold
                )
                ConstraintLayout(
                    modifier = Modifier
                        .padding(start = 10.dp, end = 10.dp)
                        .clip(RoundedCornerShape(25.dp))
                        .background(MaterialTheme.colorScheme.surface),
                ) {
                    // customDialogRail receives the login and logout callbacks from MainScreen,
                    // whose onLogin closes this dialog and opens the sign-in dialog.
                    customDialogRail(onLogin, onLogout, context)
                }
                IconText(modifier = Modifier.padding(start = 10.dp, bottom = 10.dp), text = "关于", icon = R.drawable.baseline_error_24)
            }
        })
}

/**
 * A full-width, 60dp-high row whose text moves with the optional icon: with no icon the text
 * starts 30dp in; with one, the 20dp icon starts 30dp in and the text 15dp after it, 65dp from the
 * start. The caller's modifier is applied before the width and height.
 */
@Composable
fun IconText(modifier: Modifier = Modifier, text: String, icon: Int? = null) {
    Row(
        modifier = modifier.fillMaxWidth().height(60.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null){
            Icon(
                painter = painterResource(id = icon),
                contentDescription = "icon", modifier = Modifier
                    .padding(start = 30.dp)
                    .size(20.dp))
        }
        Text(
            text = text,
            modifier = Modifier.padding(start = if (icon != null) 15.dp else 30.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * 导航栏图标
 * Navigation Icon Uiview Container
 */
@Composable
fun NavigationIcon(item: NavigationItem) {
    // The badge slot is filled only when badgeCount is non-null; a count of 0 still draws a Badge,
    // whose text comes from navigationBadgeText.
    BadgedBox(
        badge = {
            item.badgeCount?.let { count ->
                Badge {
                    navigationBadgeText(count, item)
                }
            }
        }
    ) {
        // The icon's contentDescription is the item's title, the same text the bars use for the
        // label.
        Icon(
            painter = item.icon,
            contentDescription = item.title
        )
    }
}
