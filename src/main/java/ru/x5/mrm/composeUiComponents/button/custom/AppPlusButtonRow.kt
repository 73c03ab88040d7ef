/*
 * Holds a composable lambda that shows four AppPlusButton instances in a single row, each in a
 * different theme color, so their colored and disabled looks can be compared; every onClick is
 * empty, so pressing them does nothing.
 */
package ru.x5.mrm.composeUiComponents.button.custom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme

/**
 * Ряд кнопок в разных цветах темы
 */
internal val appPlusButtonRow = @Composable {
    // Background is applied before padding, so the surface color also fills the padded margin
    // around the buttons.
    Row(
        modifier = Modifier.background(AppTheme.colors.surface).padding(AppTheme.dimens.offset.side),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
        verticalAlignment = Alignment.Top,
    ) {
        AppPlusButton(onClick = {}, color = AppTheme.colors.accent)
        AppPlusButton(onClick = {}, color = AppTheme.colors.negative)
        // Only this button passes enabled = false.
        AppPlusButton(onClick = {}, color = AppTheme.colors.positive, enabled = false)
        AppPlusButton(onClick = {}, color = AppTheme.colors.attention)
    }
}
