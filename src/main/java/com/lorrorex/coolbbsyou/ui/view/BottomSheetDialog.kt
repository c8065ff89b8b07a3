/*
 * Overlays a modal sheet inside the caller's own layout rather than in a window: a Box stacks a
 * fading scrim and a sliding content slot, both driven by the same show flag. Hiding is animated,
 * so the scrim and content stay composed until their exit animations end. The caller owns show and
 * must set it to false from onDismiss.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.lorrorex.coolbbsyou.util.Utils.Companion.clickableNoRipple

/**
 * While [show], a scrim over the caller's area with [content] sliding up at its bottom centre. A
 * tap on the scrim or Back calls [onDismiss].
 */
@Composable
fun BottomSheetDialog(
    modifier: Modifier = Modifier,
    show: Boolean,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Enabled only while shown, so Back reaches other handlers when the sheet is hidden.
    BackHandler(enabled = show, onBack = onDismiss)
    Box(modifier = modifier, contentAlignment = Alignment.BottomCenter) {
        // The scrim fades on its own, apart from the content's slide, and fills the whole Box so a
        // tap anywhere outside the content can dismiss.
        AnimatedVisibility(visible = show, enter = fadeIn(), exit = fadeOut()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.4f))
                    .clickableNoRipple(onDismiss)
            )
        }
        // The lambda gives the full content height as the start offset, so the content begins just
        // below its resting place and slides up. The exit slides it back down by the same amount.
        AnimatedVisibility(
            visible = show,
            enter = slideInVertically { it },
            exit = slideOutVertically { it },
        ) {
            content()
        }
    }
}
