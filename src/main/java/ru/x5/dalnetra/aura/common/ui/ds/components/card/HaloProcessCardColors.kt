/*
 * Holds the background and foreground colours for a process card.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.card

import androidx.compose.ui.graphics.Color

data class HaloProcessCardColors(
    val containerColor: Color,
    val contentColor: Color
)
