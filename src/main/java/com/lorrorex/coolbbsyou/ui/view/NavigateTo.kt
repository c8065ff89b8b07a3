/*
 * Sends the navigator to the space screen for a user who has already been looked up.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.navigation.NavHostController
import com.lorrorex.coolbbsyou.ui.host.screen.manager.ScreenManager
import com.lorrorex.coolbbsyou.ui.main.CheckedUser

/**
 * Opens the space of [user], whom MainViewModel.checkUserId has just found; that lookup already
 * put the user's space into the view model's space state.
 */
internal fun navigateTo(navController: NavHostController, user: CheckedUser) {
    // The route carries no user id and user isn't read, so the space shown rests entirely on the
    // view model's state.
    navController.navigate(ScreenManager.SpaceScreen.route)
}
