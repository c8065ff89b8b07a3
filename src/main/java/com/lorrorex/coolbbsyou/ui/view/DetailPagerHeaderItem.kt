/*
 * Renders the post body as the top row of the detail list. DetailPagerLazyColumnContent calls it
 * inside its first lazy item.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.lorrorex.coolbbsyou.net.model.detail.DetailModel
import com.lorrorex.coolbbsyou.ui.main.MainViewModel

/**
 * Header item body: draws the ContentBlock for one DetailModel, with DetailImageAction
 * handling its picture taps.
 */
internal class DetailPagerHeaderItem(
    private val detailsModel: DetailModel,
    private val viewModel: MainViewModel,
    private val navControllerScreen: NavHostController,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // A new DetailImageAction is built on every composition, holding the same model and
        // navigation controller as the body.
        ContentBlock(
            Modifier,
            detailsModel,
            DetailImageAction(viewModel, detailsModel, navControllerScreen),
        )
    }

}
