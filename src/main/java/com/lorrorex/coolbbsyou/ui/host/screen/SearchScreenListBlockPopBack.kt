/*
 * Wraps a back-navigation step as a () -> Unit callback that screen code can hold and call later.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.navigation.NavHostController

internal class SearchScreenListBlockPopBack(private val navControllerScreen: NavHostController) :
    Function0<Unit> {
    override fun invoke() {
        navControllerScreen.popBackStack()
    }

}
