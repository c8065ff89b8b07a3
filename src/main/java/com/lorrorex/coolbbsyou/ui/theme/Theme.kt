/*
 * Wraps content in MaterialTheme with one of two colour schemes picked by darkTheme, which follows
 * the system setting unless the caller passes a value. Both schemes set only primary, secondary
 * and tertiary from colour resources, and both use purple_700 as tertiary. Every other role keeps
 * the Material 3 default of darkColorScheme or lightColorScheme.
 */
package com.lorrorex.coolbbsyou.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.lorrorex.coolbbsyou.R

/**
 * Material 3 in the app's colours, light or dark after the system setting.
 */
@Composable
fun CoolbbsYouTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // colorResource is read during composition, so the colours follow the current resource
    // configuration.
    val colorScheme = if (darkTheme) {
        darkColorScheme(
            primary = colorResource(R.color.purple_200),
            secondary = colorResource(R.color.teal_200),
            tertiary = colorResource(R.color.purple_700),
        )
    } else {
        lightColorScheme(
            primary = colorResource(R.color.purple_500),
            secondary = colorResource(R.color.teal_700),
            tertiary = colorResource(R.color.purple_700),
        )
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
