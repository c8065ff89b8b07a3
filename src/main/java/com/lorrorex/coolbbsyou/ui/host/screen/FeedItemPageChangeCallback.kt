/*
 * Stores the given page in shared state and flips status, so each call changes state even when the
 * page repeats.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.MutableState

internal class FeedItemPageChangeCallback(
    private val initialPage: MutableState<Int>,
    private val status: MutableState<Boolean>
) : FeedIntAction {
    override fun invoke(page: Int) {
        initialPage.value = page
        status.value = !status.value
    }
}
