/*
 * Holds a task card's leading icon settings, which are the icon (possibly null), its colors, the
 * card gradient flag and whether a pin is shown.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.card

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class HaloTaskCardLeadingIconProperties(
    val backgroundColor: Color,
    val addGradientForCard: Boolean,
    val icon: ImageVector?,
    val iconColor: Color,
    val showPin: Boolean,
    val pinColor: Color
)
