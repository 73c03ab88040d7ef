/*
 * Holds the enabled and disabled colors for a flat button's container, border, label, leading icon
 * and trailing icon; the enabled flag picks between each pair.
 */
package ru.x5.una.ui.components.v2.button

import androidx.compose.ui.graphics.Color

data class UnaFlatButtonColors(
    val containerColor: Color,
    val disabledContainerColor: Color,
    val borderColor: Color,
    val disabledBorderColor: Color,
    val contentColor: Color,
    val disabledContentColor: Color,
    val leadingContentColor: Color,
    val disabledLeadingContentColor: Color,
    val trailingContentColor: Color,
    val disabledTrailingContentColor: Color
)
