/*
 * Click callback that replaces the password state with a fresh empty TextFieldValue, discarding
 * the old text and selection.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class ClearPasswordAction(
    private val passwordState: MutableState<TextFieldValue>,
) : Function0<Unit> {
    override fun invoke() {
        setPasswordValue(passwordState, TextFieldValue(""))
    }
}
