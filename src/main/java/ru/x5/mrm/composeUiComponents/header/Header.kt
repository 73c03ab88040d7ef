/*
 * Draws a section header: the title in upper case, in the theme's secondary text color and
 * overline style, on a background color the caller can override.
 */
package ru.x5.mrm.composeUiComponents.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.x5.mrm.composeResources.AppTheme

@Composable
fun Header(
    title: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.background5,
) {
    // Side offset pads every edge, then pads the top again, so the top gap is twice the side gap.
    Box(
        modifier = modifier
            .background(backgroundColor)
            .padding(AppTheme.dimens.offset.side)
            .padding(top = AppTheme.dimens.offset.side),
        contentAlignment = Alignment.TopStart,
    ) {
        // Kotlin's uppercase() uses invariant locale rules, not the device locale.
        Text(
            text = title.uppercase(),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.overline,
        )
    }
}
