/*
 * Like-click handler: each call hands onLike the state from before the click, then flips the
 * shared state, so a true state reports true and ends as false.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.runtime.MutableState

private class LikeClickAction(
    private val onLike: (Boolean) -> Unit,
    private val likeStatusInner: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        likeClick()
    }

    // Reports the current state, then toggles it
    private fun likeClick() {
        onLike(likeStatusInner.value)
        likeStatusInner.value = !likeStatusInner.value
    }
}
