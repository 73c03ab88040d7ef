/*
 * Groups the leading icon's colors, its optional vector and the pin settings used by
 * HaloProcessCard.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.card

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class HaloProcessCardIconProperties(
    val backgroundColor: Color,
    val icon: ImageVector?,
    val iconColor: Color,
    val showPin: Boolean,
    val pinColor: Color
)
