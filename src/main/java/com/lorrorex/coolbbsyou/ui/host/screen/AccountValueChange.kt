/*
 * Text-change callback that hands each new account field value, selection included, to
 * setAccountValue for the shared state.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class AccountValueChange(
    private val accountState: MutableState<TextFieldValue>,
) : Function1<TextFieldValue, Unit> {
    override fun invoke(it: TextFieldValue) {
        setAccountValue(accountState, it)
    }
}
