package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class AccountClearIcon(
    private val accountState: MutableState<TextFieldValue>,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        // Keep the same click handler while the account state stays the same.
        composer.startReplaceableGroup(1157296644)
        // This compares the state holder, not its text, so typing keeps the old handler. Only a
        // different state instance makes a new one.
        val stateChanged = composer.changed(accountState)
        var onClick = composer.rememberedValue()
        if (stateChanged || onClick === Composer.Empty) {
            onClick = AccountClearAction(accountState)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceableGroup()
        // The remembered value is stored untyped, so it is cast back to a click lambda.
        @Suppress("UNCHECKED_CAST")
        IconButton(
            onClick = onClick as () -> Unit,
            content = `ComposableSingletons$LoginScreenKt`.`lambda-4`,
            composer = composer,
        )
    }
}
