/*
 * A second no-argument callback; invoking it has no effect because its body is empty.
 */
package com.lorrorex.coolbbsyou.ui.view

import kotlin.Unit

internal object ReplyItemNoopActionB : Function0<Unit> {
    override fun invoke() {

    }

}
