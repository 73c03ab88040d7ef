/*
 * Immutable holder for six search field colors; as a data class it has equality and copy.
 */
package ru.x5.una.kmp.ui.components.textField

import androidx.compose.ui.graphics.Color

data class UnaSearchFieldColors(
    val textColor: Color,
    val placeholderColor: Color,
    val backgroundColor: Color,
    val focusedBorderColor: Color,
    val unfocusedBorderColor: Color,
    val cursorColor: Color
)
