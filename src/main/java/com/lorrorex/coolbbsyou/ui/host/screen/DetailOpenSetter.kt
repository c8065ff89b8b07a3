/*
 * Adapts a Boolean MutableState into a (Boolean) -> Unit callback; each call overwrites the state,
 * so Compose readers recompose.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableState

/**
 * ListBlock/DetailBlock 的回调，把详情页的打开状态写回宿主。
 */
class DetailOpenSetter(
    /** 详情页是否打开 */
    private val isDetailOpen : MutableState<Boolean>,
) : (Boolean) -> Unit{
    override fun invoke(it: Boolean) {
        isDetailOpen.value = it
    }
}
