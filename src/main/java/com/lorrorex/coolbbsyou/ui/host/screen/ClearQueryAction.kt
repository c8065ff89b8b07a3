/*
 * Resets the shared search query to an empty string when the top bar's clear action fires.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableState

/**
 * TopBar 清空按钮的点击回调，写空搜索词。
 */
@Suppress("unused")
internal class ClearQueryAction(
    /** 搜索词 */
    private val state: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        state.value = ""
    }
}
