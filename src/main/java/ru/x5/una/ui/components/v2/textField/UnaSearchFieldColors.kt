package ru.x5.una.ui.components.v2.textField

import androidx.compose.ui.graphics.Color

/**
 * Represents the content colors used in the search field
 * in different states.
 *
 * @param textColor [Color] the input text color
 * @param placeholderColor [Color]the placeholder color
 * @param backgroundColor [Color]the background color
 * @param focusedBorderColor [Color] the border color when focused
 * @param unfocusedBorderColor [Color] the border color when not focused
 * @param cursorColor [Color] the cursor color
 *
 * */

data class UnaSearchFieldColors(
    val textColor: Color,
    val placeholderColor: Color,
    val backgroundColor: Color,
    val focusedBorderColor: Color,
    val unfocusedBorderColor: Color,
    val cursorColor: Color
)
