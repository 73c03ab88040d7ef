/*
 * Holds the four icon-box colors: background, disabled background, content and selected content.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.chip

import androidx.compose.ui.graphics.Color

data class HaloFilterChipIconBoxColors(
    val backgroundColor: Color,
    val disabledBackgroundColor: Color,
    val contentColor: Color,
    val selectedContentColor: Color,
)
