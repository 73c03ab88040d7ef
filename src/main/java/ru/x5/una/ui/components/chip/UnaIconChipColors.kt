/*
 * Holds the four colours an icon chip uses in its unselected and selected states.
 */
package ru.x5.una.ui.components.chip

import androidx.compose.ui.graphics.Color

data class UnaIconChipColors(
    val containerColor: Color,
    val contentColor: Color,
    val selectedContainerColor: Color,
    val selectedContentColor: Color,
)
