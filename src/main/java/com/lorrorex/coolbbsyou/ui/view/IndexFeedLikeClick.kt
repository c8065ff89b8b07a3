/*
 * Adapts a no-argument like handler to a Function0 object that can be passed as a click callback.
 */
package com.lorrorex.coolbbsyou.ui.view

private class IndexFeedLikeClick(val onLike: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        // Forwards the click without arguments, so the caller decides what a like does.
        onLike()
    }
}
