/*
 * Lists the navigation destinations as a sealed class, so a when over ScreenManager can be
 * exhaustive. route is the string NavHost matches, and resourceId is the string resource naming
 * the screen.
 */
package com.lorrorex.coolbbsyou.ui.host.screen.manager

import androidx.annotation.StringRes
import com.lorrorex.coolbbsyou.R

/**
 * The screens of MainActivity's NavHost: each route with the name of the screen.
 */
sealed class ScreenManager(val route: String, @StringRes val resourceId: Int) {
    data object SplashScreen : ScreenManager("splash", R.string.splash_screen)
    data object MainScreen : ScreenManager("main", R.string.main_screen)
    data object LoginScreen : ScreenManager("login", R.string.login_screen)

    /** Reached as "image?tid=<tid>" (DetailPager) or plain "image"; the pictures come from the view model. */
    data object ImageScreen : ScreenManager("image?tid={tid}", R.string.image_screen)
    data object PostScreen : ScreenManager("post", R.string.post_screen)
    data object SettingScreen : ScreenManager("setting", R.string.setting_screen)
    data object SpaceScreen : ScreenManager("space", R.string.space_screen)
    /**
     * The route takes no argument: which topic shows comes from MainViewModel.topicState, which a
     * GetTopic event fills.
     */
    data object TopicScreen : ScreenManager("topic", R.string.topic_screen)
    data object NewsScreen : ScreenManager("news", R.string.news_screen)
    data object SearchScreen : ScreenManager("search", R.string.search_screen)
}
