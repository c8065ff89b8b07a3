/*
 * Stateless String callback whose invoke ignores the text and returns.
 */
package com.lorrorex.coolbbsyou.ui.view

internal object IgnoreTopicText : (String) -> Unit {
    override fun invoke(it: String) {}
}
