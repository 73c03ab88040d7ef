package ru.x5.dalnetra.aura.common.ui.ds.theme.spacing

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The spacing of 15 units (mN is N × 2.dp), which the scale itself does not list. */
val HaloSpacings.m15: Dp get() = 30.dp
