/*
 * Draws an arrow-back icon button that pops the top destination off the given NavHostController's
 * back stack when tapped.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

internal class ListBlockBackButton(private val navController: NavHostController) {

    @Composable
    operator fun invoke() {

        IconButton(onClick = {
                        navController.popBackStack() }) {
            // The icon carries no content description of its own.
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
        }
    }
}
