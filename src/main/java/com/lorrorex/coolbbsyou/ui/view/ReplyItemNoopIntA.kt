/*
 * Callback that takes an Int and ignores it, doing nothing when invoked.
 */
package com.lorrorex.coolbbsyou.ui.view

import kotlin.Unit

internal object ReplyItemNoopIntA : Function1<Int, Unit> {
    override fun invoke(value: Int) {

    }
}
