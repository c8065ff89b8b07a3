/*
 * An onValueChange-style callback that passes each edited TextFieldValue to updateAccount,
 * together with the held account state.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class AccountValueChanged(
    private val accountState: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        updateAccount(accountState, value)
    }
}
