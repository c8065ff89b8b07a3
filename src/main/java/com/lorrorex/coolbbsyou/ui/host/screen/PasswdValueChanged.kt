/*
 * The password counterpart of the account change callback: it passes each new TextFieldValue,
 * together with the held state, to updatePasswd.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class PasswdValueChanged(
    private val passwdState: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        updatePasswd(passwdState, value)
    }
}
