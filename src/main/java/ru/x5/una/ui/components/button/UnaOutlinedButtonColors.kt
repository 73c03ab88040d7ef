package ru.x5.una.ui.components.button

import androidx.compose.ui.graphics.Color

/**
 * With a private constructor, instances cannot be created through it outside the class.
 */
data class UnaOutlinedButtonColors private constructor(
    val contentColor: Color,
    val iconContentColor: Color,
    val badgeContentColor: Color,
    val badgeContainerColor: Color,
    val borderColor: Color,
)
