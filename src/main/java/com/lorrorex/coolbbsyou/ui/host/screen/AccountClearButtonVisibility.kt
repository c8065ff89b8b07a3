/*
 * Fades the account clear button in or out within the given column, following whether the account
 * field holds text.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class AccountClearButtonVisibility(
    private val column: ColumnScope,
    private val accountState: MutableState<TextFieldValue>,
) {
    @Composable
    operator fun invoke() {
        column.AnimatedVisibility(
            visible = accountValue(accountState).text.isNotEmpty(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            AccountClearButtonContent(accountState)(this)
        }
    }
}
