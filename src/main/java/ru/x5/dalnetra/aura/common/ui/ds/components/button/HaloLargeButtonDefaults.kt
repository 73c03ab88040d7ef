/*
 * Holds the shape and the padding presets shared by large buttons, all read from HaloTheme.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object HaloLargeButtonDefaults {

    /**
     * Composable getters re-read the current HaloTheme on every access instead of caching a value.
     */
    val shape: CornerBasedShape
        @Composable
        get() = HaloTheme.shapes.xLarge

    /**
     * default uses m16 spacing on the sides and m8 vertically. compact keeps m8 vertically but
     * narrows the sides to m8.
     */
    val default: PaddingValues
        @Composable
        get() = PaddingValues(
            horizontal = HaloTheme.spacings.m16,
            vertical = HaloTheme.spacings.m8
        )

    val compact: PaddingValues
        @Composable
        get() = PaddingValues(
            horizontal = HaloTheme.spacings.m8,
            vertical = HaloTheme.spacings.m8
        )
}
