/*
 * Fills an (Int) -> Unit parameter where no action is wanted.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

/**
 * A singleton Int callback that discards its argument and does nothing.
 */
internal object IgnoreAgree : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
