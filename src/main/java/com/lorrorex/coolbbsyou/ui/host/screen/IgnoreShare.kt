/*
 * Fills an (Int) -> Unit parameter wherever nothing should happen.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

/**
 * A shared no-op Int callback; every call ignores the value passed.
 */
internal object IgnoreShare : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
