/*
 * Click callback that resets the account state to a fresh empty TextFieldValue, discarding the old
 * text and selection.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class ClearAccountAction(
    private val accountState: MutableState<TextFieldValue>,
) : Function0<Unit> {
    override fun invoke() {
        setAccountValue(accountState, TextFieldValue(""))
    }
}
