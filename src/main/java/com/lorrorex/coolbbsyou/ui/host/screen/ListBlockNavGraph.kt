/*
 * Registers the three pager routes on a NavGraphBuilder and hands each pager its dependencies. The
 * screen controller, pager controller, detail-open setter and view model are fixed at construction
 * and reused each time a route is composed. The three pagers receive different dependencies, so a
 * new dependency needs its own parameter.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.lorrorex.coolbbsyou.ui.host.pager.HomePager
import com.lorrorex.coolbbsyou.ui.host.pager.MessagePager
import com.lorrorex.coolbbsyou.ui.host.pager.MyPager
import com.lorrorex.coolbbsyou.ui.host.pager.manager.PagerManager
import com.lorrorex.coolbbsyou.ui.main.MainViewModel

class ListBlockNavGraph(
    private val navControllerScreen: NavHostController,
    private val navControllerPager: NavHostController,
    private val setIsDetailOpen: (Boolean) -> Unit,
    private val viewModel: MainViewModel
) : (NavGraphBuilder) -> Unit {
    override operator fun invoke(navHost: NavGraphBuilder) {
        // Only HomePager receives the detail-open setter, so only this tab can report detail-page
        // changes back to the host.
        navHost.composable(route = PagerManager.HomePager.route) {
            HomePager(
                navControllerScreen,
                navControllerPager,
                setIsDetailOpen,
                viewModel
            )
        }
        // MessagePager takes just the view model and cannot navigate on either controller.
        navHost.composable(route = PagerManager.MessagePager.route) {
            MessagePager(viewModel)
        }
        // MyPager can navigate on both controllers but cannot change the detail-open flag.
        navHost.composable(route = PagerManager.MyPager.route) {
            MyPager(
                navControllerScreen,
                navControllerPager,
                viewModel
            )
        }
    }
}
