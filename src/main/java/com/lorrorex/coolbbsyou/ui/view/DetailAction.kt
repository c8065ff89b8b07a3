/*
 * Must run in a coroutine because the lookup suspends. The result is read from the view model's
 * checkedUser state rather than returned, and only a found user leads to navigateTo.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.navigation.NavHostController
import com.lorrorex.coolbbsyou.net.model.detail.DetailModel
import com.lorrorex.coolbbsyou.ui.main.MainViewModel

/**
 * The detail author's avatar tap: looks the author up, then opens the author's space.
 */
internal suspend fun detailAction(
    viewModel: MainViewModel,
    detailsModel: DetailModel,
    navControllerScreen: NavHostController,
) {
    // checkUserId is awaited in this coroutine before flow.value is read, so
    // the pair read here reflects that lookup. An id of 0 means no user was
    // resolved, and then no navigation happens.
    viewModel.checkUserId(detailsModel.data.uid)
    viewModel.checkedUser.value.let {
        // Only the first element of the pair decides; the second is not read here.
        if (it.first.id != 0) {
            navigateTo(navControllerScreen, it.first)
        }
    }
}
