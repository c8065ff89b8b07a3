/*
 * Composes the "my" tab from the login flag in the global state. When signed in, it reads the
 * stored uid and sends one GetProfile event per uid into the view model's channel. It then draws
 * the avatar, name and level once profileState holds data; until then the box stays empty. When
 * signed out, it shows only a centred button that navigates to the login screen.
 */
package com.lorrorex.coolbbsyou.ui.host.pager

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.lorrorex.coolbbsyou.R
import com.lorrorex.coolbbsyou.constant.Constants
import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.ui.host.screen.manager.ScreenManager
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import com.lorrorex.coolbbsyou.util.SharedPreferencesUtils

/**
 * Signed in, the user's profile (asked for with GetProfile); signed out, the way to LoginScreen.
 */
@Composable
fun MyPager(
    navControllerScreen: NavHostController,
    navControllerPager: NavHostController,
    viewModel: MainViewModel,
) {
    // Collected as Compose state, so a change to isLogin switches the branch below without further
    // calls.
    val globalState by viewModel.globalState.collectAsState()
    Box(modifier = Modifier.fillMaxSize()) {
        if (globalState.isLogin) {
            // Read from shared preferences on every recomposition. -1 is the fallback when nothing
            // is stored under MainViewModel.UID_KEY in Constants.USER_INFO_PREFS.
            val uid = SharedPreferencesUtils.getInt(MainViewModel.UID_KEY, -1, Constants.USER_INFO_PREFS)
            // Keyed on uid, so the request is sent when this branch enters composition and again
            // only when the stored uid changes, not on every recomposition.
            LaunchedEffect(uid) {
                // A uid of -1 sends nothing, and the tab then shows no profile.
                if (uid != -1) viewModel.channel.send(MainEvent.GetProfile(uid))
            }
            // Null until a profile has been loaded. A profile whose data is null also renders
            // nothing.
            val profile by viewModel.profileState.collectAsState()
            profile?.data?.let { user ->
                Column(modifier = Modifier.padding(10.dp)) {
                    AsyncImage(
                        model = user.userAvatar,
                        contentDescription = null,
                        modifier = Modifier.padding(10.dp).size(60.dp).clip(CircleShape),
                    )
                    // The tip puts the level after "Lv.", so level 5 shows as "Lv.5".
                    BlockItem(title = user.username, tip = "Lv.${user.level}")
                }
            }
        } else {
            // Shown only while isLogin is false.
            Button(
                onClick = { navControllerScreen.navigate(ScreenManager.LoginScreen.route) },
                modifier = Modifier.align(Alignment.Center),
            ) {
                Text(text = stringResource(R.string.login_screen))
            }
        }
    }
}
