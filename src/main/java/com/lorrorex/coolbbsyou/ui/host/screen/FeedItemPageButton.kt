package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableState

internal class FeedItemPageButton(
    private val page: Int,
    private val initialPage: MutableState<Int>,
    private val status: MutableState<Boolean>
) : FeedAction {
    override fun invoke() {
        initialPage.value = page
        // Toggled so observers see a change even when page repeats.
        status.value = !status.value
    }
}
