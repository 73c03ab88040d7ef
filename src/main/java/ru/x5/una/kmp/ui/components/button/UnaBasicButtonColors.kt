package ru.x5.una.kmp.ui.components.button

import androidx.compose.ui.graphics.Color

/**
 *  Класс, представляющий цвета для базовой кнопки в дизайн системе UNA.
 */
data class UnaBasicButtonColors(
    val containerColor: Color,
    val disabledContainerColor: Color,
    val borderColor: Color,
    val disabledBorderColor: Color,
    val contentColor: Color,
    val disabledContentColor: Color,
    val leadingContentColor: Color,
    val disabledLeadingContentColor: Color,
    val trailingContentColor: Color,
    val disabledTrailingContentColor: Color,
)
