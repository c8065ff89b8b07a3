/*
 * Handles the login form's keyboard action. In a coroutine it checks both fields and shows a toast
 * if either is empty. Otherwise it sends a LoginAccount event on the view model's channel. The
 * field texts and the request hash are read when the coroutine runs, not when the action is
 * created.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import android.content.Context

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue

import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.intent.state.global.GlobalState
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import com.lorrorex.coolbbsyou.util.ToastUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LoginKeyboardAction(
    private val scope: CoroutineScope,
    private val context: Context,
    private val viewModel: MainViewModel,
    private val accountState: MutableState<TextFieldValue>,
    private val passwdState: MutableState<TextFieldValue>,
    private val globalState: State<GlobalState>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        // The channel send can suspend, so the work runs in the supplied scope and not in the
        // keyboard callback itself.
        scope.launch {
            if (accountValue(accountState).text.isEmpty() || passwdValue(passwdState).text.isEmpty()) {
                ToastUtils.showToast(
                    context,
                    "请输入完整账号密码！",
                )
            } else {
                val requestHash = globalStateValue(globalState).requestHash
                // When the hash is empty, nothing is sent and no toast is shown, so the key press
                // is silently ignored.
                if (requestHash.isNotEmpty()) {
                    viewModel.channel.send(
                        element =
                            MainEvent.LoginAccount(
                                requestHash,
                                accountValue(accountState).text,
                                passwdValue(passwdState).text,
                                "",
                            ),
                    )
                }
            }
        }
    }
}
