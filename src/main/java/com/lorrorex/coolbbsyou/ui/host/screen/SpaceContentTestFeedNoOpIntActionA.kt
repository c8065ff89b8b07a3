/*
 * Accepts any Int and ignores it; invoking it has no effect.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

object SpaceContentTestFeedNoOpIntActionA : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}
