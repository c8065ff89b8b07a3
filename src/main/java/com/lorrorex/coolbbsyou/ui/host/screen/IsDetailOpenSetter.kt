/*
 * Writes the given Boolean into the wrapped state holder on every call.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableState

class IsDetailOpenSetter(
    private val isDetailOpen: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(v: Boolean) {
        isDetailOpen.value = v
    }
}
