/*
 * A FeedStringAction that ignores every text it receives.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

internal object FeedItemStringCallback : FeedStringAction {
    override fun invoke(text: String) {
        // no-op
    }
}
