/*
 * Shows an alert dialog whose visibility is driven by the caller's MutableState flag. Dismissing
 * it or pressing OK sets the flag to false. OK also launches a coroutine in the given scope that
 * sends a CreateFeed event to the view model's channel.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.lorrorex.coolbbsyou.intent.event.MainEvent
import com.lorrorex.coolbbsyou.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 警告框：确认后关闭并发送 CreateFeed 事件
 */
@Composable
fun AnimatedVisibilityScope.ListBlockDialogContent(
    dialog: MutableState<Boolean>,
    scope: CoroutineScope,
    viewModel: MainViewModel,
) {
    AlertDialog(
        onDismissRequest = { dialog.value = false },
        confirmButton = {
            Button(onClick = {
                dialog.value = false
                scope.launch {
                    // The text is built from the wall-clock time in milliseconds at the moment of
                    // the click.
                    val send = "SEND TIME: ${System.currentTimeMillis()}"
                    viewModel.channel.send(MainEvent.CreateFeed(send))
                }
            }) { Text(text = "OK") }
        },
    )
}
