package ru.x5.una.ui.components.v2.label

import androidx.compose.ui.graphics.Color

/**
 * Represents the colors of the [UnaLabel].
 */
data class UnaLabelColors(
    val containerColor: Color,
    val contentColor: Color,
    val iconColor: Color,
    val borderColor: Color
)
