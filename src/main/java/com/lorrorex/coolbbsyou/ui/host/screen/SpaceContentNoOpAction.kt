/*
 * Action that takes no arguments, does nothing and returns Unit.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

object SpaceContentNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
