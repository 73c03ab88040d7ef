package ru.x5.una.ui.theme.v2.elevation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Elevation in dp.
 */
data class UnaElevations(
    /**
     * Level 0, no shadow.
     */
    val noShadow: Dp = 0.dp,
    /**
     * Level 1, raised surfaces.
     */
    val raised: Dp = 3.dp,

    /**
     * Level 3, surfaces that act as overlays.
     */
    val overlay: Dp = 8.dp,
)
