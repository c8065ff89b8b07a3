package com.lorrorex.coolbbsyou.ui.host.screen

/**
 * Ignores the text passed in; calling it has no effect.
 */
internal object FeedItemStringCallback : FeedStringAction {
    override fun invoke(text: String) = Unit
}
