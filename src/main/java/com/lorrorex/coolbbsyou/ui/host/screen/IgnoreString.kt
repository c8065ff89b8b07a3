/*
 * A shared no-op String callback that discards every text.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

internal object IgnoreString : (String) -> Unit {
    override fun invoke(text: String) {}
}
