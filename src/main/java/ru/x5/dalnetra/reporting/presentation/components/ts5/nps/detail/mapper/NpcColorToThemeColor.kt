/*
 * Maps each NpcColor to a HaloTheme palette color; it reads the theme, so it must be called from a
 * composable.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.mapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.domain.model.NpcColor

@Composable
fun NpcColor.toThemeColor(): Color {
    return when (this) {
        NpcColor.GREEN -> HaloTheme.colors.ext.color2
        NpcColor.OLIVE -> HaloTheme.colors.ext.color10Highest
        NpcColor.ORANGE -> HaloTheme.colors.ext.color9Highest
        NpcColor.RED -> HaloTheme.colors.ext.color3High
        // UNDEFINED falls back to the theme's general onSurface color instead of a status color.
        NpcColor.UNDEFINED -> HaloTheme.colors.onSurface
    }
}
