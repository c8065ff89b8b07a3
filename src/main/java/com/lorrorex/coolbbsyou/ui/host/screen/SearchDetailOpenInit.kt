/*
 * Supplies a fresh detail-open state that starts as false, meaning the detail pane is closed.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** 详情页打开状态的初始化器，初始为 false。 */
internal object SearchDetailOpenInit : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
