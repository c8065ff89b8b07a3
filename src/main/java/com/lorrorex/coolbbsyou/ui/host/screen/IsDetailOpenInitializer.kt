/*
 * Supplies a new Compose state holder for the detail-open flag, starting as false on each call.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object IsDetailOpenInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
