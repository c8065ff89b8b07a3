package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableState

internal class FeedItemPageButton(
    private val num: Int,
    private val initialPage: MutableState<Int>,
    private val status: MutableState<Boolean>
) : FeedAction {
    override fun invoke() {
        initialPage.value = num
        // Toggled so observers see a change even when num repeats.
        status.value = !status.value
    }
}
