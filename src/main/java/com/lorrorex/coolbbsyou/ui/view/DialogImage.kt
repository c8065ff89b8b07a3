/*
 * Shows a list of picture links full screen, one per page. DialogImage only supplies the dialog
 * window and its dismissal, while ImagePager does the paging and loading and reports taps, so a
 * screen can host the same pager without a dialog.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import com.lorrorex.coolbbsyou.util.Utils.Companion.clickableNoRipple

/**
 * The pictures full screen in a dialog, opened at [initialPage]; Back or a tap on a picture
 * calls [onDismiss].
 */
@Composable
fun DialogImage(picArr: List<String>, initialPage: Int = 0, onDismiss: () -> Unit) {
    // usePlatformDefaultWidth = false lets the dialog take the full screen width instead of the
    // platform's narrower dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        ImagePager(picArr, initialPage, onTap = onDismiss)
    }
}

/**
 * Pages through [picArr] one picture per page, starting at [initialPage]. Shared by DialogImage
 * and ImageScreen.
 */
@Composable
internal fun ImagePager(
    picArr: List<String>,
    initialPage: Int,
    modifier: Modifier = Modifier,
    onTap: () -> Unit = {},
) {
    // The remembered state keeps the current page across recompositions, so initialPage only
    // counts the first time. The page count lambda reads picArr.size, so an empty list gives no
    // pages.
    val pagerState = rememberPagerState(initialPage = initialPage) { picArr.size }
    HorizontalPager(
        state = pagerState,
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black),
    ) { page ->
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Fit shows each whole picture on the black background, and for page 0 of three the
            // description reads "picture 1 of 3". The image fills the page, so a tap anywhere on
            // it calls onTap.
            AsyncImage(
                model = picArr[page],
                contentDescription = "picture ${page + 1} of ${picArr.size}",
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .fillMaxSize()
                    .clickableNoRipple(onTap),
            )
        }
    }
}
