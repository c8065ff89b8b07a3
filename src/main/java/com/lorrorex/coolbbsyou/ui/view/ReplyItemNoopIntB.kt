/*
 * Another Int callback with an empty body; any value passed to it is discarded.
 */
package com.lorrorex.coolbbsyou.ui.view

import kotlin.Unit

internal object ReplyItemNoopIntB : Function1<Int, Unit> {
    override fun invoke(value: Int) {

    }
}
