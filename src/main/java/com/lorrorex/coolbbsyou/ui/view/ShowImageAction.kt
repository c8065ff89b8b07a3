/*
 * Maps a picture index to the view model's image viewer: calling it with 2 shows picture 2 of the
 * post's picArr, using the screen navigation controller.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.navigation.NavHostController
import com.lorrorex.coolbbsyou.net.model.detail.DetailModel
import com.lorrorex.coolbbsyou.ui.main.MainViewModel

internal class ShowImageAction(
    private val viewModel: MainViewModel,
    private val detailsModel: DetailModel,
    private val navControllerScreen: NavHostController
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.showImage(index, detailsModel.data.picArr, navControllerScreen)
    }
}
