/*
 * Int-taking callback that discards its argument; calling it changes nothing.
 */
package com.lorrorex.coolbbsyou.ui.view

import kotlin.Unit

internal object ReplyItemNoopIntC : Function1<Int, Unit> {
    override fun invoke(value: Int) {

    }
}
