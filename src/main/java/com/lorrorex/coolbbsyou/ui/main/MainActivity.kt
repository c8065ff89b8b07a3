/*
 * Sets up the app's only activity, which draws edge to edge under transparent system bars and
 * hosts a Compose navigation graph that opens at the splash route. One NavController and one
 * MainViewModel are created here and passed to every destination, so all screens share one back
 * stack and one view model state. The window size class and display features are computed once
 * above the graph and handed to the screens that adapt their layout to the window.
 */
package com.lorrorex.coolbbsyou.ui.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.window.layout.DisplayFeature
import com.lorrorex.coolbbsyou.ui.host.screen.LoginScreen
import com.lorrorex.coolbbsyou.ui.host.screen.MainScreen
import com.lorrorex.coolbbsyou.ui.host.screen.NewsScreen
import com.lorrorex.coolbbsyou.ui.host.screen.PostScreen
import com.lorrorex.coolbbsyou.ui.host.screen.SearchScreen
import com.lorrorex.coolbbsyou.ui.host.screen.SettingScreen
import com.lorrorex.coolbbsyou.ui.host.screen.SpaceScreen
import com.lorrorex.coolbbsyou.ui.host.screen.SplashScreen
import com.lorrorex.coolbbsyou.ui.host.screen.TopicScreen
import com.lorrorex.coolbbsyou.ui.host.screen.ImageScreen
import com.lorrorex.coolbbsyou.ui.host.screen.manager.ScreenManager
import com.lorrorex.coolbbsyou.ui.theme.CoolbbsYouTheme
import com.google.accompanist.adaptive.calculateDisplayFeatures
import com.google.accompanist.systemuicontroller.rememberSystemUiController

class MainActivity : ComponentActivity() {


    /**
     * Opt-in is required because calculateWindowSizeClass below is an experimental Material 3 API.
     */
    @ExperimentalMaterial3WindowSizeClassApi
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With decor fitting turned off, content extends behind the status and navigation bars, so
        // each screen must apply system-bar insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The window has no background drawable of its own, so the composed screens must paint the
        // whole area.
        window.setBackgroundDrawable(null)

        setContent {
            CoolbbsYouTheme {
                // Both bars are made transparent so the edge-to-edge content shows through them.
                // Icons are dark only when the system is in light mode, to keep them readable.
                // Contrast enforcement is off so the system adds no scrim over the navigation bar.
                val systemUiController = rememberSystemUiController()
                val isDark = isSystemInDarkTheme()
                systemUiController.setSystemBarsColor(
                    color = Color.Transparent,
                    darkIcons = !isDark,
                    isNavigationBarContrastEnforced = false,
                )

                // This is recalculated when the window is resized or rotated, and the new value
                // recomposes the screens that receive it.
                val windowSize = calculateWindowSizeClass(activity = this@MainActivity)
                // On a device with no fold or hinge this list is empty.
                val displayFeatures: List<DisplayFeature> =  calculateDisplayFeatures(this@MainActivity)


                val navController = rememberNavController()
                // This is called outside any destination, so the view model is scoped to the
                // activity. It survives configuration changes and is the same instance for every
                // screen below.
                val mainViewModel: MainViewModel = viewModel()

                // Every route comes from ScreenManager, so navigate calls must use those same
                // route strings to reach a destination.
                NavHost(
                    navController = navController,
                    startDestination = ScreenManager.SplashScreen.route,
                ) {
                    composable(ScreenManager.SplashScreen.route) {
                        SplashScreen(
                            navController,
                            mainViewModel
                        )
                    }
                    // The main screen, like the space, topic, news and search screens below,
                    // receives the window size and display features so it can adapt its layout.
                    composable(ScreenManager.MainScreen.route) {
                        MainScreen(
                            navController,
                            windowSize,
                            displayFeatures,
                            mainViewModel
                        )
                    }
                    composable(ScreenManager.LoginScreen.route) {
                        LoginScreen(
                            navController,
                            mainViewModel
                        )
                    }
                    composable(ScreenManager.ImageScreen.route) {
                        ImageScreen(
                            navController,
                            mainViewModel
                        )
                    }
                    composable(ScreenManager.PostScreen.route) {
                        PostScreen(
                            navController,
                            mainViewModel
                        )
                    }
                    composable(ScreenManager.SettingScreen.route) {
                        // The settings screen gets only the controller and view model, so its
                        // layout does not depend on the window size class.
                        SettingScreen(
                            navControllerScreen = navController, mainViewModel
                        )
                    }
                    composable(ScreenManager.SpaceScreen.route) {
                        SpaceScreen(
                            navControllerScreen = navController,
                            windowSize, displayFeatures, mainViewModel
                        )
                    }
                    composable(ScreenManager.TopicScreen.route) {
                        TopicScreen(
                            navControllerScreen = navController,
                            windowSize, displayFeatures, mainViewModel
                        )
                    }
                    composable(ScreenManager.NewsScreen.route) {
                        NewsScreen(
                            navControllerScreen = navController,
                            windowSize, displayFeatures, mainViewModel
                        )
                    }
                    composable(ScreenManager.SearchScreen.route) {
                        SearchScreen(
                            navControllerScreen = navController,
                            windowSize, displayFeatures, mainViewModel
                        )
                    }
                }

            }
        }
    }
}
