/*
 * Shows the view model's picture list full screen in an ImagePager, starting at the stored index,
 * and pops the back stack on tap.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import com.lorrorex.coolbbsyou.ui.view.ImagePager

/**
 * The pictures the view model holds (MainViewModel.showImage / setPicIndex), full screen, opened
 * at the tapped one; swiping pages through them. Back, or a tap on a picture, returns.
 */
@Composable
fun ImageScreen(navController: NavHostController, mainViewModel: MainViewModel) {
    // Collected as state, so the pager recomposes whenever the list changes.
    val picList by mainViewModel.picList.collectAsState()
    // Read once: paging must not jump back when the index is set again.
    val initialPage = remember { mainViewModel.picIndex.value }
    // popBackStack returns to whatever screen pushed this one.
    ImagePager(picArr = picList, initialPage = initialPage, onTap = { navController.popBackStack() })
}
