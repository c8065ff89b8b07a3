/*
 * Clears the password field by passing the held state and a new empty TextFieldValue to
 * updatePasswd.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class ClearPasswdClick(
    private val passwdState: MutableState<TextFieldValue>,
) : () -> Unit {
    override fun invoke() {
        updatePasswd(passwdState, TextFieldValue(""))
    }
}
