/*
 * Same no-op as SpaceContentTestFeedNoOpIntActionA, kept as a separate object.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

object SpaceContentTestFeedNoOpIntActionB : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}
