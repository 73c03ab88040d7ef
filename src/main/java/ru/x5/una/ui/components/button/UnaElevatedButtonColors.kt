package ru.x5.una.ui.components.button

import androidx.compose.ui.graphics.Color

/**
 * Keeps copy() public although the constructor is private.
 */
@ExposedCopyVisibility
data class UnaElevatedButtonColors private constructor(
    val containerColor: Color,
    val contentColor: Color,
    val iconContentColor: Color,
    val badgeContentColor: Color,
    val badgeContainerColor: Color,
)
