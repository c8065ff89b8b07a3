/*
 * Draws the app logo centred on the theme background. An effect that runs once navigates to
 * MainScreen and pops the splash entry.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.lorrorex.coolbbsyou.R
import com.lorrorex.coolbbsyou.ui.host.screen.manager.ScreenManager
import com.lorrorex.coolbbsyou.ui.main.MainViewModel

/**
 * The start destination: shows the logo and goes on to MainScreen, taking itself off the back
 * stack so Back from MainScreen leaves the app.
 */
@Composable
fun SplashScreen(navControllerScreen: NavHostController, viewModel: MainViewModel) {
    // Keyed on Unit, so the navigation happens once on entry, not on every recomposition. It runs
    // right after the first composition, so the logo may show only briefly.
    LaunchedEffect(Unit) {
        navControllerScreen.navigate(ScreenManager.MainScreen.route) {
            // inclusive removes the splash entry itself as well as any entries above it.
            popUpTo(ScreenManager.SplashScreen.route) { inclusive = true }
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.Center,
    ) {
        // A null description marks the logo as decorative for accessibility services.
        Icon(
            painter = painterResource(R.drawable.coolapk),
            contentDescription = null,
            modifier = Modifier.size(100.dp),
        )
    }
}
