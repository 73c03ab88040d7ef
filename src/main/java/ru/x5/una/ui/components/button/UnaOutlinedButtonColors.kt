/*
 * Holds the five colors of an outlined button: content, icon, badge content, badge container and
 * border.
 */
package ru.x5.una.ui.components.button

import androidx.compose.ui.graphics.Color

data class UnaOutlinedButtonColors(
    val contentColor: Color,
    val iconContentColor: Color,
    val badgeContentColor: Color,
    val badgeContainerColor: Color,
    val borderColor: Color,
)
