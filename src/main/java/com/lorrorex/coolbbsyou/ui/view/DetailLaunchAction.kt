/*
 * Wraps detailAction for one post into a no-argument callback that UI code can call without a
 * coroutine of its own.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.navigation.NavHostController
import com.lorrorex.coolbbsyou.net.model.detail.DetailModel
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DetailLaunchAction(
    private val scope: CoroutineScope,
    private val viewModel: MainViewModel,
    private val detailsModel: DetailModel,
    private val navControllerScreen: NavHostController
) : () -> Unit {
    override fun invoke() {
        // invoke returns at once and detailAction runs in a new coroutine on the given scope, so
        // it stops when that scope is cancelled.
        scope.launch {
            detailAction(viewModel, detailsModel, navControllerScreen)
        }
    }
}
