/*
 * A no-argument callback that pops the given NavHostController's back stack once and ignores
 * popBackStack's Boolean result.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.navigation.NavHostController

internal class PopBackAction(
    private val navControllerScreen: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navControllerScreen.popBackStack()
    }
}
