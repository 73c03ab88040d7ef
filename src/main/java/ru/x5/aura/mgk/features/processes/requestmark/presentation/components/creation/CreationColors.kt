/*
 * Maps creation-section elements to HaloTheme colors read during composition, so each getter must
 * be called from a composable.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.creation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Утилита для получения цветов HaloTheme в секции создания.
 */
internal object CreationColors {
    @Composable
    fun headerContainer(): Color = HaloTheme.colors.surfaceContainerLow

    @Composable
    fun headerText(): Color = HaloTheme.colors.onSurface

    /**
     * Lowers primaryContainer's alpha to 0.12, giving a faint tint over the content beneath
     * instead of the opaque container color.
     */
    @Composable
    fun hintTextContainer(): Color = HaloTheme.colors.primaryContainer.copy(alpha = 0.12f)

    @Composable
    fun hintText(): Color = HaloTheme.colors.onSurfaceVariant
}
