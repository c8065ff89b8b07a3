package com.lorrorex.coolbbsyou.ui.host.screen

/**
 * Callback that ignores its string argument, so every call does nothing.
 */
private object FeedItemStringCallback : (String) -> Unit {
    override fun invoke(p1: String) {
        // no-op
    }
}
