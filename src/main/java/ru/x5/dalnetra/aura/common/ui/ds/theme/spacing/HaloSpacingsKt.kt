/*
 * Builds the default spacing scale and publishes it through a static composition local.
 * Composables read spacings from the nearest provider of LocalHaloSpacings, or fall back to these
 * defaults when there is none.
 */
@file:JvmName("HaloSpacingsKt")

package ru.x5.dalnetra.aura.common.ui.ds.theme.spacing

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val LocalHaloSpacings = staticCompositionLocalOf {
    haloSpacings()
}

/**
 * Each default except negative is its suffix times 2.dp, e.g. m8 = 8 × 2 = 16.dp.
 */
fun haloSpacings(
    negative: Dp = (-2).dp,
    m0: Dp = 0.dp,
    m1: Dp = 2.dp,
    m2: Dp = 4.dp,
    m3: Dp = 6.dp,
    m4: Dp = 8.dp,
    m5: Dp = 10.dp,
    m6: Dp = 12.dp,
    m8: Dp = 16.dp,
    m10: Dp = 20.dp,
    m12: Dp = 24.dp,
    m16: Dp = 32.dp,
    m20: Dp = 40.dp,
): HaloSpacings = HaloSpacings(
    negative = negative,
    m0 = m0,
    m1 = m1,
    m2 = m2,
    m3 = m3,
    m4 = m4,
    m5 = m5,
    m6 = m6,
    m8 = m8,
    m10 = m10,
    m12 = m12,
    m16 = m16,
    m20 = m20,
)
