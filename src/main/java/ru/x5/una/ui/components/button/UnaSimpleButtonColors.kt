/*
 * Holds text, icon and badge colors only, with no container color field.
 */
package ru.x5.una.ui.components.button

import androidx.compose.ui.graphics.Color

data class UnaSimpleButtonColors(
    val contentColor: Color,
    val iconContentColor: Color,
    val badgeContentColor: Color,
    val badgeContainerColor: Color,
)
