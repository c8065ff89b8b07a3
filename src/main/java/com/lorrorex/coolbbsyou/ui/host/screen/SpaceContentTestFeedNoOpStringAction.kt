/*
 * Accepts any string and ignores it, returning Unit.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

object SpaceContentTestFeedNoOpStringAction : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
