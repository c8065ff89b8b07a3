/*
 * A Compose screen with a back button, a send button and a full-size text field. The message lives
 * in rememberSaveable state, so it survives configuration changes. Sending launches a coroutine
 * that puts CreateFeed on the view model's channel, and a collector started on entry pops the
 * screen whenever createdFeed emits.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.lorrorex.coolbbsyou.R
import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import kotlinx.coroutines.launch

/**
 * Posting a feed, opened from the home feed's button: the typed message goes out with CreateFeed,
 * and the screen closes once the server has taken it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PostScreen(
    navControllerScreen: NavHostController,
    viewModel: MainViewModel,
) {
    // This scope is tied to the composition, so a pending send is cancelled if the screen leaves.
    val scope = rememberCoroutineScope()
    var message by rememberSaveable { mutableStateOf("") }
    // Keyed on Unit, so collection starts once and lasts until the screen leaves composition. Any
    // emission closes the screen, whatever its value.
    LaunchedEffect(Unit) {
        viewModel.createdFeed.collect { navControllerScreen.popBackStack() }
    }
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(text = stringResource(R.string.post_screen)) },
            navigationIcon = {
                IconButton(onClick = PopBackAction(navControllerScreen)) {
                    Icon(Icons.Default.ArrowBack, "back")
                }
            },
            actions = {
                IconButton(onClick = { scope.launch { viewModel.channel.send(MainEvent.CreateFeed(message)) } }) {
                    Icon(Icons.Default.Send, "send")
                }
            }
        )
    }) { pv ->
        OutlinedTextField(
            value = message,
            onValueChange = { message = it },
            modifier = Modifier.padding(pv).padding(10.dp).fillMaxSize(),
        )
    }
}
