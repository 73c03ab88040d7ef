package ru.x5.dalnetra.aura.common.ui.ds.theme.color

import androidx.compose.ui.graphics.Color

/**
 * The scheme's fully transparent colour, for containers that let what lies behind them show through.
 */
fun HaloColorScheme.getTransparent(): Color = Color.Transparent
