/*
 * Click callback that reads the current account and password text at the moment of the click and
 * passes both, in that order, to onSignIn.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class SignInClickAction(
    private val onSignIn: (String, String) -> Unit,
    private val accountState: MutableState<TextFieldValue>,
    private val passwordState: MutableState<TextFieldValue>,
) : Function0<Unit> {
    override fun invoke() {
        onSignIn(accountValue(accountState).text, passwordValue(passwordState).text)
    }
}
