/*
 * Shows the account clear button only while the account text is non-empty, with a fade in and a
 * fade out. The button is built from the same state holder that this section reads.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class AccountClearSection(
    private val accountState: MutableState<TextFieldValue>,
) {
    @Composable
    operator fun invoke() {
        // Visibility is read from accountValue again on each recomposition, so an empty text keeps
        // the icon hidden or fades it out.
        AnimatedVisibility(
            accountValue(accountState).text.isNotEmpty(),
            enter =
                fadeIn(),
            exit =
                fadeOut(),
            content = { AccountClearIcon(accountState)(this) },
        )
    }
}
