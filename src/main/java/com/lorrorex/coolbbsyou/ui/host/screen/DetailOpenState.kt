/*
 * Singleton factory whose every invoke call returns a new MutableState flag that starts as false,
 * never a shared one.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object DetailOpenState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
