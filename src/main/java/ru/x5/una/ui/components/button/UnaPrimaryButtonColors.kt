/*
 * Groups the five colors a primary button paints: container, text, icon, and badge colors.
 */
package ru.x5.una.ui.components.button

import androidx.compose.ui.graphics.Color

data class UnaPrimaryButtonColors(
    val containerColor: Color,
    val contentColor: Color,
    val iconContentColor: Color,
    val badgeContentColor: Color,
    val badgeContainerColor: Color,
)
