/*
 * Writes each Boolean it receives straight into the shared detail-open state, the same way
 * DetailOpenSetter does.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableState

class NestedDetailOpenSetter(private val isDetailOpen : MutableState<Boolean>) : (Boolean) -> Unit{
    override fun invoke(it: Boolean) {
        isDetailOpen.value = it
    }
}
