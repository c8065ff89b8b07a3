/*
 * Fills an agree callback of the space feed list with an action that does nothing.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

/**
 * Ignores the id it receives; one shared instance serves every caller.
 */
object SpaceContentFeedNoOpAgreeAction : (Int) -> Unit {
    override fun invoke(id: Int) = Unit
}
