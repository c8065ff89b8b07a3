/*
 * A Scaffold whose top bar shows the setting_screen title and whose content lambda draws nothing.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.lorrorex.coolbbsyou.R
import com.lorrorex.coolbbsyou.ui.main.MainViewModel

/**
 * Settings, opened from the rail's settings entry. Its pieces hold no settings yet, so it is a
 * titled, empty page; the system Back returns.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingScreen(
    navControllerScreen: NavHostController,
    viewModel: MainViewModel,
) {
    // The content lambda ignores its padding values, since it draws nothing.
    Scaffold(topBar = {
        TopAppBar(title = { Text(text = stringResource(R.string.setting_screen)) })
    }) {}
}
