/*
 * Picks highlight colours for a nullable value by comparing it strictly against an integer limit,
 * with null treated as no breach.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.mapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun Double?.thresholdColor(limit: Int): Color? = when {
    this == null -> null
    this > limit -> HaloTheme.colors.errorContainer
    else -> null
}

@Composable
fun Double?.thresholdColorText(limit: Int): Color {

    val color = when {
        this == null -> null
        this > limit -> HaloTheme.colors.ext.color3High
        else -> HaloTheme.colors.onSurface
    }
    // The elvis fallback means this function never returns null; a null value gets onSurface.
    return color ?: HaloTheme.colors.onSurface
}
