package ru.x5.dalnetra.aura.common.ui.ds.theme.spacing

import androidx.compose.ui.unit.Dp

/**
 * Named steps of the spacing scale (HaloTheme.space); md is the medium step, m8 (16.dp).
 */
data class HaloSpace(
    val md: Dp,
)

fun HaloSpacings.toSpace(): HaloSpace = HaloSpace(md = m8)
