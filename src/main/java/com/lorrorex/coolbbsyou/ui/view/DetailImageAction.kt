/*
 * Turns a post's picture list into a callback that takes an image index and passes it, with that
 * list and the screen navigation controller, to the view model's image viewer.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.navigation.NavHostController
import com.lorrorex.coolbbsyou.net.model.detail.DetailModel
import com.lorrorex.coolbbsyou.ui.main.MainViewModel

internal class DetailImageAction(
    private val viewModel: MainViewModel,
    private val detailsModel: DetailModel,
    private val navControllerScreen: NavHostController
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.showImage(index, detailsModel.data.picArr, navControllerScreen)
    }
}
