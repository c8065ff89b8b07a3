/*
 * Lets the dialog flag change only while the user is logged out; when logged in, every call is
 * ignored.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableState

import com.lorrorex.coolbbsyou.intent.state.global.GlobalState

class DialogToggleAction(
    private val globalState: GlobalState,
    private val dialog: MutableState<Boolean>
) : (Boolean) -> Unit{

    override fun invoke(it: Boolean) {
        // Both opening and closing are blocked once logged in, so an already open dialog stays
        // open.
        if (!globalState.isLogin) dialog.value = it
    }
}
