/*
 * Holds the container and content colors for a floating action button.
 */
package ru.x5.una.ui.components.v2.button

import androidx.compose.ui.graphics.Color

data class UnaFloatingActionButtonColors(
    val containerColor: Color,
    val contentColor: Color,
)
