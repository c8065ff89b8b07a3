/*
 * Callback with no arguments; its body is empty, so invoking it does nothing.
 */
package com.lorrorex.coolbbsyou.ui.view

import kotlin.Unit

internal object ReplyItemNoopAction : Function0<Unit> {
    override fun invoke() {

    }

}
