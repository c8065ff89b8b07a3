/*
 * Keyboard-action callback that ignores its scope and calls onSignIn with the current account text
 * and then the password text, matching what SignInClickAction sends on a click.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class SubmitKeyboardAction(
    private val onSignIn: (String, String) -> Unit,
    private val accountState: MutableState<TextFieldValue>,
    private val passwordState: MutableState<TextFieldValue>,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(keyboardScope: KeyboardActionScope) {
        onSignIn(accountValue(accountState).text, passwordValue(passwordState).text)
    }
}
