package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.text.input.TextFieldValue

internal class AccountClearSection(
    private val accountState: MutableState<TextFieldValue>,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skip recomposition when no input changed and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The clear button shows only while the account text is non-empty, so clearing through
            // the button fades the button itself out. Reading the state here makes this scope
            // recompose on account edits.
            AnimatedVisibility(
                accountValue(accountState).text.isNotEmpty(),
                enter =
                    fadeIn(),
                exit =
                    fadeOut(),
                content = composableLambda(composer, -1868833351, true, AccountClearIcon(accountState)),
                composer = composer,
            )
        }
    }
}
