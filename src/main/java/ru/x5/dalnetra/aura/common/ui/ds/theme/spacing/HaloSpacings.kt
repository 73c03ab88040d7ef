/*
 * Holds one theme's spacing scale as Dp values, from a negative offset through m0 to m20.
 */
package ru.x5.dalnetra.aura.common.ui.ds.theme.spacing

import androidx.compose.ui.unit.Dp

data class HaloSpacings(
    val negative: Dp,
    val m0: Dp,
    val m1: Dp,
    val m2: Dp,
    val m3: Dp,
    val m4: Dp,
    val m5: Dp,
    val m6: Dp,
    val m8: Dp,
    val m10: Dp,
    val m12: Dp,
    val m16: Dp,
    val m20: Dp,
)
