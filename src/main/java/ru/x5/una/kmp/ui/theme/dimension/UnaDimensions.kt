package ru.x5.una.kmp.ui.theme.dimension

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing scale of the theme: side is the horizontal screen padding, dpN is N dp.
 */
@Immutable
data class UnaDimensions(
    val side: Dp,
    val dp2: Dp,
    val dp4: Dp,
    val dp6: Dp,
    val dp8: Dp,
    val dp12: Dp,
    val dp14: Dp,
    val dp16: Dp,
    val dp20: Dp,
    val dp24: Dp,
    val dp32: Dp,
    val dp36: Dp,
    val dp40: Dp,
)

/**
 * Readers with no provider get the standard scale.
 */
val LocalUnaDimensions: ProvidableCompositionLocal<UnaDimensions> = staticCompositionLocalOf { dimensions() }

fun dimensions(): UnaDimensions =
    UnaDimensions(
        side = 16.dp,
        dp2 = 2.dp,
        dp4 = 4.dp,
        dp6 = 6.dp,
        dp8 = 8.dp,
        dp12 = 12.dp,
        dp14 = 14.dp,
        dp16 = 16.dp,
        dp20 = 20.dp,
        dp24 = 24.dp,
        dp32 = 32.dp,
        dp36 = 36.dp,
        dp40 = 40.dp,
    )
