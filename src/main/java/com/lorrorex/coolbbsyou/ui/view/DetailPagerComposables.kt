/*
 * Keeps a composable item body in a val of an object, so every caller passes the same lambda
 * instance to LazyListScope.item instead of building a new one.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Item bodies of the narrow detail list that take no arguments.
 */
internal object DetailPagerComposables {
    /** The loading row shown while the replies refresh. */
    val loadingRow: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp),
            contentAlignment = Alignment.Center
        ) {
            // The spinner is indeterminate, so it needs no progress value. With 15dp padding on
            // all sides, the row is the spinner's height plus 30dp.
            CircularProgressIndicator()
        }
    }
}
