/*
 * Pairs a task card's container color with its content color.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.card

import androidx.compose.ui.graphics.Color

data class HaloTaskCardColors(
    val containerColor: Color,
    val contentColor: Color
)
