/*
 * Maps a nullable integer state code to a theme color; it is @Composable because it reads
 * HaloTheme colors, so it can only run inside composition.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.filter.mapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object ProductTypeToColorMapper {
    /**
     * Маппит состояние [stateType] в цвет.
     */
    @Composable
    operator fun invoke(stateType: Int?): Color = when (stateType) {
        // Codes 0, 1 and 2 get their own colors; null and every other value fall to
        // surfaceContainerHigh.
        0 -> HaloTheme.colors.ext.color4High
        1 -> HaloTheme.colors.primary
        2 -> HaloTheme.colors.error
        else -> HaloTheme.colors.surfaceContainerHigh
    }
}
