/*
 * Click callback that writes the negation of the current show-password flag back to its state.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableState

internal class TogglePasswordVisibilityAction(
    private val showPasswordState: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        setShowPassword(showPasswordState, !showPasswordValue(showPasswordState))
    }
}
