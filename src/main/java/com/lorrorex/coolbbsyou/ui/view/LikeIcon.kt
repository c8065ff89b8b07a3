/*
 * Draws a thumbs-up icon tinted by the shared like state: the theme's primary color when liked,
 * otherwise the surrounding content color.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class LikeIcon(
    private val likeStatus: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        val image = Icons.Default.ThumbUp
        // Reading likeStatus.value during composition subscribes this icon, so toggling the state
        // elsewhere recomposes it with the new tint.
        val tint =
            if (likeStatus.value) MaterialTheme.colorScheme.primary else LocalContentColor.current
        Icon(imageVector = image, contentDescription = "add", tint = tint)
    }
}
