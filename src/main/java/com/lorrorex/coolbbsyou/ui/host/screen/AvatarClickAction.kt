/*
 * Handles an avatar tap as a plain function object. It asks the view model for the stored user's
 * profile and, when signed out, toggles the dialog state. globalState is the snapshot given at
 * construction, so isLogin is not re-read at tap time.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.intent.state.global.GlobalState
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import com.lorrorex.coolbbsyou.util.SharedPreferencesUtils

class AvatarClickAction(
    private val scope: CoroutineScope,
    private val viewModel: MainViewModel,
    private val globalState: GlobalState,
    private val dialog: MutableState<Boolean>
) : () ->Unit{
    override fun invoke() {
        // A stored uid of -1 means no saved user, so the profile request is skipped.
        val uid = SharedPreferencesUtils.getInt("UID", -1, "User_Info_Prefs")
        if (uid != -1) {
            // send suspends, hence the launch in the caller's scope.
            scope.launch {
                viewModel.channel.send(MainEvent.GetProfile(uid))
            }
        }

        if (!globalState.isLogin) {
            // Flips rather than sets, so a second call while logged out closes the dialog again.
            dialog.value = !dialog.value
        }
    }
}
