/*
 * Resets the account field: a no-argument click callback that gives updateAccount the held state
 * and a new empty TextFieldValue.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class AccountClearAction(
    private val accountState: MutableState<TextFieldValue>,
) : () -> Unit {
    override fun invoke() {
        updateAccount(accountState, TextFieldValue(""))
    }
}
