/*
 * Supplies the default padding and three colour sets (empty, error, success) for a state
 * component, each read from HaloTheme during composition. Every colour factory passes its three
 * arguments straight into HaloStateColors in the same order, so callers can override any single
 * colour and keep the rest.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.state

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object HaloStateDefaults {
    /**
     * Uses m20 theme spacing horizontally and m8 vertically; as a composable getter it reads the
     * current theme on each access.
     */
    val paddings: PaddingValues
        @Composable get() = PaddingValues(HaloTheme.spacings.m20, HaloTheme.spacings.m8)

    @Composable
    fun emptyColors(
        iconBackgroundColor: Color = HaloTheme.colors.surfaceContainer,
        iconColor: Color = HaloTheme.colors.outlineVariant,
        textColor: Color = HaloTheme.colors.outlineVariant,
    ): HaloStateColors {
        return HaloStateColors(
            iconBackgroundColor,
            iconColor,
            textColor,
        )
    }

    /**
     * Differs from the other sets only in its icon colours, since the text colour is
     * outlineVariant in all three.
     */
    @Composable
    fun errorColors(
        iconBackgroundColor: Color = HaloTheme.colors.errorContainer,
        iconColor: Color = HaloTheme.colors.error,
        textColor: Color = HaloTheme.colors.outlineVariant,
    ): HaloStateColors {
        return HaloStateColors(
            iconBackgroundColor,
            iconColor,
            textColor,
        )
    }

    @Composable
    fun successColors(
        iconBackgroundColor: Color = HaloTheme.colors.primaryContainer,
        iconColor: Color = HaloTheme.colors.primary,
        textColor: Color = HaloTheme.colors.outlineVariant,
    ): HaloStateColors {
        return HaloStateColors(
            iconBackgroundColor,
            iconColor,
            textColor,
        )
    }
}
