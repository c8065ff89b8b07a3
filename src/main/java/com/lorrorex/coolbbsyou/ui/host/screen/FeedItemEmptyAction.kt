/*
 * A no-argument feed action that does nothing when invoked.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

internal object FeedItemEmptyAction : FeedAction {
    override fun invoke() = Unit
}
