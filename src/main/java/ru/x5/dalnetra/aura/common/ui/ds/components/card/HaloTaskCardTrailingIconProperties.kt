/*
 * Holds a task card's trailing icon, which is required, along with its background and tint colors.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.card

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class HaloTaskCardTrailingIconProperties(
    val backgroundColor: Color,
    val icon: ImageVector,
    val iconColor: Color
)
