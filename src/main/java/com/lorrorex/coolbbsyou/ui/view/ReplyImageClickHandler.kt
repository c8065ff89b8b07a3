/*
 * Opens the image viewer when one of a reply's pictures is tapped. It passes the tapped index
 * together with the reply's whole picture array to the view model.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.navigation.NavHostController
import com.lorrorex.coolbbsyou.net.model.reply.Data
import com.lorrorex.coolbbsyou.ui.main.MainViewModel

internal class ReplyImageClickHandler(
    private val viewModel: MainViewModel,
    private val data: Data,
    private val navControllerScreen: NavHostController,
) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        viewModel.showImage(it, data.picArr, navControllerScreen)
    }

}
