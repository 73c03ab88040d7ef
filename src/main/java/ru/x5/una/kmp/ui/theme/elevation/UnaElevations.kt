/*
 * Groups three shadow depths, defaulting to 0, 3 and 8 dp, as one immutable theme value.
 */
package ru.x5.una.kmp.ui.theme.elevation

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
public data class UnaElevations(
    val noShadow: Dp = 0.dp,
    val raised: Dp = 3.dp,
    val overlay: Dp = 8.dp
)
