/*
 * Zero-argument click action that forwards each invocation to onClickUser.
 */
package com.lorrorex.coolbbsyou.ui.view

private class UserClickAction(
    private val onClickUser: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        clickUser()
    }

    private fun clickUser() {
        onClickUser()
    }
}
