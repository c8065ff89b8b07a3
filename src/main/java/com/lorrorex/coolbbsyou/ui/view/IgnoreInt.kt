/*
 * Int callback that does nothing with the index it receives.
 */
package com.lorrorex.coolbbsyou.ui.view

private object IgnoreInt : (Int) -> Unit {
    override fun invoke(index: Int) {}
}
