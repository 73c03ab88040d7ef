/*
 * Holds six Dp shadow depths, level0 through level5, rising from 0 to 12 dp by default.
 */
package ru.x5.una.ui.theme.elevation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class UnaElevations(
    val level0: Dp = 0.dp,
    val level1: Dp = 1.dp,
    val level2: Dp = 3.dp,
    val level3: Dp = 6.dp,
    val level4: Dp = 8.dp,
    val level5: Dp = 12.dp,
)
