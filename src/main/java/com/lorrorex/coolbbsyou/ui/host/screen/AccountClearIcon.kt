package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue

internal class AccountClearIcon(
    private val accountState: MutableState<TextFieldValue>,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        // Keep the same click handler while the account state stays the same.
        // This compares the state holder, not its text, so typing keeps the old handler. Only a
        // different state instance makes a new one.
        val onClick = remember(accountState) { AccountClearAction(accountState) }
        IconButton(
            onClick = onClick,
            content = { AccountClearIcon() },
        )
    }
}
