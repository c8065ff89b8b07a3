/*
 * Fills a share callback of the space feed list with an action that has no effect.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

/**
 * Ignores the share value; calling it any number of times changes nothing.
 */
object SpaceContentFeedNoOpShareAction : (Int) -> Unit {
    override fun invoke(share: Int) = Unit

}
