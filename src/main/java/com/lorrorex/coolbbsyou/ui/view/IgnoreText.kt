/*
 * String callback that does nothing with the text it receives.
 */
package com.lorrorex.coolbbsyou.ui.view

internal object IgnoreText : (String) -> Unit {
    override fun invoke(it: String) {}
}
