/*
 * Draws an icon button that empties the password field, for use inside an animated-visibility
 * block; remember keyed on the state object keeps one ClearPasswordAction across recompositions
 * until that state object changes.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue

internal class PasswordClearButtonContent(
    private val passwordState: MutableState<TextFieldValue>,
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        IconButton(
            onClick = remember(passwordState) { ClearPasswordAction(passwordState) },
        ) {
            PasswordClearIcon()
        }
    }
}
