package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableState

/**
 * ListBlock/DetailBlock 的回调，把详情页的打开状态写回宿主。
 */
@Suppress("unused")
internal class DetailOpenSetter(
    /** 详情页是否打开 */
    private val state: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(printType: Boolean) {
        // Every composable that reads this shared state recomposes after the write.
        state.value = printType
    }
}
