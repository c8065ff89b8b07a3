package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableState

class DetailOpenSetter(private val isDetailOpen : MutableState<Boolean>) : (Boolean) -> Unit{
    /**
     * Writing the shared state recomposes every reader of isDetailOpen.
     */
    override fun invoke(it: Boolean) {
        isDetailOpen.value = it
    }
}
