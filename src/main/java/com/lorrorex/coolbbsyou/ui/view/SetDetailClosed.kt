/*
 * Callback that closes a detail view by always passing false to setIsDetailOpen.
 */
package com.lorrorex.coolbbsyou.ui.view

internal class SetDetailClosed(
    private val setIsDetailOpen: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        closeDetail()
    }

    private fun closeDetail() {
        setIsDetailOpen(false)
    }
}
