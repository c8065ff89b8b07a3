/*
 * A shared no-op Boolean callback that discards every value.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

internal object IgnoreBoolean : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
