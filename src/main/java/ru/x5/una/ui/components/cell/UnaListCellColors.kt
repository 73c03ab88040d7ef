/*
 * Holds the seven colors a list cell uses for its container, title, subtitle, suffix, icon and
 * badge.
 */
package ru.x5.una.ui.components.cell

import androidx.compose.ui.graphics.Color

data class UnaListCellColors(
    val containerColor: Color,
    val titleContentColor: Color,
    val subtitleContentColor: Color,
    val suffixContentColor: Color,
    val iconContentColor: Color,
    val badgeContainerColor: Color,
    val badgeContentColor: Color,
)
