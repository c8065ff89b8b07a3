/*
 * Supplies a new page-index state holder, starting at 0, each time it is invoked.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * 页面索引状态的初始化逻辑
 */
object ListBlockIndexInit : () -> MutableIntState {
    override fun invoke(): MutableIntState {
        return mutableIntStateOf(0)
    }
}
