/*
 * Text-change callback passing each new password field value, with its selection, to
 * setPasswordValue for the shared state.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class PasswordValueChange(
    private val passwordState: MutableState<TextFieldValue>,
) : Function1<TextFieldValue, Unit> {
    override fun invoke(it: TextFieldValue) {
        setPasswordValue(passwordState, it)
    }
}
